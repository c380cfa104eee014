/*
 * An empty page class; all of its behaviour comes from BaseActivity.
 */
package module.feedback;

import com.ll.llgame.view.activity.BaseActivity;

public class FeedbackActivity extends BaseActivity {
}
