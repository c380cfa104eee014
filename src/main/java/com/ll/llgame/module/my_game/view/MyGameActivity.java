/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.my_game.view;

import com.ll.llgame.view.activity.BaseActivity;

public class MyGameActivity extends BaseActivity {
}
