/*
 * Fills one recommended-game tile from a GuessYouLikeItem: icon, rebate label, name and first
 * category, and puts the item's listener on the whole tile.
 */
package com.ll.llgame.module.guessyoulike.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.data.GameInfo;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.ll.llgame.databinding.ViewRecommendAiItemBinding;
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem;

public final class GuessYouLikeHolder extends RecyclerView.ViewHolder {

    private ViewRecommendAiItemBinding binding;

    public GuessYouLikeHolder(View itemView) {
        super(itemView);
        ViewRecommendAiItemBinding bindingValue = ViewRecommendAiItemBinding.bind(itemView);
        binding = bindingValue;
    }

    public final void bind(GuessYouLikeItem data){
        GameInfo.SoftInfo gameItem = data.getItemData();

        // Passes the default placeholder drawable along with the thumbnail URL.
        binding.guessYouLikeGameIcon.setImage(gameItem.getBase().getThumbnail().getUrl(), DefaultDrawables.getPlaceholder());
        binding.getRoot().setOnClickListener(data.getItemListener());

        // Both branches set the visibility because a recycled holder may still show the label from
        // the game it displayed before.
        if(data.getItemData().hasRebate())
            binding.guessYouLikeRebateLabel.setVisibility(View.VISIBLE);
        else
            binding.guessYouLikeRebateLabel.setVisibility(View.GONE);

        TextView gameNameView = binding.guessYouLikeGameName;
        gameNameView.setText(gameItem.getBase().getName());

        TextView gameCategoryView = binding.guessYouLikeGameCategory;

        // Only the first category is shown; when there is none, the empty string clears text left
        // over from an earlier bind.
        CharSequence cateGory = "";
        if(gameItem.getCategorysCount() > 0){
            GameInfo.Category itemCategory = gameItem.getCategorys(0);
            cateGory = itemCategory.getName();
        }
        gameCategoryView.setText(cateGory);
    }

}
