/*
 * Loads a game's tradable accounts page by page. On the first page it puts a title row in front,
 * whose sell and recycle buttons depend on flags computed in setSoftData. Callers must set the
 * soft data before showExchanges, since every read uses softData!!. Results go to the load
 * callback passed with each call, while sell and recycle state is reported through a
 * ForwardingListener that setCallback creates and refreshExchanges detaches. The response handlers
 * read the listener field only when a response arrives, so detaching it or calling setCallback
 * again also affects replies to requests already in flight.
 */
package com.ll.llgame.module.game_detail.presenter

import android.view.View
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.R
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.exchange.request.ExchangeRequest
import com.ll.llgame.module.game_detail.adapter.data.TitleData
import com.ll.llgame.module.game_detail.contract.ExchangeContract
import com.ll.llgame.module.game_detail.contract.ExchangeContract.ExchangeCallback
import com.ll.llgame.module.game_detail.contract.ExchangeContract.ExchangeView
import com.ll.llgame.module.main.data.AccountItemData
import com.proto.model.AccountExchangeData
import com.proto.model.GameInfo
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils

class GameDetailExchangePresenter : ExchangeView {

    private var softData: GameInfo.SoftInfo? = null
    /**
     * Holds the current ForwardingListener. It is null until setCallback runs, and while it is
     * null, state reports are skipped.
     */
    private var listener: ForwardingListener? = null

    //游戏详情回购的总开关
    private var recyclable = false
    //游戏详情出售的总开关
    private var sellable = false

    /**
     * Each call builds a new listener, so the latest callback replaces the earlier one for every
     * later report.
     */
    override fun setCallback(callback: ExchangeContract.ExchangeCallback) {
        listener = ForwardingListener()
        listener!!.setDelegate(callback)
    }

    /**
     * Only cuts the listener off from its delegate and loads nothing itself. State reports are
     * dropped until setCallback is called again.
     */
    override fun refreshExchanges() {
        if (listener != null) {
            listener!!.clearDelegate()
        }
    }

    override fun setSoftData(info: GameInfo.SoftInfo) {
        softData = info
        sellable = softData!!.canSell
        // Recycling needs all four conditions: canRecycle, a positive ratio, and both discounts at
        // least 1.0. For example, ratio 0.8 with chargeDiscount 0.9 gives false, while ratio 0.8
        // with both discounts at 1.0 gives true.
        recyclable = softData!!.canRecycle
                && softData!!.recycleInfo.ratio > 0
                && softData!!.discount.firstChargeDiscount >= 1.0f && softData!!.discount.chargeDiscount >= 1.0f
    }

