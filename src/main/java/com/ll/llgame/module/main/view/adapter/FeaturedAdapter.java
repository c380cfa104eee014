/*
 * Maps the featured page's view types to layouts and holder classes for a BaseQuickAdapter of
 * BaseData items. Each case inflates one layout with getItemView and wraps it in its holder; the
 * adapter defines no binding of its own. Types 20002 and 1006 reuse the common game list item and
 * main bottom tips layouts, which are also used by TitleListAdapter and MainMultiTypeAdapter.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.main.view.widget.holder.FeaturedCountdownHolder;
import com.ll.llgame.module.main.view.widget.holder.FeaturedImportantGameHolder;
import com.ll.llgame.module.main.view.widget.holder.FeaturedModuleTitleHolder;
import com.ll.llgame.module.main.view.widget.holder.MainBottomTipsHolder;

public final class FeaturedAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
	/**
	 * Companion has only a private constructor and no members, so this is its single instance and
	 * it holds no state.
	 */
	public static final Companion Companion = new Companion();

	/**
	 * 首页精品数据适配器
	 *
	 * @constructor 构造方法
	 */
	public FeaturedAdapter() {
	}

	@Override
	protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
		BaseViewHolder<?> holder;
		View view;
		switch (viewType) {
			case 77001:
				view = getItemView(R.layout.holder_featured_important_game, viewGroup);
				holder = new FeaturedImportantGameHolder(view);
				break;
			case 77002:
				view = getItemView(R.layout.holder_featured_module_title, viewGroup);
				holder = new FeaturedModuleTitleHolder(view);
				break;
			case 20002:
				view = getItemView(R.layout.holder_common_game_list_item, viewGroup);
				holder = new GameListItemHolder(view);
				break;
			//底部提示
			case 1006:
				view = getItemView(R.layout.holder_main_bottom_tips, viewGroup);
				holder = new MainBottomTipsHolder(view);
				break;
			case 77000:
				view = getItemView(R.layout.holder_featured_countdown, viewGroup);
				holder = new FeaturedCountdownHolder(view);
				break;
			// An item whose type matches none of the five cases stops holder creation with an
			// IllegalArgumentException that names the type.
			default:
				throw new IllegalArgumentException("wrong viewType:" + viewType + "!");
		}
		return holder;
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
