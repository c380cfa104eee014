/*
 * An app page with no behavior beyond what BaseActivity gives.
 */
package com.ll.llgame.module.settings.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class SettingActivity extends BaseActivity {
}
