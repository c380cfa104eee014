package com.ll.llgame.module.common.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class CommonCategoryGameListActivity extends BaseActivity {
}
