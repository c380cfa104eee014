/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.message.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyLikeMsgActivity extends BaseActivity {
}
