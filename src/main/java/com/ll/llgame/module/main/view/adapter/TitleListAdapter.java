/*
 * Creates holders for an untyped BaseQuickAdapter list of titles and game rows. Type 20001 uses
 * holder_title with TitleHolder, as MainMultiTypeAdapter and MineTabAdapter do. Type 20002 uses
 * the common game list item layout with GameListItemHolder, as FeaturedAdapter does.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;

public class TitleListAdapter extends BaseQuickAdapter {
	@Override
	protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
		BaseViewHolder holder = null;
		View view;
		switch (viewType) {
			case 20001:
				view = getItemView(R.layout.holder_title, viewGroup);
				holder = new TitleHolder(view);
				break;
			case 20002:
				view = getItemView(R.layout.holder_common_game_list_item, viewGroup);
				holder = new GameListItemHolder(view);
				break;
		}
		return holder;
	}
}
