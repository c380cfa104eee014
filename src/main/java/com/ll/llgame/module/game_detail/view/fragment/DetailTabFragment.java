/*
 * Base for the game detail tabs. onCreate restores the game from the fragment arguments as
 * protobuf bytes. onCreateView then asks the subclass for an adapter and routes the adapter's page
 * requests back to onRequestData. Subclasses configure their presenters inside createAdapter, so
 * softData is always parsed by then. list and adapter stay null when createAdapter returns null.
 */
package com.ll.llgame.module.game_detail.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.d.OverlayStatusView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.data.GameInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.module.common.view.base.BaseFragment;

/**
 * A tab of the game detail page, for the game whose data TabBuilder put in the arguments: a list
 * whose pages the tab's presenter loads, under a status view.
 */
public class DetailTabFragment extends BaseFragment {
    protected RecyclerView list;
    protected BaseQuickAdapter adapter;

    protected GameInfo.SoftInfo softData;
    protected GameInfo.SoftDataEx softDataEx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requireArguments throws IllegalStateException when the fragment was given no
            // arguments.
            softData = GameInfo.SoftInfo.parseFrom(requireArguments().getByteArray("KEY_OF_GAME_SUB_SOFT_DATA"));
            byte[] ex = requireArguments().getByteArray("KEY_OF_GAME_SUB_SOFT_DATA_EX");
            // The extra data is optional: with no bytes under its key, softDataEx stays null, and
            // code reading it must allow for that.
            softDataEx = ex == null ? null : GameInfo.SoftDataEx.parseFrom(ex);
        } catch (InvalidProtocolBufferException ex) {
            // Bad bytes fall back to the empty default game instead of failing the fragment. If
            // only the extra bytes were bad, the already parsed softData is replaced too and
            // softDataEx is left unset.
            softData = GameInfo.SoftInfo.getDefaultInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Called after onCreate, so any presenter the subclass sets up here already has softData.
        adapter = createAdapter();
        if (adapter == null) {
            return root;
        }
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(list);
        // The status view is attached over the list inside the same frame before the adapter is
        // given it.
        OverlayStatusView status = new OverlayStatusView();
        status.attachTo(root, list);
        adapter.setStatusView(status);
        // The method reference dispatches virtually, so each subclass's override forwards the
        // request to its own presenter.
        adapter.setOnRequestDataListener(this::onRequestData);
        list.setAdapter(adapter);
        return root;
    }

    /** The tab's list adapter; null: the tab shows nothing. */
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    /** Asks the tab's presenter for a page (from 0). */
    protected void onRequestData(int page, int pageSize, OnLoadDataCompleteCallback callback) {
    }
}
