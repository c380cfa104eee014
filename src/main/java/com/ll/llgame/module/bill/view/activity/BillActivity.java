package com.ll.llgame.module.bill.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class BillActivity extends BaseActivity {
}
