/*
 * Builds the holders for the mine tab list of BaseData items. onCreateDefViewHolder maps each of
 * twelve view types to one layout and one holder class, inflating the layout through getItemView.
 * Banner (1001), simple banner (1008) and title (20001) use the same layouts and holders as
 * MainMultiTypeAdapter. The 30xx types each have their own layout and holder, and one holder comes
 * from the guess_you_like module.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.guess_you_like.view.holder.GuessYouLikeGameHolder;
import com.ll.llgame.module.main.view.widget.BannerHolder;
import com.ll.llgame.module.main.view.widget.BlankHolder;
import com.ll.llgame.module.main.view.widget.MineTabUserInfoHolder;
import com.ll.llgame.module.main.view.widget.TabGuideHolder;
import com.ll.llgame.module.main.view.widget.TaskHolder;
import com.ll.llgame.module.main.view.widget.TaskItemHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;
import com.ll.llgame.module.main.view.widget.holder.MineTabUserGameHolder;
import com.ll.llgame.module.main.view.widget.holder.MineTabUserGameNoLoginHolder;
import com.ll.llgame.module.main.view.widget.holder.PlatformWelfareHolder;
import com.ll.llgame.module.main.view.widget.holder.SimpleBannerHolder;

public class MineTabAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder> {
	@Override
	protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
		BaseViewHolder holder = null;
		View view;
		switch (viewType) {
			case 1001:
				view = getItemView(R.layout.holder_banner, viewGroup);
				holder = new BannerHolder(view);
				break;
			case 3003:
				view = getItemView(R.layout.mine_tab_user_info_layout, viewGroup);
				holder = new MineTabUserInfoHolder(view);
				break;
			// 3008 and 3009 use separate layouts and holders for the user game section. Each
			// item's view type decides which of the two is inflated, so the data must carry the
			// right type.
			case 3008:
				view = getItemView(R.layout.holder_mine_tab_user_game, viewGroup);
				holder = new MineTabUserGameHolder(view);
				break;
			case 20001:
				view = getItemView(R.layout.holder_title, viewGroup);
				holder = new TitleHolder(view);
				break;
			case 3005:
				view = getItemView(R.layout.holder_task, viewGroup);
				holder = new TaskHolder(view);
				break;
			// 3005 and 3002 are separate types with separate layouts, so holder_task and
			// holder_task_item rows are built independently and can appear in any order the data
			// gives.
			case 3002:
				view = getItemView(R.layout.holder_task_item, viewGroup);
				holder = new TaskItemHolder(view);
				break;
			case 1008:
				view = getItemView(R.layout.holder_simple_banner, viewGroup);
				holder = new SimpleBannerHolder(view);
				break;
			case 3004:
				view = getItemView(R.layout.holder_blank, viewGroup);
				holder = new BlankHolder(view);
				break;
			case 3007:
				view = getItemView(R.layout.holder_tab_guide, viewGroup);
				holder = new TabGuideHolder(view);
				break;
			// This is the only holder here taken from outside the main module, so changes to
			// GuessYouLikeGameHolder in its own module also reach this list.
			case 3010:
				view = getItemView(R.layout.holder_guess_you_like_game, viewGroup);
				holder = new GuessYouLikeGameHolder(view);
				break;
			case 3009:
				view = getItemView(R.layout.holder_mine_tab_user_game_no_login, viewGroup);
				holder = new MineTabUserGameNoLoginHolder(view);
				break;
			case 3011:
				view = getItemView(R.layout.holder_platform_welfare, viewGroup);
				holder = new PlatformWelfareHolder(view);
				break;
		}
		return holder;
	}
}
