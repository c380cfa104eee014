/*
 * Creates the holders for the main multi-type list. onCreateDefViewHolder switches on the item's
 * view type, inflates the matching layout with getItemView and wraps it in that section's holder.
 * Nine types are mapped: 1001 to 1008 plus 20001. Every case assigns holder and then breaks, so
 * the null initial value is never returned.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.BannerHolder;
import com.ll.llgame.module.main.view.widget.ImportantGameHolder;
import com.ll.llgame.module.main.view.widget.QuickEntrancesHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;
import com.ll.llgame.module.main.view.widget.holder.MainBottomTipsHolder;
import com.ll.llgame.module.main.view.widget.holder.RecommendCategoryHolder;
import com.ll.llgame.module.main.view.widget.holder.RecommendModuleHolder;
import com.ll.llgame.module.main.view.widget.holder.ReservationHolder;
import com.ll.llgame.module.main.view.widget.holder.SimpleBannerHolder;

/**
 * 多类型列表数据适配器
 */
public final class MainMultiTypeAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
	//构造方法
	public MainMultiTypeAdapter() {
	}

	@Override
	protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder<?> holder = null;
		View view;
		// Types 20001, 1001 and 1008 map to the same layouts and holders in MineTabAdapter, so a
		// change to one of these holders affects both lists.
		switch (viewType) {
			//标题
			case 20001:
				view = getItemView(R.layout.holder_title, parent);
				holder = new TitleHolder(view);
				break;
			//轮播图
			case 1001:
				view = getItemView(R.layout.holder_banner, parent);
				holder = new BannerHolder(view);
				break;
			//快速入口
			case 1002:
				view = getItemView(R.layout.holder_quick_entrances, parent);
				holder = new QuickEntrancesHolder(view);
				break;
			//重要游戏
			case 1003:
				view = getItemView(R.layout.holder_important_game, parent);
				holder = new ImportantGameHolder(view);
				break;
			//推荐模块
			case 1004:
				view = getItemView(R.layout.holder_recommend_module, parent);
				holder = new RecommendModuleHolder(view);
				break;
			//推荐分类
			case 1005:
				view = getItemView(R.layout.holder_recommend_category, parent);
				holder = new RecommendCategoryHolder(view);
				break;
			//首页底部文案
			case 1006:
				view = getItemView(R.layout.holder_main_bottom_tips, parent);
				holder = new MainBottomTipsHolder(view);
				break;
			// Types 1007 and 1008 have no section comment; their layout names are the only
			// description of them.
			case 1007:
				view = getItemView(R.layout.holder_reservation, parent);
				holder = new ReservationHolder(view);
				break;
				case 1008:
					view = getItemView(R.layout.holder_simple_banner, parent);
					holder = new SimpleBannerHolder(view);
					break;
			// Unknown types throw IllegalStateException here, while FeaturedAdapter throws
			// IllegalArgumentException, so a caller that catches one of them will not catch the
			// other.
			default:
				throw new IllegalStateException("invalid view type:" + viewType);
		}
		return holder;
	}
}
