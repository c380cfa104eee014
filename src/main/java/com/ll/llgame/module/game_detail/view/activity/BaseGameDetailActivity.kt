/*
 * Runs a game's detail page. It reads the game id, package name, app name, starting tab and flags
 * from the launching intent, builds a presenter, and starts its request. When the presenter
 * delivers the game info through showSoftData, the page fills the title bar, tab strip, bottom
 * action bar and widget column from the factory a subclass supplies. Reactions from elsewhere in
 * the app arrive through EventBus subscriptions and login callbacks, which onCreate registers and
 * onDestroy removes. A vouchers bottom sheet loads its pages through the presenter, and a floating
 * try-play button scales in or out as the user drags the content.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.a.a.BaseQuickAdapter
import com.common.data.GameInfo
import com.common.proto.core.MvpView
import com.veltevio.analytics.core.Analytics
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.share.ShareChannels
import com.veltevio.share.model.ShareInfo
import com.veltevio.share.model.ShareListener
import com.veltevio.share.model.ShareResult
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityGameDetailBinding
import com.ll.llgame.databinding.GameDetailBottomVoucherListBinding
import com.ll.llgame.init.PageJumper
import com.ll.llgame.core.account.LoginManager
import com.ll.llgame.core.account.OnLoginStateListener
import com.ll.llgame.module.common.event.CommonEvents
import com.ll.llgame.module.game_detail.adapter.model.GameDetailTab
import com.ll.llgame.module.game_detail.factory.GameDetailFactory
import com.ll.llgame.module.game_detail.contract.DetailContract
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter
import com.ll.llgame.module.game_detail.widget.ShareWidget
import com.ll.llgame.module.game_detail.widget.WidgetContract
import com.ll.llgame.module.game_detail.widget.serverremind.OpenServerRemindView
import com.ll.llgame.module.voucher.manager.VoucherManager
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.CommonDialogConfig
import com.ll.llgame.view.widget.share.ShareDialog
import com.xxlib.utils.DimenUtils
import com.xxlib.utils.NetworkUtils
import com.xxlib.utils.log.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply only the view factory and the presenter. This class does the layout, event
 * handling and reporting, and it serves as the host that every factory widget is given.
 */
