/*
 * A text widget that shows the game's category names joined into one line.
 */
package com.ll.llgame.module.game_detail.widget.header;

import android.content.Context;
import android.text.TextUtils;

import com.common.data.GameInfo;
import com.ll.llgame.module.game_detail.widget.TextDetailWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's tags (its categories) on the detail page.
 */
public class HeaderWidget extends TextDetailWidget {
    public HeaderWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        List<String> tags = new ArrayList<>();
        for (GameInfo.Category category : softData.getCategorysList()) {
            tags.add(category.getName());
        }
        // Names are joined in list order, e.g. categories A and B give "A · B"; a game with no
        // categories gets an empty text.
        setText(TextUtils.join(" · ", tags));
    }
}
