package com.ll.llgame.module.game_detail.view.fragment;

public class CommentTabFragment extends DetailTabFragment {
}
