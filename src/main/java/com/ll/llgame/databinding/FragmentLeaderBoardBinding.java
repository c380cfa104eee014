/*
 * Wraps layout fragment_leader_board: a LinearLayout root with a tab indicator, a view pager and a
 * category button. bind finds these by id and passes them to a constructor that only stores them.
 * inflate takes a parent and an attach flag, and recovers the layout root when the inflater
 * attaches it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

/**
 * View binding of layout fragment_leader_board.
 */
public final class FragmentLeaderBoardBinding {
    private final LinearLayout rootView;
    public final TabIndicator leaderBoardIndicator;
    public final ViewPagerCompat leaderBoardViewPager;
    public final TextView categoryButton;

    private FragmentLeaderBoardBinding(LinearLayout rootView, TabIndicator leaderBoardIndicator,
            ViewPagerCompat leaderBoardViewPager, TextView categoryButton) {
        this.rootView = rootView;
        this.leaderBoardIndicator = leaderBoardIndicator;
        this.leaderBoardViewPager = leaderBoardViewPager;
        this.categoryButton = categoryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLeaderBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_leader_board, parent, attachToParent);
        // With attachToParent true the inflater returns the parent, so the root is read back as
        // the parent's last child, where it was just added.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static FragmentLeaderBoardBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws first. A
        // missing id yields null for that field.
        return new FragmentLeaderBoardBinding((LinearLayout) rootView, rootView.findViewById(R.id.leader_board_indicator),
                rootView.findViewById(R.id.leader_board_view_pager), rootView.findViewById(R.id.category_button));
    }
}
