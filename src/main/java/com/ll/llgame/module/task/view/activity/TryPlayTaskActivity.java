/*
 * An app page adding nothing to what BaseActivity already gives.
 */
package com.ll.llgame.module.task.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class TryPlayTaskActivity extends BaseActivity {
}
