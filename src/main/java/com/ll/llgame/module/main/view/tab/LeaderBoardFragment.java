/*
 * Builds the ranking screen: a row of tabs over a ViewPager, one page per tab item from
 * PageTracker's config, plus a category button. onCreateView inflates the binding and sets up the
 * button and tab colors. onActivityCreated then builds the tab list, the adapter and the
 * indicator, so binding must already be set when it runs. The fragment also listens to its own
 * ViewPager, so each page change moves the indicator, restyles the tab titles and reports an
 * analytics event carrying the tab's title.
 */
package com.ll.llgame.module.main.view.tab;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.analytics.core.Analytics;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;
import com.ll.llgame.databinding.FragmentLeaderBoardBinding;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.rank.config.PageTracker;
import com.ll.llgame.module.rank.model.TabItem;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.xxlib.utils.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** 榜单界面 */
public final class LeaderBoardFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

  /**
   * Only ever cleared, in clearFindViewByIdCache; it stays null unless something outside this file
   * assigns it.
   */
  private HashMap viewCache;
  /**
   * Assigned in onCreateView; every later access throws an uninitialized-property exception if it
   * is still null.
   */
  public FragmentLeaderBoardBinding binding;
  public TabPagerAdapter viewPagerAdapter;
  /**
   * Rebuilt on each setupViewPager call, in the same order as PageTracker's tab items, so a page
   * position is also an index into that config list.
   */
  public ArrayList<TabIndicator.TabEntry> mTabs;

  /**
   * A shared empty holder with no members.
   */
  public static final Companion Companion = new Companion(null);


  /**
   * Builds only the view and static styling; the pager is wired later in onActivityCreated, once
   * the host activity exists.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    FragmentLeaderBoardBinding inflate = FragmentLeaderBoardBinding.inflate(getLayoutInflater(), container, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentLeaderBoardBindi…flater, container, false)");
    binding = inflate;
    // Both helpers read binding, so they must run after the assignment above.
    initListeners();
    setupTabColors();
    FragmentLeaderBoardBinding leaderBoardFragmentBinding = binding;
    // The same guard repeats before each use of binding below: a null binding throws instead of
    // continuing with a null view.
    if (leaderBoardFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return leaderBoardFragmentBinding.getRoot();
  }

  /**
   * 设置顶部Tab字体颜色
   */
  private final void setupTabColors() {
    // Sets only the unselected and selected text colors here; weight and size per tab are applied
    // later by updateTabTextStyle.
    FragmentLeaderBoardBinding leaderBoardFragmentBinding = binding;
    if (leaderBoardFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator = leaderBoardFragmentBinding.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout = tabIndicator.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout, "binding.leaderBoardIndicator.slidingTabLayout");
    slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.font_gray_333));
    FragmentLeaderBoardBinding leaderBoardFragmentBinding2 = binding;
    if (leaderBoardFragmentBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator2 = leaderBoardFragmentBinding2.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator2, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout2 = tabIndicator2.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout2, "binding.leaderBoardIndicator.slidingTabLayout");
    slidingTabLayout2.setTextSelectColor(getResources().getColor(R.color.common_black));
  }

  /**
   * Makes the title at position bold at 18sp and every other title normal at 14sp. With 4 tabs and
   * position 2, tabs 0, 1 and 3 get normal 14sp and tab 2 gets bold 18sp. A position outside
   * 0..tabCount-1 leaves every title normal.
   */
  private final void updateTabTextStyle(int position) {
    FragmentLeaderBoardBinding leaderBoardFragmentBinding = binding;
    if (leaderBoardFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator = leaderBoardFragmentBinding.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout = tabIndicator.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout, "binding.leaderBoardIndicator.slidingTabLayout");
    // The count comes from the tab layout's current titles, so this loop covers only tabs that
    // already exist in the layout.
    int tabCount = slidingTabLayout.getTabCount();
    for (int i = 0; i < tabCount; i++) {
      if (position == i) {
        FragmentLeaderBoardBinding leaderBoardFragmentBinding2 = binding;
        if (leaderBoardFragmentBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TabIndicator tabIndicator2 = leaderBoardFragmentBinding2.leaderBoardIndicator;
        Intrinsics.checkExpressionValueIsNotNull(tabIndicator2, "binding.leaderBoardIndicator");
        TextView titleView = tabIndicator2.getSlidingTabLayout().getTitleView(i);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "binding.leaderBoardIndic…TabLayout.getTitleView(i)");
        // defaultFromStyle gives the default font family in the requested style, so any custom
        // typeface a title had is replaced.
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        FragmentLeaderBoardBinding leaderBoardFragmentBinding3 = binding;
        if (leaderBoardFragmentBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TabIndicator tabIndicator3 = leaderBoardFragmentBinding3.leaderBoardIndicator;
        Intrinsics.checkExpressionValueIsNotNull(tabIndicator3, "binding.leaderBoardIndicator");
        // The size is in sp, so it follows the user's font scale.
        tabIndicator3.getSlidingTabLayout().getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
      } else {
        FragmentLeaderBoardBinding leaderBoardFragmentBinding4 = binding;
        if (leaderBoardFragmentBinding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TabIndicator tabIndicator4 = leaderBoardFragmentBinding4.leaderBoardIndicator;
        Intrinsics.checkExpressionValueIsNotNull(tabIndicator4, "binding.leaderBoardIndicator");
        TextView titleView2 = tabIndicator4.getSlidingTabLayout().getTitleView(i);
        Intrinsics.checkExpressionValueIsNotNull(titleView2, "binding.leaderBoardIndic…TabLayout.getTitleView(i)");
        titleView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        FragmentLeaderBoardBinding leaderBoardFragmentBinding5 = binding;
        if (leaderBoardFragmentBinding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TabIndicator tabIndicator5 = leaderBoardFragmentBinding5.leaderBoardIndicator;
        Intrinsics.checkExpressionValueIsNotNull(tabIndicator5, "binding.leaderBoardIndicator");
        // 14sp here against 18sp for the selected tab makes the current tab stand out.
        tabIndicator5.getSlidingTabLayout().getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
      }
    }
  }

  /**
   * 初始化监听器
   */
  private final void initListeners() {
    // Only the category button gets a listener here; page-change listening is added in
    // setupViewPager.
    FragmentLeaderBoardBinding leaderBoardFragmentBinding = binding;
    if (leaderBoardFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    leaderBoardFragmentBinding.categoryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Opens the category page through PageJumper with the host activity, then reports event
        // 204003.
        PageJumper.openCategory(getActivity());
        Analytics.getInstance().newEvent().report(204003);
      }
    });
  }

  /**
   * Called by the ViewPager after a page becomes current, whether from a swipe or from a tab tap.
   */
  @Override
  public void onPageSelected(int position) {
    FragmentLeaderBoardBinding leaderBoardFragmentBinding = binding;
    if (leaderBoardFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // Keeps the indicator in step with the pager even when the change came from a swipe.
    leaderBoardFragmentBinding.leaderBoardIndicator.setCurrentTab(position);
    updateTabTextStyle(position);
    // The title comes from PageTracker's list at the same position, which lines up because mTabs
    // was built from that list in order; a position past the list's end would throw.
    Analytics.getInstance().newEvent()
        .put("page", PageTracker.INSTANCE.getConfig().getTabItems().get(position).getTitle())
        .report(204001);
  }

  /**
   * Scroll progress and state changes are not used; only onPageSelected reacts.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  /**
   * setupViewPager needs binding from onCreateView and uses getChildFragmentManager, so it runs
   * here after the view exists.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupViewPager();
  }

  /**
   * 初始化ViewPager
   */
  private final void setupViewPager() {
    // A fresh list on every call, so calling again does not duplicate tabs.
    this.mTabs = new ArrayList<>();
    for (TabItem info : PageTracker.INSTANCE.getConfig().getTabItems()) {
      ArrayList<TabIndicator.TabEntry> arrayList = this.mTabs;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mTabs");
      }
      int id = info.getId();
      String title = info.getTitle();
      // Each config item supplies its own page fragment, which is cast to an androidx Fragment for
      // the adapter.
      Fragment fragment = (Fragment) info.getFragment();
      arrayList.add(new TabIndicator.TabEntry(id, title, fragment));
    }
    // The child fragment manager nests the page fragments inside this fragment, so they follow its
    // lifecycle.
    FragmentManager fragmentManager = getChildFragmentManager();
    ArrayList<TabIndicator.TabEntry> tabList = this.mTabs;
    if (tabList == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mTabs");
    }
    this.viewPagerAdapter = new TabPagerAdapter(fragmentManager, tabList);
    FragmentLeaderBoardBinding leaderBoardFragmentBinding = binding;
    if (leaderBoardFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    ViewPagerCompat viewPagerCompat = leaderBoardFragmentBinding.leaderBoardViewPager;
    TabPagerAdapter tabPagerAdapter = this.viewPagerAdapter;
    if (tabPagerAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
    }
    viewPagerCompat.setAdapter(tabPagerAdapter);
    // Starts on the first page; this runs before the listener is added on the next steps, so it
    // does not report a page event.
    viewPagerCompat.setCurrentItem(0);
    FragmentLeaderBoardBinding leaderBoardFragmentBinding2 = binding;
    if (leaderBoardFragmentBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // Registers this fragment, so onPageSelected runs on every later page change.
    leaderBoardFragmentBinding2.leaderBoardViewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) this);

    FragmentLeaderBoardBinding leaderBoardFragmentBinding3 = binding;
    if (leaderBoardFragmentBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    ViewPagerCompat viewPagerCompat2 = leaderBoardFragmentBinding3.leaderBoardViewPager;
    Intrinsics.checkExpressionValueIsNotNull(viewPagerCompat2, "binding.leaderBoardViewPager");
    ArrayList<TabIndicator.TabEntry> arrayList2 = this.mTabs;
    if (arrayList2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mTabs");
    }
    // A limit equal to the number of tabs keeps every page alive when switching: with 5 tabs, 5
    // pages on either side of the current one are kept, which covers them all.
    viewPagerCompat2.setOffscreenPageLimit(arrayList2.size());

    //更新指示器
    FragmentLeaderBoardBinding leaderBoardFragmentBinding4 = binding;
    if (leaderBoardFragmentBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator = leaderBoardFragmentBinding4.leaderBoardIndicator;
    FragmentLeaderBoardBinding leaderBoardFragmentBinding5 = binding;
    if (leaderBoardFragmentBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    ViewPager viewPager = leaderBoardFragmentBinding5.leaderBoardViewPager;
    ArrayList<TabIndicator.TabEntry> arrayList3 = this.mTabs;
    if (arrayList3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mTabs");
    }
    // Hands the pager and the same tab list to the indicator so tab taps and swipes stay linked.
    tabIndicator.bindViewPager(viewPager, arrayList3);
    FragmentLeaderBoardBinding leaderBoardFragmentBinding6 = binding;
    if (leaderBoardFragmentBinding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator2 = leaderBoardFragmentBinding6.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator2, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout = tabIndicator2.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout, "binding.leaderBoardIndicator.slidingTabLayout");
    // With equal spacing off, the fixed width set next decides each tab's width.
    slidingTabLayout.setTabSpaceEqual(false);
    FragmentLeaderBoardBinding leaderBoardFragmentBinding7 = binding;
    if (leaderBoardFragmentBinding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator3 = leaderBoardFragmentBinding7.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator3, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout2 = tabIndicator3.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout2, "binding.leaderBoardIndicator.slidingTabLayout");
    // Divides the value from getScreenWidth by getDensity, then by 5, so about five tabs fill the
    // screen width. For example, 1080 / 3.0 / 5 = 72, which SlidingTabLayout takes as a dp width.
    slidingTabLayout2.setTabWidth(DimenUtils.getScreenWidth() / DimenUtils.getDensity() / 5);
    FragmentLeaderBoardBinding leaderBoardFragmentBinding8 = binding;
    if (leaderBoardFragmentBinding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator4 = leaderBoardFragmentBinding8.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator4, "binding.leaderBoardIndicator");
    // Rebuilds the tab views so the width and spacing settings above take effect, and creates the
    // title views that updateTabTextStyle reads.
    tabIndicator4.getSlidingTabLayout().notifyDataSetChanged();
    //设置指示器宽度
    FragmentLeaderBoardBinding leaderBoardFragmentBinding9 = binding;
    if (leaderBoardFragmentBinding9 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator5 = leaderBoardFragmentBinding9.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator5, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout3 = tabIndicator5.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout3, "binding.leaderBoardIndicator.slidingTabLayout");
    // Converts 16 with dpToPx and then divides by the density, getting back to a dp value because
    // setIndicatorWidth takes dp: with density 3, 48 / 3 = 16.
    slidingTabLayout3.setIndicatorWidth(DimenUtils.dpToPx(getContext(), 16.0f) / DimenUtils.getDensity());
    //设置指示器颜色
    FragmentLeaderBoardBinding leaderBoardFragmentBinding10 = binding;
    if (leaderBoardFragmentBinding10 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TabIndicator tabIndicator6 = leaderBoardFragmentBinding10.leaderBoardIndicator;
    Intrinsics.checkExpressionValueIsNotNull(tabIndicator6, "binding.leaderBoardIndicator");
    SlidingTabLayout slidingTabLayout4 = tabIndicator6.getSlidingTabLayout();
    Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout4, "binding.leaderBoardIndicator.slidingTabLayout");
    slidingTabLayout4.setIndicatorColor(getResources().getColor(R.color.primary_color));
    //设置默认选中第几项
    FragmentLeaderBoardBinding leaderBoardFragmentBinding11 = binding;
    if (leaderBoardFragmentBinding11 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // Matches the indicator to the pager's item 0 set earlier.
    leaderBoardFragmentBinding11.leaderBoardIndicator.setCurrentTab(0);

    // Runs last so the title views from notifyDataSetChanged exist; selecting page 0 above does
    // not call onPageSelected, so the first tab is styled here directly.
    updateTabTextStyle(0);
  }

  /**
   * Does nothing when viewCache is null.
   */
  @Override
  public void clearFindViewByIdCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Clears the view cache after the base fragment's own teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    clearFindViewByIdCache();
  }

  /**
   * Has no members; the public constructor taking a DefaultConstructorMarker only delegates to the
   * private one.
   */
  public static final class Companion {

    private Companion() {
    }

    /* synthetic */ public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
