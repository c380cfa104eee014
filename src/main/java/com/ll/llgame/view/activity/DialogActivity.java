package com.ll.llgame.view.activity;

/**
 * A page that only hosts a dialog.
 */
public class DialogActivity extends BaseActivity {
}
