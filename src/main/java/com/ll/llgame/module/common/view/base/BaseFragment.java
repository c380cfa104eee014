package com.ll.llgame.module.common.view.base;

import androidx.fragment.app.Fragment;

import com.common.proto.core.MvpView;

/**
 * Base of the main screen's tab pages: the host of their requests, and what the main screen asks
 * of a tab.
 */
public class BaseFragment extends Fragment implements MvpView {
    @Override
    public boolean isAlive() {
        return isAdded() && !isDetached() && !isRemoving();
    }

    /** The main screen asks it when the tab is selected again. */
    public void scrollToTop() {
    }

    /** Drops the views a subclass looked up and kept. */
    public void clearFindViewByIdCache() {
    }
}
