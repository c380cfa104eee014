/*
 * Opens the game detail page through PageJumper with a name, a package and id 7, while the
 * connectivity shadow reports no active network. The test checks that the intent targets
 * GameDetailActivity, that the title bar shows the name from the jump, and that the last child of
 * the content area is the failure status text.
 */
package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameDetailPageTest {
    @Test
    public void openGameDetailShowsTheNameAndTheErrorWhenNoServerAnswers() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A null active network makes the page see no connection at all.
        shadowOf((ConnectivityManager) from.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PageJumper.openGameDetail(from, "星际远征", "com.demo.star", 7L);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());

        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, next).setup().get();
        // Runs the work the page posted during creation, so the title and the status view are in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
        GPGameTitleBar titleBar = page.findViewById(R.id.title_bar);
        assertEquals("星际远征", titleBar.getMidTitle().getText().toString());

        // No network: no request goes out, and the status view over the content tells the failure.
        ViewGroup content = page.findViewById(R.id.layout_content);
        // The status view is the last child added to the content area, so it sits over the
        // content.
        TextView status = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("加载失败，点击重试", status.getText().toString());
    }
}
