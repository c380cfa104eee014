package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ll.llgame.init.InitManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void scrollingListsShowAndHideTheFloatAd() {
        InitManager.initApplication(RuntimeEnvironment.getApplication());
        LLMainActivity main = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        View floatAd = main.findViewById(R.id.main_float_ad);

        EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, floatAd.getVisibility());

        EventBus.getDefault().post(new CommonEvents.HideMainFloatAdEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, floatAd.getVisibility());
    }
}
