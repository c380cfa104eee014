/*
 * A plain RecyclerView adapter for quick entrance items. onCreateViewHolder and onBindViewHolder
 * delegate to the public inflateHolder and bindItem methods, which inflate
 * holder_quick_entrance_item and pass the item at each position to the holder's bindData.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.model.QuickEntranceData;
import com.ll.llgame.module.main.view.widget.holder.QuickEntranceItemHolder;
import com.xxlib.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class QuickEntranceAdapter extends RecyclerView.Adapter
{
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
	{
		return inflateHolder( parent, viewType );
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position )
	{
		// The cast holds because inflateHolder builds a QuickEntranceItemHolder for every view
		// type.
		bindItem( (QuickEntranceItemHolder) holder, position );
	}

	private List<QuickEntranceData> items;

	public QuickEntranceAdapter( List<QuickEntranceData> items )
	{
		// Copies the given list, so later changes to the caller's list do not reach the adapter; a
		// null argument throws NullPointerException from the ArrayList constructor.
		this.items = new ArrayList<>( items );
	}

	public QuickEntranceItemHolder inflateHolder( ViewGroup parent, int viewType )
	{
		// Inflates with the context from AppContext rather than the parent's context, and passes
		// false for attaching so that RecyclerView adds the view itself.
		return new QuickEntranceItemHolder(
				LayoutInflater.from( AppContext.getContext() ).inflate(
						R.layout.holder_quick_entrance_item,
						parent,
						false ) );
	}

	public void bindItem( QuickEntranceItemHolder holder, int position )
	{
		holder.bindData( items.get( position ) );
	}

	@Override
	public int getItemCount()
	{
		return items != null ? items.size() : 0;
	}
}
