/*
 * Binds one recommendation section. The top padding comes from the section's header height, and
 * the title row comes from its optional recommend title. The games go into a four-column grid
 * whose adapter reads the section's item list directly, so the grid always shows whatever list the
 * section holds at bind time.
 */
package com.ll.llgame.module.guess_you_like.view.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.guessyoulike.model.RecommendSection;
import com.ll.llgame.module.guessyoulike.view.GuessYouLikeHolder;

/** A section of recommended games: its title, the "another batch" button and a grid of the games. */
public final class GuessYouLikeGameHolder extends BaseViewHolder<RecommendSection> {
    private final TextView title;
    private final TextView change;
    private final RecyclerView list;

    public GuessYouLikeGameHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.guess_you_like_title);
        change = itemView.findViewById(R.id.guess_you_like_change);
        list = itemView.findViewById(R.id.guess_you_like_list);
        // Four columns, e.g. 6 games fill one row of 4 and a second row of 2.
        list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
    }

    @Override
    public void setData(RecommendSection data) {
        super.setData(data);
        // Only the top padding is replaced; the other three sides keep their current values.
        itemView.setPadding(itemView.getPaddingLeft(), data.getHeaderHeight(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        // Without a recommend title the texts are cleared and the click listener is removed, so a
        // recycled holder keeps nothing from its previous section.
        title.setText(data.getRecommendTitle() == null ? null : data.getRecommendTitle().getName());
        change.setText(data.getRecommendTitle() == null ? null : data.getRecommendTitle().getButtonText());
        change.setOnClickListener(data.getRecommendTitle() == null ? null : data.getRecommendTitle().getClickListener());
        // A new adapter is made on every bind, which is how a batch replaced through setItems
        // reaches the grid after the outer list is refreshed.
        list.setAdapter(new RecyclerView.Adapter<GuessYouLikeHolder>() {
            @NonNull
            @Override
            public GuessYouLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GuessYouLikeHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_recommend_ai_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GuessYouLikeHolder holder, int position) {
                // The section's live list is read on each call, so its items must not be null and
                // must not shrink between getItemCount and binding.
                holder.bind(data.getItems().get(position));
            }

            @Override
            public int getItemCount() {
                return data.getItems().size();
            }
        });
    }
}
