/*
 * An activity with no code of its own; BaseActivity supplies everything.
 */
package com.ll.llgame.module.gift.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class GiftDetailActivity extends BaseActivity {
}
