/*
 * Stand-in for the list-adapter library (com.chad.library): the base of a row holder. setData(item)
 * binds a row; mData is the bound item, mContext the context, mAdapter the adapter.
 */
package com.chad.library.a.a;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T mData;
    public Context mContext;
    public BaseQuickAdapter<?, ?> mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void setData(T data) {
        mData = data;
    }

    @SuppressWarnings("unchecked")
    public void setData(com.chad.library.a.a.c.BaseData data) {
        mData = (T) data;
    }

    public String getString(int stringRes) {
        return mContext.getString(stringRes);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    /** Hands clicks on the child view to the adapter's OnItemChildClickListener. */
    public BaseViewHolder<T> addOnClickListener(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(v -> {
            if (mAdapter != null && mAdapter.getOnItemChildClickListener() != null) {
                mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, getAdapterPosition());
            }
        });
        return this;
    }
}
