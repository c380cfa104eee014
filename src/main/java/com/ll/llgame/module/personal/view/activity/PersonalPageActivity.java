package com.ll.llgame.module.personal.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * A user's personal page.
 */
public class PersonalPageActivity extends BaseActivity {
}
