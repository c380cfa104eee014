/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.open.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class OpenGameNotificationActivity extends BaseActivity {
}
