/*
 * Shows the list of account-recycle records and lets the user redeem a recycled account. The
 * activity binds the layout and attaches itself to an ExchangePresenter. The paged adapter then
 * asks the presenter for each page through its request listener. Tapping an item's redemption
 * button stores that record, shows a confirm dialog with the price, then shows a loading dialog
 * and asks the presenter to redeem. The result comes back as an AccountRedemptionEvent over
 * EventBus on the main thread, which closes the loading dialog and opens a success, recharge or
 * error dialog.
 */
package com.ll.llgame.module.game_recycle.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.proto.ExchangeLogs
import com.common.proto.core.MvpView
import com.chad.library.a.a.d.RowStatusView
import com.chad.library.a.a.BaseViewHolder
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.chad.library.a.a.OnRequestDataListener
import com.chad.library.a.a.BaseQuickAdapter
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.R
import com.ll.llgame.init.PageJumper
import com.ll.llgame.databinding.ActivityRecycleRecordBinding
import com.ll.llgame.helper.PriceFormat
import com.ll.llgame.module.common.event.CommonEvents
import com.ll.llgame.module.exchange.adapter.ExchangeRecordAdapter
import com.ll.llgame.module.exchange.contract.ExchangeContract
import com.ll.llgame.module.exchange.presenter.ExchangePresenter
import com.ll.llgame.module.main.model.RecycleRecordData
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.CommonDialogConfig
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 帐号回收--记录页
 */
class GameRecycleRecordActivity : BaseActivity(), ExchangeContract.View {