    override fun showExchanges(pageIndex: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        if (!ExchangeRequest.requestGameAccounts(softData!!.id, pageIndex, pageSize, object: RequestCallback {
                    override fun onSuccess(result: RequestResult) {
                        if (result.data == null) {
                            onFailure(result)
                        } else {
                            val rsp = result.data as AccountExchangeData.AccountExchangeProto
                            if (rsp.result == 0) {
                                val itemDataList: MutableList<Any> = ArrayList()
                                rsp.accountListRes.accountsList.forEach {
                                    // Each account gets a fixed source label and 15dp left and
                                    // right margins, converted to pixels.
                                    itemDataList.add(AccountItemData().setAccount(it).setSource("游戏详情页")
                                            .setMarginLeft(DimenUtils.dp2px(AppContext.getContext(), 15.0f))
                                            .setMarginRight(DimenUtils.dp2px(AppContext.getContext(), 15.0f)))
                                }
                                // Only the first page decides the header. A non-empty first page
                                // gets the title row and onExchangeDone, while an empty one
                                // reports onStateChanged with both flags instead.
                                if (pageIndex == 0) {
                                    if (itemDataList.size > 0) {
                                        val title = TitleData()
                                        title.setTitle("小号交易")
                                        title.setPaddingBottom(DimenUtils.dp2px(AppContext.getContext(), 5.0f))
                                        val sellSub = TitleData.SubButton()
                                        sellSub.setText("卖号")
                                        // The click handler reads softData at click time, so it
                                        // uses whatever SoftInfo is stored at that moment.
                                        sellSub.setOnClickListener(View.OnClickListener {
                                            PageJumper.openAccountForSaleById(softData!!.id)
                                            Analytics.getInstance().newEvent()
                                                    .put("appName", softData!!.base.appName)
                                                    .put("pkgName", softData!!.base.pkgName)
                                                    .send(201745)
                                        })
                                        // When both flags are false, the title is still added, but
                                        // without any sub button.
                                        if (sellable) {
                                            title.setFirstSub(sellSub)
                                        }

                                        if (recyclable) {
                                            val recycleSub = TitleData.SubButton()
                                            // The ratio becomes a whole percent by truncation
                                            // (0.855 gives 85), which fills the format argument of
                                            // the string resource.
                                            recycleSub.setText(AppContext.getApplication().getString(R.string.game_detail_sub_recycle_title, (softData!!.recycleInfo.ratio * 100).toInt()))
                                            recycleSub.setOnClickListener(View.OnClickListener {
                                                PageJumper.openAccountForRecycleById(softData!!.id)
                                                Analytics.getInstance().newEvent()
                                                        .put("appName", softData!!.base.appName)
                                                        .put("pkgName", softData!!.base.pkgName)
                                                        .send(201747)
                                            })
                                            // The recycle button takes the second slot only when
                                            // the sell button already holds the first; otherwise
                                            // it moves up to the first slot.
                                            if (title.getFirstSub() != null) {
                                                title.setSecondSub(recycleSub)
                                            } else {
                                                title.setFirstSub(recycleSub)
                                            }
                                            // This event is sent when the button is built for a
                                            // first page, not when it is clicked.
                                            Analytics.getInstance().newEvent()
                                                    .put("appName", softData!!.base.appName)
                                                    .put("pkgName", softData!!.base.pkgName)
                                                    .send(201746)
                                        }
                                        itemDataList.add(0, title)

                                        if (listener != null) {
                                            listener!!.onExchangeDone()
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener!!.onStateChanged(sellable, recyclable)
                                        }
                                    }
                                }

                                // Later pages and an empty first page still report success,
                                // possibly with an empty list.
                                callback.onLoadSucceed(itemDataList)
                            } else {
                                // A non-zero result code is a failure too.
                                onFailure(result)
                            }
                        }
                    }

                    // A failed first page reports the flags just as an empty one does; a failed
                    // later page only reports onLoadFailed.
                    override fun onFailure(result: RequestResult) {
                        if (pageIndex == 0 && listener != null) {
                            listener!!.onStateChanged(sellable, recyclable)
                        }
                        callback.onLoadFailed()
                    }

                    override fun onProgress(current: Int, total: Int) {}
                })) {
            // Reached when requestGameAccounts returns false, and handled the same way as
            // onFailure.
            if (pageIndex == 0 && listener != null) {
                listener!!.onStateChanged(sellable, recyclable)
            }
            callback.onLoadFailed()
        }
    }

    /**
     * Sits between this presenter and the caller's ExchangeCallback. Calls are forwarded while a
     * delegate is set and silently dropped after clearDelegate.
     */
    inner class ForwardingListener: ExchangeCallback {
        private var delegate: ExchangeCallback? = null

        fun setDelegate(delegate: ExchangeCallback) {
            this.delegate = delegate
        }

        fun clearDelegate() {
            if (delegate != null) {
                delegate = null
            }
        }

        override fun onStateChanged(sellable: Boolean, recyclable: Boolean) {
            delegate?.onStateChanged(sellable, recyclable)
        }

        override fun onExchangeDone() {
            delegate?.onExchangeDone()
        }
    }
}
