/*
 * Binds a gift row's title and content text, and opens the gift detail page by gift id on a tap.
 */
package com.ll.llgame.module.gift.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.gift.data.GiftItemData;

/** A gift row: its title and content; a tap opens the gift. */
public final class GameGiftHolder extends BaseViewHolder<GiftItemData> {
    public GameGiftHolder(View itemView) {
        super(itemView);
        // mData is read when the tap happens, so the page opened follows the row the holder was
        // last bound to.
        itemView.setOnClickListener(v -> PageJumper.openGiftDetail(v.getContext(), mData.getGiftInfo().getId()));
    }

    @Override
    public void setData(GiftItemData data) {
        // The base setData runs first so the holder's data is this row before any tap.
        super.setData(data);
        ((TextView) itemView.findViewById(R.id.game_gift_title)).setText(data.getGiftInfo().getTitle());
        ((TextView) itemView.findViewById(R.id.game_gift_content)).setText(data.getGiftInfo().getContent());
    }
}
