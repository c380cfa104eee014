/*
 * Hosts the app's main tab pages in a ViewPager and reacts to EventBus events. onCreate builds six
 * fragments alongside matching tab ids and hands the ids to MainTabManager so positions can be
 * looked up. It then selects the tab named by the intent's "tab_pos" extra, and onNewIntent
 * repeats that selection. While created, the screen is the static instance and an EventBus
 * subscriber, and main-thread events toggle the floating ad and new-user guide views and trigger a
 * network check.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.main.netcheck.MainTabManager;
import com.ll.llgame.module.main.netcheck.NetworkGuard;
import com.ll.llgame.module.main.view.adapter.MainPagerAdapter;
import com.ll.llgame.module.main.view.tab.GameListFragment;
import com.ll.llgame.module.main.view.tab.LeaderBoardFragment;
import com.ll.llgame.module.main.view.tab.MineFragment;
import com.ll.llgame.module.main.view.tab.RecommendFragment;
import com.ll.llgame.module.main.view.tab.VoucherListFragment;
import com.ll.llgame.module.main.view.tab.WebTabFragment;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pages in a pager, a floating ad that the lists show and hide as they
 * scroll, and the new-user voucher guide.
 */
public class LLMainActivity extends BaseActivity {
    /** The live main screen, or null. */
    public static LLMainActivity instance;

    private ViewPager pager;
    private View floatAd;
    private View newUserGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this screen as the shared instance; onDestroy clears it only if no later
        // screen has replaced it.
        instance = this;
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.main_pager);
        floatAd = findViewById(R.id.main_float_ad);
        newUserGuide = findViewById(R.id.main_new_user_guide);

        // Each id is added next to its fragment, so the id at index n names the page at pager
        // position n; MainTabManager's position lookup depends on this pairing.
        List<Integer> tabIds = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabIds.add(MainTabManager.TAB_DISCOVER);
        fragments.add(new VoucherListFragment());
        tabIds.add(MainTabManager.TAB_FEATURED);
        fragments.add(new RecommendFragment());
        tabIds.add(MainTabManager.TAB_GAME_LIST);
        fragments.add(new GameListFragment());
        tabIds.add(MainTabManager.TAB_LEADERBOARD);
        fragments.add(new LeaderBoardFragment());
        tabIds.add(MainTabManager.TAB_WEB);
        fragments.add(new WebTabFragment());
        tabIds.add(MainTabManager.TAB_MINE);
        fragments.add(new MineFragment());
        // Must run before showTab, which asks MainTabManager for the default tab's position.
        MainTabManager.getInstance().setTabs(tabIds);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.addFragments(fragments);
        pager.setAdapter(adapter);
        // Every tab page stays alive across tab changes: none is built (and its feed loaded) twice.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        showTab(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // started the screen.
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        // An intent without "tab_pos" selects the default tab.
        int position = intent.getIntExtra("tab_pos",
                MainTabManager.getInstance().getTabPosition(MainTabManager.DEFAULT_TAB));
        // A position past the last page, such as 6 with six tabs, is ignored and the pager stays
        // where it is; the adapter check guards calls before one is set.
        if (pager.getAdapter() != null && position < pager.getAdapter().getCount()) {
            // false switches without the page-slide animation.
            pager.setCurrentItem(position, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register at the end of onCreate, so events stop reaching the views of a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(CommonEvents.NetworkChangeEvent event) {
        // Each network change event runs the shared NetworkGuard check on the main thread.
        NetworkGuard.Companion.getInstance().checkNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainFloatAdEvent(CommonEvents.ScrollUpEvent event) {
        floatAd.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideMainFloatAdEvent(CommonEvents.HideMainFloatAdEvent event) {
        floatAd.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewUserVoucherGuideEvent(CommonEvents.ShowNewUserVoucherGuideEvent event) {
        newUserGuide.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideNewUserVoucherGuideEvent(CommonEvents.HideNewUserVoucherGuideEvent event) {
        newUserGuide.setVisibility(View.GONE);
    }
}
