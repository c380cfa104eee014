package com.ll.llgame.module.category.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class CategoryActivity extends BaseActivity {
}
