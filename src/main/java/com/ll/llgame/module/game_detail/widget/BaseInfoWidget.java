/*
 * A horizontal row with the game's icon beside one line of text. The host page places it through
 * getView and getViewLayoutParams and fills it through setSoftData. The extra data is ignored, and
 * host binding goes through the contract's shared helper.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.xxlib.utils.DimenUtils;

/**
 * The game's icon, name and package size on the detail page.
 */
public class BaseInfoWidget extends LinearLayout implements WidgetContract.DetailWidget {
    private final CommonImageView icon;
    private final TextView text;

    public BaseInfoWidget(Context context) {
        super(context);
        // 48dp converted to pixels for the screen's density, used as both the width and the height
        // of the icon.
        int size = DimenUtils.dpToPx(context, 48f);
        icon = new CommonImageView(context);
        addView(icon, size, size);
        text = new TextView(context);
        addView(text);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        icon.setImage(softData.getBase().getThumbnail().getUrl(), DefaultDrawables.getPlaceholder());
        // Name and size are separated by two spaces; Formatter.formatFileSize turns the byte count
        // into a short, locale-formatted size text.
        text.setText(softData.getBase().getAppName() + "  " + Formatter.formatFileSize(getContext(), softData.getBase().getFileSize()));
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the full width of the parent and the height
        // of the content.
        return new LinearLayout.LayoutParams(-1, -2);
    }

    @Override
    public void setHost(WidgetContract.WidgetHost host) {
        // The same helper is used by TextDetailWidget, so both kinds of widget bind to a host the
        // same way.
        WidgetContract.DetailWidget.Impl.bindHost(this, host);
    }
}
