/*
 * Binds the new-user gift view: a FrameLayout root with a gift image and a close text. inflate can
 * attach the result to a parent and still hands bind the inflated root, not the parent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * View binding of layout layout_new_user_gift.
 */
public final class LayoutNewUserGiftBinding {
    private final FrameLayout rootView;
    public final ImageView giftImage;
    public final TextView closeButton;

    private LayoutNewUserGiftBinding(FrameLayout rootView, ImageView giftImage, TextView closeButton) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.closeButton = closeButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNewUserGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, LayoutInflater.inflate returns parent rather than the new view,
        // so root is only the layout's own root when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_new_user_gift, parent, attachToParent);
        // When attached, the inflated root is the parent's last child. For a parent with 3
        // children before the call, getChildAt(3) is the new FrameLayout. parent must not be null
        // in that case.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static LayoutNewUserGiftBinding bind(View rootView) {
        return new LayoutNewUserGiftBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.gift_image), rootView.findViewById(R.id.close_button));
    }
}
