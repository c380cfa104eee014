/*
 * Binds an item of a recommended-game list: icon, a label view, game name and category text in a
 * LinearLayout. The constructor looks up all four, and bind only casts the view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

public final class ViewRecommendAiItemBinding {
    private final LinearLayout rootView;
    public final CommonImageView guessYouLikeGameIcon;
    /**
     * Held as a plain View, so callers can toggle its visibility but need a cast for anything
     * type-specific.
     */
    public final View guessYouLikeRebateLabel;
    public final TextView guessYouLikeGameName;
    public final TextView guessYouLikeGameCategory;

    private ViewRecommendAiItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.guessYouLikeGameIcon = rootView.findViewById(R.id.guess_you_like_game_icon);
        this.guessYouLikeRebateLabel = rootView.findViewById(R.id.guess_you_like_rebate_label);
        this.guessYouLikeGameName = rootView.findViewById(R.id.guess_you_like_game_name);
        this.guessYouLikeGameCategory = rootView.findViewById(R.id.guess_you_like_game_category);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each call makes a new binding and repeats the four lookups, so a holder should keep the
     * result rather than rebind.
     */
    public static ViewRecommendAiItemBinding bind(View view) {
        return new ViewRecommendAiItemBinding((LinearLayout) view);
    }
}
