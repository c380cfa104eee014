package com.ll.llgame.module.voucher.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyVoucherActivity extends BaseActivity {
}
