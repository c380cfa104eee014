/*
 * Binds the game-detail introduction, a FrameLayout root holding one text view. The constructor
 * does the lookup and bind only casts the root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderGameDetailIntroductionBinding {
    private final FrameLayout rootView;
    /**
     * Declared as a plain TextView, so callers reach only TextView methods here unless they cast
     * it.
     */
    public final TextView expandableTextViewGameDetailIntroduction;

    private HolderGameDetailIntroductionBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.expandableTextViewGameDetailIntroduction = rootView.findViewById(R.id.expandable_text_view_game_detail_introduction);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HolderGameDetailIntroductionBinding bind(View view) {
        return new HolderGameDetailIntroductionBinding((FrameLayout) view);
    }
}
