/*
 * A text widget that shows the reservation description from the extra data as it is.
 */
package com.ll.llgame.module.game_detail.widget.serverremind;

import android.content.Context;

import com.common.data.GameInfo;
import com.ll.llgame.module.game_detail.widget.TextDetailWidget;

/**
 * The game's reservation, told by its description.
 */
public class ReservedWidget extends TextDetailWidget {
    public ReservedWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
        setText(softDataEx.getReservationInfo().getDescription());
    }
}
