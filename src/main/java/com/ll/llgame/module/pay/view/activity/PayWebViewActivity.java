/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.pay.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class PayWebViewActivity extends BaseActivity {
}
