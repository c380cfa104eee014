/*
 * An app page that only inherits what BaseActivity provides.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import com.ll.llgame.view.activity.BaseActivity;

public class GuobiCardDetailActivity extends BaseActivity {
}
