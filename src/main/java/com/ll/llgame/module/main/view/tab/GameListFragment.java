package com.ll.llgame.module.main.view.tab;

public class GameListFragment extends BaseListFragment {

    /**
     * Does nothing until the list has an adapter, and the cast requires a BaseQuickAdapter.
     */
    public void reloadList() {
        if (binding.recyclerView != null && binding.recyclerView.getAdapter() != null) {
            ((com.chad.library.a.a.BaseQuickAdapter) binding.recyclerView.getAdapter()).clearData();
            ((com.chad.library.a.a.BaseQuickAdapter) binding.recyclerView.getAdapter()).reload();
        }
    }



}
