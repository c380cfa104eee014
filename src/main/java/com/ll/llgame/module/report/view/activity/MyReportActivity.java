/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.report.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyReportActivity extends BaseActivity {
}
