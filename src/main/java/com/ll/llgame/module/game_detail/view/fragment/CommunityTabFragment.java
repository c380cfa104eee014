/*
 * A detail tab with no adapter, so its view is an empty frame.
 */
package com.ll.llgame.module.game_detail.view.fragment;

public class CommunityTabFragment extends DetailTabFragment {
}