abstract class BaseGameDetailActivity : BaseActivity(), OnLoginStateListener,
    DetailContract.DetailView, WidgetContract.WidgetHost {

    /**
     * Y of the touch that last changed the floating button, or of the gesture's start. Drags are
     * measured from this point rather than from the previous event, so slow small moves add up
     * until they pass 50 px.
     */
    private var lastTouchY: Float = 0.0f
    /**
     * Read from the intent. When true, the voucher sheet opens as soon as game data arrives.
     */
    private var showVoucherList: Boolean = false
    /**
     * Kept so the share widget, which only exists after showSoftData, starts with whatever
     * selectTab last chose.
     */
    private var labelVisible: Boolean = false
    /**
     * Stays false until initTabs finishes, so page selections fired during tab setup are not
     * reported as tab views.
     */
    private var tabsInitialized: Boolean = false
    /**
     * Factory tabs in the order given to the indicator; each entry's count feeds that tab's badge.
     */
    private lateinit var tabDataList: List<GameDetailTab>
    private var openServerRemindView: OpenServerRemindView? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var voucherListBinding: GameDetailBottomVoucherListBinding
    /** The voucher sheet's login listener, one at a time, removed when the page goes. */
    private var voucherLoginListener: OnLoginStateListener? = null

    protected lateinit var binding: ActivityGameDetailBinding
    protected lateinit var statusView: com.chad.library.a.a.d.OverlayStatusView
    protected lateinit var presenter: DetailContract.DetailCallback
    private var labelWidget: ShareWidget? = null

    /**
     * Both flags latch: once an event sets one to true, later events never clear it. The app bar
     * is pushed off screen only while both are true.
     */
    private var appBarOffsetHidden = false
    private var appBarLocked = false
    protected var softData: GameInfo.SoftInfo? = null
        private set

    /**
     * These three start from the intent and are overwritten by the server's values in
     * showSoftData.
     */
    protected var pkgName: String? = null
        private set

    protected var appName: String? = null
        private set

    protected var appId: Long = 0
        private set

    /**
     * Holds the last value from showSoftDataEx. It is passed to the factory and widgets in
     * showSoftData, so they get null if it has not arrived by then.
     */
    private var softDataEx: GameInfo.SoftDataEx? = null
    /**
     * From the intent. When true and the network is available, the bottom bar's download is
     * clicked as soon as data is shown.
     */
    private var startWhenRequestSuccess: Boolean = false
    /**
     * True only when the game has at least one try-play. While it is false, dispatchTouchEvent
     * passes every event straight through.
     */
    private var hasFloatingButton: Boolean = false
    private lateinit var bottomView: WidgetContract.ActionWidget
    /**
     * Widgets that also implement HostedWidget. Back presses and the stop and destroy callbacks go
     * through this list.
     */
    private val expandableViews = ArrayList<WidgetContract.HostedWidget>()

    /**
     * The subclass's createViewFactory runs while this base class is being constructed, before the
     * subclass's own property initializers, so the override must not rely on them.
     */
    private val viewFactory: GameDetailFactory = createViewFactory()

    private val interpolator: TimeInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    /**
     * Starts at -1, which is neither FLOATING_SHOW nor FLOATING_HIDDEN, so the first show or hide
     * call is never skipped.
     */
    private var floatingState = -1
    /**
     * Holds a tab id, not a pager position. It stays -1 until the intent supplies one or initTabs
     * picks the first tab's id.
     */
    private var initialTab = -1

    /**
     * Order matters here. The binding must exist first, then parseIntent creates the presenter,
     * which both the status-view retry and presenter.onStart need.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        parseIntent()
        initStatusView()
        initListeners()
        presenter.onStart()

        // Registered only after the request has started. onDestroy unregisters both this and the
        // login listener.
        EventBus.getDefault().register(this)
        LoginManager.getInstance().addListener(this)

        Analytics.getInstance().newEvent()
            .put("appName", appName)
            .put("pkgName", pkgName)
            .report(201009)
    }

    protected fun initListeners() {
        // Reads softData, which only showSoftData sets. The button stays GONE until then and is
        // shown only by a downward drag afterwards.
        binding.ivGameDetailFloatingTryPlay.setOnClickListener {
            PageJumper.openTryPlayTask(softData!!.id)
            Analytics.getInstance().newEvent()
                .put("page", "游戏详情页")
                .report(202141)
        }

        binding.detailViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Titles are restyled on every selection, but tab views are reported only after
            // initTabs is done.
            override fun onPageSelected(position: Int) {
                updateTabStyle(position)
                if (tabsInitialized) {
                    reportTabShow(position)
                }
            }
        })
    }

    /**
     * Maps the tab id at the given position to its own analytics event. Ids outside 1 to 5, and
     * positions past the indicator's tab list, report nothing. For example, a position whose tab
     * has id 3 sends 201743 with the game's name and package.
     */
    private fun reportTabShow(position: Int) {
        val tabInfos = binding.detailTabIndicator.tabInfos
        if (tabInfos != null && tabInfos.size > position) {
            val tabId = tabInfos[position].tabId
            if (tabId == 1) {
                Analytics.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(201753)
            } else if (tabId == 2) {
                Analytics.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(201788)
            } else if (tabId == 3) {
                Analytics.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(201743)
            } else if (tabId == 4) {
                Analytics.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(201794)
            } else if (tabId == 5) {
                Analytics.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(201784)
            }
        }
    }

    /**
     * A missing name extra becomes an empty string, so the !! on pkgName below always has a value.
     * The tab and voucher extras keep their field defaults when absent.
     */
    protected fun parseIntent() {
        appId = intent.getLongExtra("INTENT_KEY_ID", 0)

        if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
            pkgName = intent.getStringExtra("INTENT_KEY_PKG_NAME")
            Logger.log(TAG, "mPkgName : $pkgName")
        } else {
            Logger.log(TAG, "INTENT_KEY_PKG_NAME not found")
            pkgName = ""
        }

        if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
            appName = intent.getStringExtra("INTENT_KEY_APP_NAME")
            Logger.log(TAG, "mAppName : $appName")
        } else {
            appName = ""
            Logger.log(TAG, "INTENT_KEY_APP_NAME not found")
        }

        if (intent.hasExtra("INTENT_KEY_TAB")) {
            // Stored as a tab id and matched against the factory's tabs in initTabs.
            initialTab = intent.getIntExtra("INTENT_KEY_TAB", -1)
        }

        if (intent.hasExtra("INTENT_KEY_SHOW_VOUCHER_LIST")) {
            showVoucherList = intent.getBooleanExtra("INTENT_KEY_SHOW_VOUCHER_LIST", false)
        }

        startWhenRequestSuccess =
            intent.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false)

        // The presenter is created here rather than in onCreate, so parseIntent must run before
        // anything touches presenter. It receives the package name and id before onStart begins
        // the request.
        presenter = createPresenter()
        presenter.onNameChanged(pkgName!!)
        presenter.onProgress(appId)
    }

    /**
     * 初始化布局视图
     */
    protected open fun initStatusView() {
        statusView = com.chad.library.a.a.d.OverlayStatusView()
        statusView.attachTo(binding.layoutContent as ViewGroup, binding.layoutContent)
        // The overlay stays in state 1 until hideLoading shows the content or showError switches
        // it to state 3.
        statusView.showState(1)
        statusView.setOnStateViewClickListener(object : com.chad.library.a.a.d.RowStatusView.OnStateViewClickListener {
            override fun onClickStateView(state: Int) {
                // Only state 3, the one showError sets, acts as a retry: it returns to state 1 and
                // restarts the presenter's request.
                if (state == 3) {
                    statusView.showState(1)
                    presenter.onStart()
                }
            }
        })
        // A subclass that overrides this method skips the toolbar setup unless it calls super.
        initToolbar()
    }

    private fun initToolbar() {
        // Falls back to the generic title when the intent gave no app name. showSoftData sets the
        // title again from the loaded data.
        binding.titleBar.setTitle(if (!TextUtils.isEmpty(appName)) appName else getString(R.string.game_detail))
        binding.titleBar.setLeftImage(R.drawable.icon_black_back, View.OnClickListener { onBackPressed() })
        binding.titleBar.setRightImageOne(R.drawable.ic_service_mic, View.OnClickListener {
            PageJumper.openGuidePage(this@BaseGameDetailActivity, "游戏详情")

            // The guide page opens even before data loads; only the analytics report needs
            // softData.
            if (softData != null && softData!!.base != null) {
                Analytics.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(201719)
            }
        })
    }

    /**
     * Back leaves the page only when no hosted widget reports isEnabled. If any one is enabled,
     * the press is swallowed here.
     */
    override fun onBackPressed() {
        var disable = true
        for (it in expandableViews) {
            if (it.isEnabled) {
                disable = false
            }
        }
        if (disable) {
            super.onBackPressed()
        }
    }

    override fun showSoftDataEx(softDataEx: GameInfo.SoftDataEx?) {
        this.softDataEx = softDataEx
    }

    /**
     * The fields are overwritten first because initTabs, initShareButton and the factory all read
     * softData. The server's id, name and package replace those from the intent.
     */
    override fun showSoftData(data: GameInfo.SoftInfo) {
        this.softData = data
        appId = softData!!.id
        appName = softData!!.base.appName
        pkgName = softData!!.base.pkgName

        binding.titleBar.setTitle(if (!TextUtils.isEmpty(appName)) appName else getString(R.string.game_detail))

        initTabs()
        initShareButton()

        val context = this@BaseGameDetailActivity

        // The factory's header widget becomes the bottom bar and is added to layoutBottom with the
        // layout params it supplies.
        bottomView = viewFactory.createHeader(context, softData!!, softDataEx).apply {
            setHost(this@BaseGameDetailActivity)
            binding.layoutBottom.addView(view, viewLayoutParams)
        }

        val widgets = viewFactory.createWidgets(context, softData!!, softDataEx)
        widgets.forEach {
            // Every widget is hosted and added to layoutWidgets in factory order. Only those that
            // are also HostedWidget are tracked for back presses and lifecycle calls.
            if (it is WidgetContract.HostedWidget) {
                expandableViews.add(it)
            }
            it.setHost(this)
            binding.layoutWidgets.addView(it.view, it.viewLayoutParams)
        }
        binding.layoutBottom.visibility = View.VISIBLE
        bottomView.setSoftData(data)
        bottomView.setSoftDataEx(softDataEx)

        // The automatic download runs before the widgets receive their data. It is skipped
        // entirely when the network is unavailable.
        if (startWhenRequestSuccess && NetworkUtils.isNetworkAvailable(this)) {
            bottomView.clickDownload()
        }
        widgets.forEach { widget ->
            widget.setSoftData(data)
            widget.setSoftDataEx(softDataEx)
            // The share widget is remembered so later selectTab calls can toggle its label.
            if (widget is ShareWidget) {
                widget.setLabelVisual(labelVisible)
                labelWidget = widget
            }
        }
        // The try-play button starts GONE even when the count is positive; the first downward drag
        // brings it in.
        hasFloatingButton = softData!!.tryPlayCount > 0
        binding.ivGameDetailFloatingTryPlay.visibility = View.GONE

        widgets.forEach {
            it.view?.visibility = View.VISIBLE
        }

        // The intent's voucher flag opens the sheet only once the game is known, because the
        // sheet's loader uses appId.
        if (showVoucherList) {
            showVoucherListDialog()
            Analytics.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .report(201806)
        }
    }

    private fun initShareButton() {
        // A game without a share link gets no share icon at all.
        if (softData!!.hasShareLink) {
            binding.titleBar.setRightImageTwo(R.drawable.icon_share, View.OnClickListener {
                share()

                Analytics.getInstance().newEvent()
                    .put("page", "游戏")
                    .put("sourceName", appName)
                    .put("shareType", "文字链接")
                    .report(201700)
            })
        } else {
            binding.titleBar.setRightImageTwoVisibility(View.GONE)
        }
    }

    private fun share() {
        val shareInfoBean = softData!!.share
        val shareTitle = shareInfoBean.title
        val shareUrl = shareInfoBean.url
        val shareContent = shareInfoBean.content
        val shareIcon = shareInfoBean.icon

        Logger.log(TAG, "shareTitle : $shareTitle")
        Logger.log(TAG, "shareUrl : $shareUrl")
        Logger.log(TAG, "shareContent : $shareContent")
        Logger.log(TAG, "shareIcon : $shareIcon")

        // Every result reports its channel, and a result with code 2 also sends the second report.
        val shareInfo = ShareInfo.create(shareUrl, shareTitle, shareIcon, shareContent,
            object : ShareListener {
                override fun onResult(shareResult: ShareResult) {
                    reportShareChannel(shareResult.channel())
                    if (shareResult.resultCode() == 2) {
                        reportShareResult(shareResult.channel())
                    }
                }
            })
        ShareDialog.create(this, shareInfo).show()
    }

    private fun reportShareChannel(channel: Int) {
        val channelName = ShareChannels.getChannelName(channel)
        Analytics.getInstance().newEvent()
            .put("page", "游戏")
            .put("sourceName", softData!!.base.appName)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .report(201723)
    }

    private fun reportShareResult(channel: Int) {
        val channelName = ShareChannels.getChannelName(channel)
        Analytics.getInstance().newEvent()
            .put("page", "游戏")
            .put("sourceName", softData!!.base.appName)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .report(201701)
    }

    override fun refresh() {

    }

    /**
     * State 3 is the one the overlay's click listener from initStatusView treats as a retry.
     */
    override fun showError() {
        statusView.showState(3)
    }

    override fun hideLoading() {
        statusView.showContent()
    }

    // Swiping down shows the floating try-play button, swiping up hides it
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!hasFloatingButton) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture re-anchors at the finger's starting point.
                lastTouchY = ev.y
                if (Math.abs(ev.y - lastTouchY) > 50) {
                    if (ev.y - lastTouchY > 0) {
                        showFloatingButton()
                    } else {
                        hideFloatingButton()
                    }
                    lastTouchY = ev.y
                }
            }
            // A drag of more than 50 px from lastTouchY picks the direction: a positive difference
            // (finger lower) shows the button and a negative one hides it, then the anchor moves
            // to the current Y. Starting at 300, a move to 340 does nothing, while a move to 360
            // shows the button and re-anchors at 360.
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.y - lastTouchY) > 50) {
                if (ev.y - lastTouchY > 0) {
                    showFloatingButton()
                } else {
                    hideFloatingButton()
                }
                lastTouchY = ev.y
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns early when already shown. Otherwise it cancels any running animation so show and
     * hide never run together, makes the view visible, and scales it to full size and opacity over
     * 200 ms. The state changes when the animation starts, not when it ends.
     */
    private fun showFloatingButton() {
        if (floatingState == FLOATING_SHOW) {
            return
        }
        binding.ivGameDetailFloatingTryPlay.animate().cancel()
        binding.ivGameDetailFloatingTryPlay.visibility = View.VISIBLE
        binding.ivGameDetailFloatingTryPlay.animate().scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(200)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setFloatingState(FLOATING_SHOW)
                }
            })
        binding.ivGameDetailFloatingTryPlay.isClickable = true
    }

    /**
     * Scales the button to zero size and opacity but leaves it VISIBLE, and turns its clickable
     * flag off while it is hidden.
     */
    private fun hideFloatingButton() {
        if (floatingState == FLOATING_HIDDEN) {
            return
        }
        binding.ivGameDetailFloatingTryPlay.animate().cancel()
        binding.ivGameDetailFloatingTryPlay.animate().scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(200)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setFloatingState(FLOATING_HIDDEN)
                }
            })
        binding.ivGameDetailFloatingTryPlay.isClickable = false
    }

    protected fun setFloatingState(state: Int) {
        floatingState = state
    }

    /**
     * Tab data comes from the factory, and each entry's count becomes the small badge beside its
     * title.
     */
    private fun initTabs() {
        val tabs = ArrayList<TabIndicator.TabEntry>()
        tabDataList = viewFactory.createTabs(softData!!, softDataEx)
        tabDataList.forEach {
            tabs.add(it.tab)
        }
        val size = tabs.size
        // With no tab from the intent, the first tab's id is used. With an empty tab list,
        // initialTab stays -1.
        if (size > 0 && initialTab < 0) {
            initialTab = tabs[0].tabId
        }
        binding.detailTabIndicator.setup(initialTab, tabs, binding.detailViewPager, supportFragmentManager)
        binding.detailTabIndicator.slidingTabLayout.setTabSpaceEqual(false)
        // The width is the screen width in dp divided by four. For example, 1080 px at density 3.0
        // gives 360 / 4 = 90.
        binding.detailTabIndicator.slidingTabLayout.setTabWidth(DimenUtils.getScreenWidth() / DimenUtils.getDensity() / 4)
        binding.detailTabIndicator.slidingTabLayout.notifyDataSetChanged()
        binding.detailTabIndicator.slidingTabLayout.textsize = 14f
        binding.detailTabIndicator.slidingTabLayout.setTextUnselectColor(resources.getColor(R.color.font_gray_333))
        binding.detailTabIndicator.slidingTabLayout.indicatorColor = resources.getColor(R.color.primary_color)

        tabDataList.indices.forEach {
            initTabMsgView(it, tabDataList[it].count)
        }

        // The tab is selected by id and then converted to a position for styling, because
        // positions and tab ids are different numbers.
        binding.detailTabIndicator.setCurrentTabByTabId(initialTab)
        updateTabStyle(binding.detailTabIndicator.getTabPosition(initialTab))

        // Set last so that selections fired during setup go unreported.
        tabsInitialized = true
    }

    /**
     * Gives the title at the given position the selected text appearance and every other title the
     * normal one. It returns at once if the indicator has no sliding layout.
     */
    private fun updateTabStyle(position: Int) {
        binding.detailTabIndicator.slidingTabLayout ?: return
        binding.detailTabIndicator.slidingTabLayout.let {
            for (i in 0 until binding.detailTabIndicator.slidingTabLayout.tabCount) {
                if (i == position) {
                    binding.detailTabIndicator.slidingTabLayout.getTitleView(i)
                        .setTextAppearance(this, R.style.TabIndicatorSelectedStyle)
                } else {
                    binding.detailTabIndicator.slidingTabLayout.getTitleView(i)
                        .setTextAppearance(this, R.style.TabIndicatorNormalStyle)
                }
            }
        }
    }

    /**
     * Turns the indicator's badge into plain gray 10 sp text with a transparent background and
     * stroke and no padding. It is placed right of the tab title, 16 dp from the top.
     */
    private fun initTabMsgView(index: Int, msgLabel: Int) {
        binding.detailTabIndicator.showMsg(index, msgLabel)
        binding.detailTabIndicator.getMsgView(index).setBackgroundColor(resources.getColor(android.R.color.transparent))
        binding.detailTabIndicator.getMsgView(index).setTextColor(resources.getColor(R.color.font_gray_999))
        binding.detailTabIndicator.getMsgView(index).strokeColor = resources.getColor(android.R.color.transparent)
        binding.detailTabIndicator.getMsgView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        binding.detailTabIndicator.getMsgView(index).includeFontPadding = false
        binding.detailTabIndicator.getMsgView(index).strokeWidth = 0
        binding.detailTabIndicator.getMsgView(index).setPadding(0, 0, 0, 0)

        val mainLayoutParams = binding.detailTabIndicator.getMsgView(index).layoutParams as RelativeLayout.LayoutParams
        mainLayoutParams.leftMargin = 0
        mainLayoutParams.topMargin = DimenUtils.dpToPx(this, 16f)
        mainLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_tab_title)
    }

    /**
     * Repeats the bottom bar's download click. It needs showSoftData to have created bottomView
     * first.
     */
    fun refreshBottomView() {
        bottomView.clickDownload()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onStop() {
        super.onStop()
        expandableViews.forEach {
            it.onShow()
        }
    }

    /**
     * Unregisters the page from EventBus and from both login listeners. It also drops the reminder
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        expandableViews.forEach {
            it.onHide()
        }
        EventBus.getDefault().unregister(this)
        LoginManager.getInstance().removeListener(this)
        LoginManager.getInstance().removeListener(voucherLoginListener)
        openServerRemindView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenServerRemindMeEvent(event: CommonEvents.ShowOpenServerRemindEvent) {
        showOpenServerRemind()
    }

    /**
     * Builds the reminder once, with the game's id and name, so softData must already be set. The
     * reminder covers the whole root layout.
     */
    private fun showOpenServerRemind() {
        if (openServerRemindView == null) {
            openServerRemindView = OpenServerRemindView(this)
            openServerRemindView!!.setGameInfo(softData!!.id, softData!!.base.appName)
        }

        // A reminder that is showing already is not laid again.
        if (openServerRemindView!!.parent == null) {
            binding.layoutRoot.addView(openServerRemindView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseOpenServerRemindMeEvent(event: CommonEvents.CloseOpenServerRemindEvent) {
        // Clearing the reference makes the next show event build a fresh reminder view.
        binding.layoutRoot.removeView(openServerRemindView)
        openServerRemindView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDealAppBarEvent(event: CommonEvents.DealAppBarEvent) {
        // The guards mean a true value is never overwritten by a later false one.
        if (!appBarOffsetHidden) {
            appBarOffsetHidden = event.isOffsetHidden
        }
        if (!appBarLocked) {
            appBarLocked = event.isLocked
        }

        if (appBarOffsetHidden && appBarLocked) {
            val layoutParams = binding.gameDetailAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior
            if (behavior is AppBarLayout.Behavior) {
                // Shifting the offset up by the full bar height moves the app bar off screen; for
                // example, a 600 px bar gets an offset of -600.
                behavior.setTopAndBottomOffset(-binding.gameDetailAppBarLayout.height)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: CommonEvents.FavoriteOffEvent?) {
        // Only a delisting for this game's id with type 1 shows the dialog. Confirming closes the
        // page, and cancelling leaves it open.
        if (event != null && event.appId == appId && event.type == 1) {
            showDelistedDialog()
        }
    }

    private fun showDelistedDialog() {
        val commonDialog = CommonDialogConfig()
        commonDialog.setCancelable(true)
        commonDialog.setTitle(getString(R.string.tips))
        commonDialog.setMessage("游戏已下架，去看看其他游戏吧~")
        commonDialog.setCanceledOnTouchOutside(true)
        commonDialog.setPositiveText(getString(R.string.i_got_it))
        commonDialog.setListener(object : CommonDialogConfig.CommonDialogListener {
            override fun onCancel(dialog: Dialog, context: Context) {

            }

            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                finish()
            }
        })
        CommonDialog.show(this, commonDialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowBottomVoucherListDialogEvent(event: CommonEvents.ShowBottomVoucherListEvent) {
        // Events for other games are ignored, so another game's request opens no sheet here.
        if (event.appId != appId) {
            return
        }
        showVoucherListDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun notifyDataChange(event: CommonEvents.DataChangeEvent) {
        refreshVoucherAdapter()
    }

    /**
     * Login states 1 and 2 call presenter.onFavoriteChanged(true), and other states are ignored.
     * The voucher sheet's listener checks the same two states.
     */
    override fun onRefresh(state: Int) {
        if (state == 1 || state == 2) {
            presenter.onFavoriteChanged(true)
        }
    }

    private fun refreshVoucherAdapter() {
        // Nothing is reloaded before the sheet has been built once. After that, this reloads the
        // list of the most recently built sheet.
        if (!::voucherListBinding.isInitialized) return
        var adapter = voucherListBinding.voucherList.adapter as BaseQuickAdapter<*, *>
        adapter.reload()
    }

    /**
     * Each call builds a new dialog and binding, replacing the previous ones. The list pages
     * through presenter.onPageLoaded with this page's appId, shows the common no-data text when
     * empty, and leaves a 10 dp gap under each item.
     */
    private fun showVoucherListDialog() {
        bottomSheetDialog = BottomSheetDialog(this)
        voucherListBinding = GameDetailBottomVoucherListBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(voucherListBinding.root)

        val behavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
        // Not hideable, so dragging the sheet down does not hide it; the close and confirm buttons
        // dismiss it.
        behavior.setHideable(false)

        if (bottomSheetDialog.window != null) {
            // Restyles the dialog's own sheet container, which the Material dialog creates under
            // the design_bottom_sheet id.
            bottomSheetDialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.drawable.bg_voucher_list_bottom_sheet_dialog)
        }

        voucherListBinding.voucherList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = VoucherAdapter()
        adapter.d(false)
        val statusView = com.chad.library.a.a.d.OverlayStatusView()
        statusView.attachTo(voucherListBinding.root as ViewGroup, voucherListBinding.voucherList)
        statusView.setEmptyText(R.string.state_common_no_data)
        adapter.setStatusView(statusView)
        adapter.setOnRequestDataListener(object : com.chad.library.a.a.OnRequestDataListener<com.chad.library.a.a.c.BaseData> {
            override fun onRequestData(page: Int,
                                       pageCount: Int,
                                       request: com.chad.library.a.a.OnLoadDataCompleteCallback<com.chad.library.a.a.c.BaseData>) {
                presenter.onPageLoaded(appId, page, pageCount, request)
            }
        })
        voucherListBinding.voucherList.adapter = adapter

        voucherListBinding.voucherList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = DimenUtils.dpToPx(this@BaseGameDetailActivity, 10f)
            }
        })

        voucherListBinding.btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Confirming asks the voucher manager to refresh this game's vouchers, then closes the
        // sheet and reports it.
        voucherListBinding.btnConfirm.setOnClickListener {
            VoucherManager.getInstance().refreshVouchers(appId)
            bottomSheetDialog.dismiss()

            Analytics.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .report(201807)
        }

        // The sheet is not shown while the activity is finishing.
        if (!bottomSheetDialog.isShowing && !isFinishing) {
            bottomSheetDialog.show()
        }

        // Replaces any previous sheet's listener with one that reloads the voucher list on login
        // states 1 or 2.
        LoginManager.getInstance().removeListener(voucherLoginListener)
        voucherLoginListener = object : OnLoginStateListener {
                override fun onRefresh(state: Int) {
                    if (state == 1
                        || state == 2) {
                        refreshVoucherAdapter()
                    }
                }

            }
        LoginManager.getInstance().addListener(voucherLoginListener)
    }

    /**
     * Reveals the sheet's button row, so it needs the sheet to have been built.
     */
    override fun notifyDataChanged() {
        voucherListBinding.btnLayout.visibility = View.VISIBLE
    }

    companion object {
        private val TAG = BaseGameDetailActivity::class.java.simpleName
        /**
         * These are the values floatingState holds once a show or hide animation has started.
         */
        private const val FLOATING_SHOW = 2
        private const val FLOATING_HIDDEN = 1
    }

    protected abstract fun createViewFactory(): GameDetailFactory

    protected abstract fun createPresenter(): GameDetailPresenter

    override fun getDetailData(): MvpView = this

    /**
     * The label is shown for any position above 0 and hidden for 0 or below. The value is also
     * kept for a share widget that is created later.
     */
    override fun selectTab(position: Int) {
        labelVisible = false
        if (position > 0) {
            labelVisible = true
        }
        labelWidget?.setLabelVisual(labelVisible)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeToTab(event: CommonEvents.ChangeTabEvent) {
        // Negative indexes are ignored. The index is used directly as the pager item, not as a tab
        // id.
        if (event.tabIndex < 0) {
            return
        }
        binding.detailViewPager.currentItem = event.tabIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRebateLabel(event: CommonEvents.RefreshRebateLabelEvent) {
        // Handled the same way as a login change: presenter.onFavoriteChanged(true) is called.
        presenter.onFavoriteChanged(true)
    }
}
