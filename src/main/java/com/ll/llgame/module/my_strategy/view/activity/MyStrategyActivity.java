/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.my_strategy.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyStrategyActivity extends BaseActivity {
}