    /**
     * Set in initPresenter, which runs before the adapter's request listener is installed, because
     * that listener calls it for every page.
     */
    lateinit var mPresenter: ExchangeContract.Presenter
    lateinit var mAdapter: BaseQuickAdapter<*, *>
    lateinit var binding: ActivityRecycleRecordBinding
    /**
     * Assigned only when an item's child view is clicked. reportRedeemSuccess reads it, so using
     * it before any click throws UninitializedPropertyAccessException.
     */
    lateinit var curRedemptionData: RecycleRecordData
    /**
     * Created on the first confirmed redemption and reused afterwards, so repeated redemptions do
     * not stack new loading dialogs.
     */
    var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecycleRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    
        // Order matters: the presenter must exist before setupRecyclerView wires page requests to
        // it, and EventBus registration comes last so redemption results only arrive once the
        // views are ready.
        setupTitleBar()
        setupTopTips()
        initPresenter()
        setupRecyclerView()
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the destroyed activity no longer receives
        // redemption events.
        EventBus.getDefault().unregister(this)
    }

    private fun setupRecyclerView() {
        val context: Context = this@GameRecycleRecordActivity
        with(binding.fragmentExchangeRecordRcyView) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Adds spacing per item position; see ItemSpaceDecoration.
            addItemDecoration(ItemSpaceDecoration())
        }
        mAdapter = ExchangeRecordAdapter().apply {
            val emptyView = RowStatusView()
            emptyView.init(context)
            emptyView.setEmptyText("暂无回收记录~")
            setStatusView(emptyView)
            // Paging is delegated to the presenter: page and pageSize pass through unchanged, and
            // the presenter is expected to complete the adapter's callback.
            setOnRequestDataListener(object : OnRequestDataListener<com.chad.library.a.a.c.BaseData> {
                override fun onRequestData(page: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<com.chad.library.a.a.c.BaseData>) {
                   mPresenter.requestRecordList(page, pageSize, callback)
                }
            })
        }
        
        // Needs mAdapter to be assigned already, so it runs after the adapter is built and before
        // it is attached to the list.
        setupItemClick()
        
        binding.fragmentExchangeRecordRcyView.adapter = mAdapter
    }

    private fun initPresenter() {
        mPresenter = ExchangePresenter()
        mPresenter.attachView(this)
    }


    private fun setupTitleBar() {
        binding.titleBar.applyDefaultStyle()
        binding.titleBar.setTitle("")
        binding.titleBar.setLeftImgOnClickListener(View.OnClickListener { onBackPressed() })
    }

    private fun setupTopTips() {
        binding.exchangeRecordTopTips.setText(R.string.redemption_tips)
        // Only the tips text is shown in the top area; its button stays hidden.
        binding.exchangeRecordTopBtn.visibility = View.GONE
        binding.exchangeRecordTopLayout.visibility = View.VISIBLE
    }

    private fun setupItemClick() {
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The position indexes the adapter's data list, and each item is cast to
                // RecycleRecordData. The record is kept for later use by reportRedeemSuccess.
                curRedemptionData = quickAdapter.getData()[position] as RecycleRecordData
                when (view.id) {
                    R.id.record_item_btn_redemption -> {
                        showRedemptionDialog(curRedemptionData.recycleLog)
                        // Event 202200 is reported when the button is tapped, before the user
                        // confirms.
                        Analytics.getInstance().newEvent().put("appName", curRedemptionData.recycleLog.softData.base.appName)
                            .put("pkgName", curRedemptionData.recycleLog.softData.base.pkgName)
                            .report(202200)
                    }
                }
            }
        })
    }

    private fun resetAdapter() {
        mAdapter.reload()
    }

    private fun showRedemptionDialog(recycleLog: ExchangeLogs.RecycleLog?) {
        // A record without a recycle log opens no dialog.
        if (recycleLog == null) return
        showRedeemConfirmDialog(recycleLog)
    }
    
    private fun showRedeemConfirmDialog(recycleLog: ExchangeLogs.RecycleLog) {
        // The message begins with the price formatted by PriceFormat.format(price, 2).
        val msg =  "${PriceFormat.format(recycleLog.price, 2)}，是否确认赎回？"
        CommonDialog.show(
            getString(R.string.tips),
            msg,
            getString(R.string.ok),
            getString(R.string.cancel),
            object : CommonDialogConfig.CommonDialogListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    // Reuses the existing loading dialog if one was already created.
                    if (loadingDialog == null) {
                        loadingDialog = CommonDialog.showLoadingDialog(this@GameRecycleRecordActivity)
                    } else {
                        loadingDialog?.show()
                    }
                    // No result is returned here. The outcome arrives later through
                    // onAccountRedemptionEvent.
                    mPresenter.requestRedemption(recycleLog.id)
                }

                override fun onCancel(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
    }

    override fun dismissLoadingDialog() {
        // Called from onAccountRedemptionEvent and also exposed to the presenter through the view
        // contract.
        loadingDialog?.dismiss()
    }

    override fun reportRedeemSuccess() {
        // Event 202201 reuses the last clicked record, so it describes whichever item was tapped
        // most recently.
        Analytics.getInstance().newEvent().put("appName", curRedemptionData.recycleLog.softData.base.appName)
            .put("pkgName", curRedemptionData.recycleLog.softData.base.pkgName)
            .report(202201)
    }

    override fun getBaseView(): MvpView {
        return this
    }

    /**
     * 赎回成功弹框
     */
    private fun showRedeemSuccessDialog(msg: String) {
        // There is no cancel label, so only confirm acts. Confirm broadcasts a
        // RecycleRecordRefreshEvent for other listeners and also reloads this list.
        CommonDialog.show(
            getString(R.string.tips), msg,
            getString(R.string.ok), null,
            object : CommonDialogConfig.CommonDialogListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    EventBus.getDefault().post(CommonEvents.RecycleRecordRefreshEvent())
                    resetAdapter()
                }

                override fun onCancel(dialog: Dialog, context: Context) {
                }
            })
    }

    /**
     * 赎回失败弹框
     */
    private fun showRedeemFailDialog(msg: String) {
        // Uses RecycleDialogCancelListener, whose confirm path opens recharge.
        CommonDialog.show(
            getString(R.string.tips),
            msg,
            "",
            getString(R.string.cancel), RecycleDialogCancelListener())
    }

    /**
     * 赎回错误弹框
     */
    private fun showRedeemErrorDialog(msg: String) {
        // Both buttons reload the list. Confirm also opens the guide page through the application
        // context.
        CommonDialog.show(
            getString(R.string.tips), msg,
            "", getString(R.string.cancel),
            object : CommonDialogConfig.CommonDialogListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    resetAdapter()
                    PageJumper.openGuidePage(AppContext.getContext(), "")
                }

                override fun onCancel(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    resetAdapter()
                }
            })
    }

    /**
     * 赎回结果回调监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountRedemptionEvent(event: CommonEvents.AccountRedemptionEvent?) {
        // A null event is ignored and leaves any loading dialog showing.
        if (event == null) return
        dismissLoadingDialog()
        // Success goes to the success dialog, code 1015 goes to the recharge dialog, and anything
        // else goes to the error dialog. In each branch a null msg throws a NullPointerException
        // through !!.
        if (event.isSuccess) {
            //成功
            showRedeemSuccessDialog(event.msg!!)
        } else if (event.code == 1015) {
            //充值
            showRedeemFailDialog(event.msg!!)
        } else {
            //错误
            showRedeemErrorDialog(event.msg!!)
        }
    }


    /**
     * Spacing by adapter position: the first item gets 15dp on top and 10dp below, the last item
     * gets 15dp below, and the rest get 10dp below. For example, with 3 items, position 0 gets top
     * 15 and bottom 10, position 1 gets bottom 10, and position 2 gets bottom 15. With a single
     * item, the first branch wins, so it gets bottom 10.
     */
    class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Assumes the RecyclerView's adapter is a BaseQuickAdapter; any other adapter type
            // makes this cast throw.
            val adapter = parent.adapter as BaseQuickAdapter<*, *>
            if (position == 0) {
                outRect.top = DimenUtils.dpToPx(AppContext.getContext(), 15f)
                outRect.bottom = DimenUtils.dpToPx(AppContext.getContext(), 10f)
            } else if (position == adapter.getItemCount() - 1) {
                outRect.bottom = DimenUtils.dpToPx(AppContext.getContext(), 15f)
            } else {
                outRect.bottom = DimenUtils.dpToPx(AppContext.getContext(), 10f)
            }
        }

    }

    /**
     * Confirm dismisses the dialog and opens recharge through PageJumper's login-checked entry.
     * Cancel only dismisses.
     */
    class RecycleDialogCancelListener : CommonDialogConfig.CommonDialogListener {
        override fun onConfirm(dialog: Dialog, context: Context) {
            dialog.dismiss()
            PageJumper.rechargeWithLoginCheck(context, null)
        }

        override fun onCancel(dialog: Dialog, context: Context) {
            dialog.dismiss()
        }
    }


    
}
