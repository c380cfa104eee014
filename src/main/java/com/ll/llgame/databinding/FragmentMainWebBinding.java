/*
 * Wraps layout fragment_main_web: a LinearLayout root holding a title text, a refresh button, and
 * a container with a BaseWebView, all found by id in bind. inflate passes the attach choice on to
 * the inflater. When attaching, it takes the new root as the parent's last child, since the
 * inflater then returns the parent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.xxlib.widget.web.BaseWebView;

/**
 * View binding of layout fragment_main_web.
 */
public final class FragmentMainWebBinding {
    private final LinearLayout rootView;
    public final FrameLayout webContainer;
    public final BaseWebView webView;
    /**
     * Typed as plain View, so any view class in the layout can carry this id.
     */
    public final View refreshButton;
    public final TextView titleText;

    private FragmentMainWebBinding(LinearLayout rootView, FrameLayout webContainer, BaseWebView webView,
                                   View refreshButton, TextView titleText) {
        this.rootView = rootView;
        this.webContainer = webContainer;
        this.webView = webView;
        this.refreshButton = refreshButton;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMainWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_web, parent, attachToParent);
        // Without attaching, root is the layout root itself; with it, root would be the parent.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static FragmentMainWebBinding bind(View rootView) {
        // The web view is found from the root, not from webContainer; findViewById searches the
        // whole tree beneath the root.
        return new FragmentMainWebBinding((LinearLayout) rootView, rootView.findViewById(R.id.web_container),
                rootView.findViewById(R.id.web_view), rootView.findViewById(R.id.refresh_button),
                rootView.findViewById(R.id.title_text));
    }
}
