package com.ll.llgame.module.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {
    @Test
    public void categoryPageShowsTheServersEntrancesAndCategoriesAndRoutesAnEntranceClick() throws Exception {
        StandInServer server = TestServer.start("stubs/server/seed.json");
        ActivityController<BaseActivity> from = Robolectric.buildActivity(BaseActivity.class).setup();
        // Stays null if opening fails before the page is built, and the finally block then skips
        // destroying it.
        ActivityController<CategoryActivity> page = null;
        try {
            PageJumper.openCategory(from.get());
            Intent intent = shadowOf(from.get()).getNextStartedActivity();
            // visible() attaches the window, so the list is laid out and creates the child views
            // that getChildCount counts.
            page = Robolectric.buildActivity(CategoryActivity.class, intent).setup().visible();
            RecyclerView list = page.get().findViewById(R.id.list);
            // The two children are the entrance block and the category block, read by position
            // below.
            TestServer.waitUntil(() -> list.getChildCount() == 2);
            ViewGroup entrances = (ViewGroup) list.getChildAt(0);
            ViewGroup categories = (ViewGroup) list.getChildAt(1);
            assertEquals(4, entrances.getChildCount());
            assertEquals("仙侠", ((TextView) categories.getChildAt(0)).getText().toString());
            assertEquals("休闲", ((TextView) categories.getChildAt(1)).getText().toString());
            assertEquals(2, categories.getChildCount());

            // The entrance at index 1 is the one that leads to the reservation list.
            entrances.getChildAt(1).performClick();
            assertEquals(AllReservationGameList.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        } finally {
            if (page != null) {
                page.destroy();
            }
            from.destroy();
            server.stop();
        }
    }
}
