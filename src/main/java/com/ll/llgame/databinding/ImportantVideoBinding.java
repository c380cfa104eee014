/*
 * Binds a video screen: a ConstraintLayout root with a back button and a video player view.
 * inflate takes no parent and hands the new root to bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.JzvdStd;

import com.ll.llgame.R;

public final class ImportantVideoBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final JzvdStd videoPlayer;

    private ImportantVideoBinding(ConstraintLayout rootView, ImageView backButton, JzvdStd videoPlayer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.videoPlayer = videoPlayer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater drops the root's layout_ attributes, so whatever adds
     * this root decides its size.
     */
    public static ImportantVideoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.important_video, null, false));
    }

    /**
     * Both lookups search under the ConstraintLayout root, and an absent id leaves its field null.
     */
    public static ImportantVideoBinding bind(View rootView) {
        return new ImportantVideoBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.video_player));
    }
}
