/*
 * An activity with no code of its own beyond BaseActivity.
 */
package com.ll.llgame.module.favorite.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyFavoriteActivity extends BaseActivity {
}
