/*
 * Fills the content area with a GameListFragment filtered by the category id from the intent,
 * under the intent's title.
 */
package com.ll.llgame.module.common.view.activity;

import android.os.Bundle;

import com.ll.llgame.module.main.view.tab.GameListFragment;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * One category's games (INTENT_KEY_OF_CATEGORY_ID) under its title (INTENT_KEY_OF_TITLE).
 */
public class CommonCategoryGameListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("INTENT_KEY_OF_TITLE"));
        GameListFragment list = new GameListFragment();
        // A missing category id extra gives 0.
        list.setCategoryId(getIntent().getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0));
        // replace puts the list straight into the content area in place of anything there.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, list).commit();
    }
}
