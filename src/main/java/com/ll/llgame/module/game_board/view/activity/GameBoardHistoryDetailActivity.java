/*
 * An activity with no members of its own beyond BaseActivity.
 */
package com.ll.llgame.module.game_board.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class GameBoardHistoryDetailActivity extends BaseActivity {
}
