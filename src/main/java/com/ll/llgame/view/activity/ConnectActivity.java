package com.ll.llgame.view.activity;

/**
 * The connect page. Like the splash, it opens before main-process init.
 */
public class ConnectActivity extends BaseActivity {
}
