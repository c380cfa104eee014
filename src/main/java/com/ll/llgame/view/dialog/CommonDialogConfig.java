/*
 * Holds the settings that CommonDialog.show(activity, config) reads straight from the
 * package-private fields. The setters only assign, so they can be called in any order. By default
 * the dialog can be cancelled and cancelled by an outside tap, shows its title, hides the close
 * button, has two buttons and keeps links inert.
 */
package com.ll.llgame.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * What one common dialog shows: title, message, buttons, and who hears the buttons.
 */
public class CommonDialogConfig {
    /**
     * onConfirm serves the positive button and onCancel the negative one; the context is the
     * activity the dialog is on, and the listener must dismiss the dialog itself.
     */
    public interface CommonDialogListener {
        void onConfirm(Dialog dialog, Context context);

        void onCancel(Dialog dialog, Context context);
    }

    boolean cancelable = true;
    /**
     * Takes effect only while cancelable is true.
     */
    boolean canceledOnTouchOutside = true;
    boolean showTitle = true;
    boolean closeVisible = false;
    boolean singleButton = false;
    boolean linkEnabled = false;
    String title;
    /**
     * A CharSequence, so spanned text such as the links used with linkEnabled keeps its styling.
     */
    CharSequence message;
    String positiveText;
    String negativeText;
    /**
     * When null, both buttons just dismiss the dialog.
     */
    CommonDialogListener listener;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    /** Makes the links in the message clickable. */
    public void setLinkEnabled(boolean linkEnabled) {
        this.linkEnabled = linkEnabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }
}
