/*
 * A dialog on the dialog_permission_guide layout that cannot be cancelled. Each of its two buttons
 * dismisses it and then calls onAgree or onRefuse on the listener, if one is set. setListener
 * returns the dialog so the calls can be chained.
 */
package com.ll.llgame.view.widget.permission;

import android.app.Dialog;
import android.content.Context;

import com.ll.llgame.R;

/**
 * Tells why the app asks for its permissions before the system asks; each button closes it.
 */
public class PermissionGuideDialog extends Dialog {
    private PermissionGuideListener listener;

    public PermissionGuideDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission_guide);
        // The back key cannot close it, so only the two buttons end the dialog.
        setCancelable(false);
        findViewById(R.id.permission_guide_agree).setOnClickListener(v -> {
            // Dismisses before the callback, so the callback can show the next dialog or
            // permission request at once.
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        findViewById(R.id.permission_guide_refuse).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRefuse();
            }
        });
    }

    public PermissionGuideDialog setListener(PermissionGuideListener listener) {
        this.listener = listener;
        return this;
    }
}
