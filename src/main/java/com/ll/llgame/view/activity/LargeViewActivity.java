/*
 * An empty page class; all of its behaviour comes from BaseActivity.
 */
package com.ll.llgame.view.activity;

public class LargeViewActivity extends BaseActivity {
}
