package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class AccountForSaleActivity extends BaseActivity {
}
