/*
 * Creates holders for the gifts and notices section of a game detail page. It handles titles (6),
 * gift rows (5003), activity and notice rows (21), a gift tab row (25) and an empty-state row
 * (26). Each type inflates its own layout and wraps it in its holder, and any other type throws
 * IllegalArgumentException.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailNoDataHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GiftTabHolder;
import com.ll.llgame.module.game_detail.adapter.holder.ActivityNoticeHolder;
import com.ll.llgame.module.gift.view.holder.GameGiftHolder;

public final class GameDetailNoticeAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (viewType == 6) {
            View titleView = getItemView((int) R.layout.holder_game_detail_title, viewGroup);
            Intrinsics.checkExpressionValueIsNotNull((Object) titleView, "getItemView(R.layout.hol…ame_detail_title, parent)");
            return new GameDetailTitleHolder(titleView);
        } else if (viewType == 5003) {
            // Gift rows reuse the gift module's holder and layout instead of a game detail one.
            return new GameGiftHolder(getItemView((int) R.layout.holder_game_gift, viewGroup));
        } else {
            // The remaining types are tested in the order 21, 25, 26, and anything else, such as
            // 22, throws.
            if (viewType == 21) {
                View noticeView = getItemView((int) R.layout.holder_activity_and_notice, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) noticeView, "getItemView(R.layout.hol…ivity_and_notice, parent)");
                return new ActivityNoticeHolder(noticeView);
            } else if (viewType == 25) {
                View giftTabView = getItemView((int) R.layout.game_detail_gift_tab, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) giftTabView, "getItemView(R.layout.game_detail_gift_tab, parent)");
                return new GiftTabHolder(giftTabView);
            } else if (viewType == 26) {
                // The empty-state row uses the same layout and holder as type 26 in the section
                // adapter.
                View noDataView = getItemView((int) R.layout.game_detail_sub_no_data, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) noDataView, "getItemView(R.layout.gam…tail_sub_no_data, parent)");
                return new GameDetailNoDataHolder(noDataView);
            } else {
                throw new IllegalArgumentException("viewType is not defined");
            }
        }
    }
}
