/*
 * Creates the view holder for each row type of a game detail list. Each known type inflates its
 * own row layout under the parent and wraps the view in the matching holder. Any other type throws
 * IllegalArgumentException. BaseQuickAdapter calls onCreateDefViewHolder when it needs a new
 * holder, so every item in this list must report type 8, 9, 18 or 24.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSelectHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTipsHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailCommentHolder;
import com.ll.llgame.module.game_detail.adapter.holder.NoCommentHolder;

public final class GameDetailAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Throws at once if the parent is null, before any layout is inflated.
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        switch (viewType) {
            case 8:
                View tipsView = getItemView((int) R.layout.holder_game_detail_tips, viewGroup);
                // Fails with this message if getItemView returned null, so a null view never
                // reaches the holder.
                Intrinsics.checkExpressionValueIsNotNull((Object) tipsView, "getItemView(R.layout.hol…game_detail_tips, parent)");
                return new GameDetailTipsHolder(tipsView);
            case 9:
                View commentView = getItemView((int) R.layout.holder_game_detail_comment, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) commentView, "getItemView(R.layout.hol…e_detail_comment, parent)");
                // Type 9 builds the same comment row as type 9 in the section adapter.
                return new GameDetailCommentHolder(commentView);
            case 18:
                // reads the holder's static field before creating it
                Object noCommentBinding = NoCommentHolder.binding;
                View noCommentView = getItemView((int) R.layout.holder_game_detail_no_comment, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) noCommentView, "getItemView(R.layout.hol…etail_no_comment, parent)");
                return new NoCommentHolder(noCommentView);
            case 24:
                View selectView = getItemView((int) R.layout.holder_game_detail_select, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) selectView, "getItemView(R.layout.hol…me_detail_select, parent)");
                return new GameDetailSelectHolder(selectView);
            // The types are not contiguous, so a type between them, such as 10, ends here and
            // throws.
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
