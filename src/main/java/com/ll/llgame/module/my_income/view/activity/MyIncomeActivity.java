/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.my_income.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyIncomeActivity extends BaseActivity {
}
