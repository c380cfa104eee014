/*
 * Shows the user's recyclable secondary accounts in a paged list and runs the recycle flow through
 * EventBus events. A RecycleAccountEvent posted elsewhere starts a chain: a login check, then a
 * bound-phone check, then a notice overlay inside recyclePopUpsContent. Agreeing to that notice
 * opens exchange verification. A later RecycleSuccessPopupEvent replaces the overlay with a
 * success or failure result, and that result's button reloads the list. List pages come from
 * GameRecyclePresenter through the adapter's request listener, and item spacing comes from
 * RecycleItemDecoration.
 */
package com.ll.llgame.module.game_recycle.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.proto.core.MvpView
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.chad.library.a.a.BaseQuickAdapter
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityGameRecycleBinding
import com.ll.llgame.core.account.LoginCallback
import com.ll.llgame.core.account.LoginManager
import com.ll.llgame.config.AppUrls
import com.ll.llgame.init.PageJumper
import com.ll.llgame.init.UserInfoManager
import com.ll.llgame.model.UserInfo
import com.ll.llgame.module.common.event.CommonEvents
import com.ll.llgame.module.exchange.config.ExchangeConfig
import com.ll.llgame.module.exchange.model.RecycleAccountGroup
import com.ll.llgame.module.exchange.model.RecycleAccountItem
import com.ll.llgame.module.game_recycle.adapter.GameRecycleAdapter
import com.ll.llgame.module.game_recycle.contract.GameRecycleContract
import com.ll.llgame.module.game_recycle.presenter.GameRecyclePresenter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.CommonDialogConfig
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the recycle view contract, and getMvpView hands this same instance back as the MVP
 * view.
 */
class GameRecycleActivity : BaseActivity(), GameRecycleContract.RecycleView {

    companion object {
        private const val TAG = "GameRecycleActivity"
    }

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGameRecycleBinding
    /**
     * Assigned in initViews and used by the result popups and event handlers to reload the list.
     */
    private lateinit var adapter: GameRecycleAdapter

    /**
     * Created and attached in initViews before the adapter is created, so each page request can
     * reach it.
     */
    private lateinit var presenter: GameRecyclePresenter

    override fun getMvpView(): MvpView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and initViewListeners run, because both read
        // views from it.
        binding = ActivityGameRecycleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initViewListeners()
        // Registration comes after initViews, so adapter and presenter are already set when any
        // subscriber method runs.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun initViewListeners() {
        binding.titleBar.setLeftImgOnClickListener {
            onBackPressed()
        }

        binding.recordButton.setOnClickListener {
            // Opens the recycle record page, then reports an analytics event with a fixed id.
            PageJumper.openGameRecycleRecord(this@GameRecycleActivity)

            Analytics.getInstance().newEvent().report(202196)
        }

