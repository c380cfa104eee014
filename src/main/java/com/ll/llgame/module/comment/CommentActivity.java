/*
 * An empty page: it adds nothing to BaseActivity.
 */
package com.ll.llgame.module.comment;

import com.ll.llgame.view.activity.BaseActivity;

public class CommentActivity extends BaseActivity {
}
