/*
 * Checks that ImportantVideoActivity, opened the way the app opens it, shows the title it was
 * given. PageJumper.openImportantVideo runs from a bare BaseActivity, the intent it starts is
 * taken from that activity's shadow and used to build the page, and the JzvdStd player's title
 * view is read.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.main.view.activity.ImportantVideoActivity;
import com.ll.llgame.view.activity.BaseActivity;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImportantVideoPageTest {
    @Test
    public void importantVideoShowsItsTitleInThePlayer() {
        Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PageJumper.openImportantVideo(from, "http://127.0.0.1:1/v.mp4", null, "预告片");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<ImportantVideoActivity> page = Robolectric.buildActivity(ImportantVideoActivity.class, intent).setup();
        JzvdStd player = page.get().findViewById(R.id.video_player);
        assertEquals("预告片", player.titleTextView.getText().toString());
        // Ends the page's lifecycle inside the test by pausing, stopping and destroying it.
        page.pause().stop().destroy();
    }
}