        // 回收规则点击
        binding.ruleLink.setOnClickListener(OpenLinkClickListener)
    }

    private fun initViews() {
        presenter = GameRecyclePresenter()
        presenter.attachView(this)

        adapter = GameRecycleAdapter()
        // The adapter calls this for each page it needs, and the presenter answers through the
        // supplied callback.
        adapter.setOnRequestDataListener(object : com.chad.library.a.a.OnRequestDataListener<com.chad.library.a.a.c.BaseData> {
            override fun onRequestData(page: Int, pageSize: Int, onLoadDataCompleteCallback: OnLoadDataCompleteCallback<com.chad.library.a.a.c.BaseData>) {
                presenter.loadRecycleList(page, pageSize, onLoadDataCompleteCallback)
            }
        })

        val context: Context = this
        // 设置空布局
        val emptyView = com.chad.library.a.a.d.RowStatusView()
        emptyView.init(context)
        emptyView.setEmptyText("你暂时没有可回收的小号")
        adapter.setStatusView(emptyView)

        binding.gameRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.gameRecyclerView.adapter = adapter
        // Adds the spacing rules defined in RecycleItemDecoration below.
        binding.gameRecyclerView.addItemDecoration(RecycleItemDecoration())

        binding.titleBar.applyDefaultStyle()
        binding.titleBar.setTitle("小号回收")

        // Reports an analytics event with a fixed id each time the screen is created.
        Analytics.getInstance().newEvent().report(202195)
    }

    /**
     * 检查是否有绑定手机号
     */
    private fun checkPhoneBound(item: RecycleAccountItem): Boolean {
        val info: UserInfo = UserInfoManager.getUserInfo()
        val context: Context = this
        // TextUtils.isEmpty treats null and "" alike, so either one leads to the bind-phone
        // dialog.
        if (TextUtils.isEmpty(info.phoneNum)) {
            val dialog = CommonDialogConfig()
            dialog.setCancelable(true)
            dialog.setTitle(getString(R.string.tips))
            dialog.setMessage(getString(R.string.recycle_account_before_bind_phone))
            dialog.setPositiveText(getString(R.string.bind_phone))
            dialog.setNegativeText(getString(R.string.cancel))
            dialog.setListener(object : CommonDialogConfig.CommonDialogListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    // Confirming dismisses the dialog and starts LoginManager.login. Only result
                    // code 0 goes on to the notice; any other code leaves the user on the list.
                    LoginManager.getInstance().login(this@GameRecycleActivity,
                        object : LoginCallback {
                            override fun onLoginResult(code: Int) {
                                if (code == 0) {
                                    // 检测是否完成登录，再显示回收提示信息
                                    showRecycleNotice(item)
                                }
                            }
                        }
                    )
                }

                override fun onCancel(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
            CommonDialog.show(this, dialog)
            // Returning false keeps the caller from showing the notice now. It can still appear
            // later from the login callback.
            return false
        }
        return true
    }

    /**
     * 显示回收提示弹窗
     */
    private fun showRecycleNotice(data: RecycleAccountItem) {
        // Inflated with no parent, then attached to recyclePopUpsContent at the end of this
        // method.
        val view = LayoutInflater.from(this).inflate(R.layout.recyclers_notice, null)
        // Cancel clears and hides the overlay without any navigation.
        view.findViewById<TextView>(R.id.recyclers_notice_cancel).setOnClickListener {
            binding.recyclePopUpsContent.removeAllViews()
            binding.recyclePopUpsContent.run {
                visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.recyclers_notice_agree).setOnClickListener {
            binding.recyclePopUpsContent.removeAllViews()
            binding.recyclePopUpsContent.run {
                visibility = View.GONE
            }
            // Passes the item's app name, package name and account uin, plus the fixed value 2, to
            // the verification page.
            PageJumper.INSTANCE.openAccountExchangeVerifyWithUin(data.appName, data.pkgName, data.accountGameUin, 2)
        }

        val recyclerNotice = view.findViewById<TextView>(R.id.recycler_notice)
        // The notice body comes from ExchangeConfig, not from the layout.
        recyclerNotice.text = ExchangeConfig.getInstance().getRecycleNotice()

        // The overlay becomes visible only after the notice view has been added.
        binding.recyclePopUpsContent.run {
            addView(view)
            visibility = View.VISIBLE
        }
    }

    private fun showRecycleSuccessDialog() {
        /**
         * 显示回收成功弹窗
         */
        binding.recyclePopUpsContent.removeAllViews()
        // The overlay is cleared before this point, so only the success result is shown. The same
        // layout is reused for the failure result.
        val recycleSuccessRoot = LayoutInflater.from(this).inflate(R.layout.recycle_result_dialog, null)
        recycleSuccessRoot.findViewById<TextView>(R.id.recycle_result_dialog_txt_1)
            .setText(R.string.my_rights_game_recycle_success_title)
        recycleSuccessRoot.findViewById<TextView>(R.id.recycle_result_dialog_txt_2)
            .setText(R.string.my_rights_game_recycle_success_content)

        // Dismissing the result hides the overlay and reloads the list through the adapter.
        recycleSuccessRoot.findViewById<TextView>(R.id.recycle_result_dialog_btn).setOnClickListener {
            // remove pop up view
            binding.recyclePopUpsContent.removeAllViews()
            binding.recyclePopUpsContent.run {
                visibility = View.GONE
            }
            adapter.reload()
        }

        recycleSuccessRoot.findViewById<ImageView>(R.id.recycle_result_image)
            .setImageResource(R.drawable.icon_pop_recycle_success)

        binding.recyclePopUpsContent.apply {
            addView(recycleSuccessRoot)
            visibility = View.VISIBLE
        }
    }

    private fun showRecycleFailDialog() {
        /**
         * 显示回收失败弹窗
         */
        binding.recyclePopUpsContent.removeAllViews()
        // Uses the same layout as the success popup but with the failure title and image.
        val recycleFailRoot = LayoutInflater.from(this).inflate(R.layout.recycle_result_dialog, null)
        recycleFailRoot.findViewById<TextView>(R.id.recycle_result_dialog_txt_1)
            .setText(R.string.my_rights_game_recycle_fail_title)

        val recycleFailContent = recycleFailRoot.findViewById<TextView>(R.id.recycle_result_dialog_txt_2)
        // The failure message is a format string filled with the user's nickname.
        recycleFailContent.text = getString(R.string.my_rights_game_recycle_fail_content,
            UserInfoManager.getNickName())

        recycleFailRoot.findViewById<TextView>(R.id.recycle_result_dialog_btn).setOnClickListener {
            // remove pop up view
            binding.recyclePopUpsContent.removeAllViews()
            binding.recyclePopUpsContent.run {
                visibility = View.GONE
            }
            adapter.reload()
        }

        recycleFailRoot.findViewById<ImageView>(R.id.recycle_result_image)
            .setImageResource(R.drawable.icon_pop_recycle_fail)

        binding.recyclePopUpsContent.apply {
            addView(recycleFailRoot)
            visibility = View.VISIBLE
        }
    }

    /**
     * 显示回收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecycleAccountNoticeEvent(event: CommonEvents.RecycleAccountEvent?) {
        // A null event or a null item ends the handler with no UI change.
        val item: RecycleAccountItem = event?.item ?: return

        val info: UserInfo = UserInfoManager.getUserInfo()
        // A user who is not logged in gets the login dialog, and the phone check is skipped.
        if (!info.isLogined) {
            CommonDialog.showLoginDialog(this)
            return
        }

        // The notice appears here only if a phone number is already bound. Otherwise
        // checkPhoneBound handles the dialog.
        if (checkPhoneBound(item)) {
            showRecycleNotice(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRecycleSuccessPopupView(recycleSuccessPopupViewEvent: CommonEvents.RecycleSuccessPopupEvent) {
        // Only a successful recycle posts RefreshRecycleAmountEvent so other subscribers update
        // the amount; failure shows its popup and posts nothing.
        if (recycleSuccessPopupViewEvent.isSuccess) {
            showRecycleSuccessDialog()

            // 通知更新回收进度
            EventBus.getDefault().post(CommonEvents.RefreshRecycleAmountEvent())
        } else {
            showRecycleFailDialog()
        }
    }

    /**
     * 刷新回收小号列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRecycleGameList(recycleSuccessPopupViewEvent: CommonEvents.RecycleRecordRefreshEvent) {
        // Reloads the list whenever a record refresh event arrives, whatever the event holds.
        adapter.reload()
    }

    /**
     * Adds vertical gaps between list entries based on their position and whether they are group
     * headers.
     */
    class RecycleItemDecoration : RecyclerView.ItemDecoration() {

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // Iterates only the attached, visible children, so i == 0 is the top visible child,
            // not data position 0.
            val childCount: Int = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                val left: Int = child.left - params.leftMargin
                val top: Int = child.bottom + params.bottomMargin
                val right: Int = child.right + params.rightMargin
                // The rect starts at the child's bottom margin and is 15dp tall for the first
                // visible child and 10dp for the others.
                val bottom: Int = top + DimenUtils.dpToPx(AppContext.getContext(), if (i == 0) 15f else 10f)
                val mPaint = Paint()
                mPaint.color = Color.TRANSPARENT
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A negative pos, or one at or past getData().size, gets no offset. These returns keep every
            // getData()[pos] lookup below in range.
            var pos = parent.getChildAdapterPosition(view)
            if (pos < 0) {
                return
            }

            // Casting assumes the RecyclerView's adapter is a BaseQuickAdapter; any other adapter
            // type throws ClassCastException.
            val adapter: BaseQuickAdapter<*, *> = parent.adapter as BaseQuickAdapter<*, *>
            if (pos >= adapter.getData().size) {
                return
            }

            // Example with data [Group, Item, Item, Group, Item]: position 0 gets top 15dp,
            // position 2 gets bottom 10dp because position 3 is a group, and position 4 gets
            // bottom 10dp as the last entry.
            if (adapter.getData()[pos] is RecycleAccountGroup
                && pos == 0
            ) {
                outRect.top = DimenUtils.dpToPx(AppContext.getContext(), 15f)
            }

            // Both bottom rules set the same 10dp, so an item that matches both still gets 10dp.
            if (pos == adapter.getData().size - 1) {
                // 最后一个item要和父view底部留10dp间距
                outRect.bottom = DimenUtils.dpToPx(AppContext.getContext(), 10f)
            }

            // 判断下一个item是否有头部，有则当前要加上底部分割的高度10dp
            pos += 1
            if (pos < adapter.getData().size
                && adapter.getData()[pos] is RecycleAccountGroup
            ) {
                outRect.bottom = DimenUtils.dpToPx(AppContext.getContext(), 10f)
            }
        }
    }

    /**
     * A single shared listener instance; it opens the recycle rule URL with an empty title and
     * reports an analytics event with a fixed id.
     */
    private object OpenLinkClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            PageJumper.openWebPage(AppContext.getContext(), "", AppUrls.recoverRuleUrl)
            Analytics.getInstance().newEvent().report(202197)
        }
    }
}
