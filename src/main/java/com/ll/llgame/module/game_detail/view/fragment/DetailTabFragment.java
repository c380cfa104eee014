package com.ll.llgame.module.game_detail.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.data.GameInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.module.common.view.base.BaseFragment;

/**
 * A tab of the game detail page, for the game whose data TabBuilder put in the arguments.
 */
public class DetailTabFragment extends BaseFragment {
    protected GameInfo.SoftInfo softData;
    protected GameInfo.SoftDataEx softDataEx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            softData = GameInfo.SoftInfo.parseFrom(requireArguments().getByteArray("KEY_OF_GAME_SUB_SOFT_DATA"));
            byte[] ex = requireArguments().getByteArray("KEY_OF_GAME_SUB_SOFT_DATA_EX");
            softDataEx = ex == null ? null : GameInfo.SoftDataEx.parseFrom(ex);
        } catch (InvalidProtocolBufferException ex) {
            softData = GameInfo.SoftInfo.getDefaultInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
