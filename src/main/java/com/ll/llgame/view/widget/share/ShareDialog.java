/*
 * Builds a dialog holding a vertical list of rows, one for each index of ShareChannels.NAMES, each
 * labelled with getChannelName. A tap on a row dismisses the dialog and calls info.share with that
 * row's index. create does not show the dialog; the caller must call show on it.
 */
package com.ll.llgame.view.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.share.ShareChannels;
import com.veltevio.share.model.ShareInfo;

/**
 * The share sheet: one row per channel; a tap shares to it.
 */
public final class ShareDialog {
    private ShareDialog() { }

    public static Dialog create(Activity activity, ShareInfo info) {
        Dialog dialog = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < ShareChannels.NAMES.length; i++) {
            TextView row = new TextView(activity);
            row.setText(ShareChannels.getChannelName(i));
            // The loop variable changes, so the lambda needs its own effectively final copy of the
            // index.
            int channel = i;
            row.setOnClickListener(v -> {
                dialog.dismiss();
                info.share(channel);
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        return dialog;
    }
}
