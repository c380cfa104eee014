/*
 * Builds the app's dialogs on the dialog_common layout from a CommonDialogConfig. The helpers fill
 * a config and pass it to show(config), which picks the current activity from AppContextHolder.
 * show(activity, config) then binds the config's texts, visibility flags and listener to the
 * layout's views and shows the dialog. The login prompts share one private builder, and the
 * invalid-login prompt logs the user out first. The loading dialog is the exception: it uses its
 * own layout and no config.
 */
package com.ll.llgame.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.AppContextHolder;

/**
 * Shows the app's dialogs.
 */
public final class CommonDialog {
    private CommonDialog() { }

    /** Shows the dialog on the page the user sees now. */
    public static Dialog show(CommonDialogConfig config) {
        Activity activity = AppContextHolder.Companion.getInstance().getCurrentActivity();
        // With no current activity this returns null and shows nothing, so callers of every helper
        // routed through here must handle a null dialog.
        return activity == null ? null : show(activity, config);
    }

    public static Dialog show(Activity activity, CommonDialogConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_common);
        dialog.setCancelable(config.cancelable);
        // Tapping outside can cancel only when the dialog is cancelable at all; for example,
        // cancelable false with canceledOnTouchOutside true gives false here.
        dialog.setCanceledOnTouchOutside(config.cancelable && config.canceledOnTouchOutside);

        TextView title = dialog.findViewById(R.id.common_dialog_title);
        // The title view is hidden when showTitle is false or when the title is null or empty; its
        // text is still set in either case.
        title.setVisibility(config.showTitle && !TextUtils.isEmpty(config.title) ? View.VISIBLE : View.GONE);
        title.setText(config.title);
        TextView message = dialog.findViewById(R.id.common_dialog_message);
        message.setText(config.message);
        // LinkMovementMethod makes spans in the message, such as URL spans, react to taps; without
        // it the links are drawn but do nothing.
        if (config.linkEnabled) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        dialog.findViewById(R.id.common_dialog_close).setVisibility(config.closeVisible ? View.VISIBLE : View.GONE);
        // The close button always just dismisses the dialog and never reaches the listener.
        dialog.findViewById(R.id.common_dialog_close).setOnClickListener(v -> dialog.dismiss());

        TextView positive = dialog.findViewById(R.id.common_dialog_positive);
        // A null or empty positive text keeps the label the layout already has.
        if (!TextUtils.isEmpty(config.positiveText)) {
            positive.setText(config.positiveText);
        }
        // When a listener is set, only the listener decides whether the dialog closes; without
        // one, a tap simply dismisses it.
        positive.setOnClickListener(v -> {
            if (config.listener != null) {
                config.listener.onConfirm(dialog, activity);
            } else {
                dialog.dismiss();
            }
        });
        TextView negative = dialog.findViewById(R.id.common_dialog_negative);
        // Hiding the negative button leaves its click listener in place, so it matters only while
        // the button is visible.
        negative.setVisibility(config.singleButton ? View.GONE : View.VISIBLE);
        // Only null keeps the layout's label here, so an empty string gives a blank negative
        // button.
        if (config.negativeText != null) {
            negative.setText(config.negativeText);
        }
        negative.setOnClickListener(v -> {
            if (config.listener != null) {
                config.listener.onCancel(dialog, activity);
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /** QQ is not installed: tells the user the number to add by hand (type 1 a friend, 2 a group). */
    public static Dialog showQqChatDialog(Context context, String qqNum, int type) {
        CommonDialogConfig config = new CommonDialogConfig();
        config.setTitle(context.getString(R.string.tips));
        // Type 2 picks the group text and any other value picks the friend text; qqNum fills the
        // format argument of the chosen string.
        config.setMessage(context.getString(type == 2 ? R.string.qq_group_tip : R.string.qq_chat_tip, qqNum));
        config.setSingleButton(true);
        return show(config);
    }

    /**
     * Not cancelable, so the back key does not close it; the caller must dismiss the returned
     * dialog itself.
     */
    public static Dialog showLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows title, message and buttons on the current page; a null negative text gives one button. */
    public static Dialog show(String title, String message, String positiveText, String negativeText,
                              CommonDialogConfig.CommonDialogListener listener) {
        CommonDialogConfig config = new CommonDialogConfig();
        config.setTitle(title);
        config.setMessage(message);
        config.setPositiveText(positiveText);
        config.setNegativeText(negativeText);
        // Only a null negative text gives a single button; an empty string keeps both buttons,
        // with the negative one blank.
        config.setSingleButton(negativeText == null);
        config.setListener(listener);
        return show(config);
    }

    /** Asks the user to log in. */
    public static Dialog showLoginDialog(Context context) {
        return showLoginPrompt(context, R.string.login_first);
    }

    /** The login is no longer valid: the user is logged out and asked to log in again. */
    public static Dialog showLoginInvalidDialog(Context context) {
        // The logout happens before the prompt, even when no current activity exists and no dialog
        // appears.
        LoginManager.getInstance().logout();
        return showLoginPrompt(context, R.string.login_invalid);
    }

    private static Dialog showLoginPrompt(Context context, int messageRes) {
        CommonDialogConfig config = new CommonDialogConfig();
        config.setTitle(context.getString(R.string.tips));
        config.setMessage(context.getString(messageRes));
        config.setPositiveText(context.getString(R.string.login));
        config.setNegativeText(context.getString(R.string.cancel));
        config.setListener(new CommonDialogConfig.CommonDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context ctx) {
                // Dismisses before starting the login, so the prompt is gone whatever the login
                // screen does; ctx is the activity the dialog was shown on.
                dialog.dismiss();
                LoginManager.getInstance().login(ctx, null);
            }

            @Override
            public void onCancel(Dialog dialog, Context ctx) {
                dialog.dismiss();
            }
        });
        // An Activity context is used directly; any other context, such as the application, falls
        // back to the current activity, which may give null.
        return context instanceof Activity ? show((Activity) context, config) : show(config);
    }
}
