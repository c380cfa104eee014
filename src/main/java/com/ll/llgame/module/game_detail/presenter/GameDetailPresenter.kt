/*
 * Drives a game detail screen through a chain of requests and pages its voucher list. onStart
 * fetches the user's rebate value to pick a tab, then fetches game data. Unless the chain started
 * with true, that soft info is passed to a soft data request, which fills the view, stores the
 * server's game id and app name, and hides loading. Voucher pages go through onPageLoaded: page 0
 * first fetches fund info into voucherInfo, then loadVouchers builds the list. gameId, pkgName and
 * appName are shared state set by onProgress, onNameChanged and the soft data response, so they
 * must be set before the requests that read them.
 */
package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import com.common.data.GameInfo
import com.game.proto.GameProto
import com.game.proto.VoucherProto
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult
import com.proto.model.net.RequestCallbackWrapper
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.request.RecommendApi
import com.ll.llgame.api.VoucherApi
import com.ll.llgame.module.game_detail.contract.DetailContract
import com.ll.llgame.module.game_detail.model.GameDetailApi
import com.ll.llgame.module.voucher.view.adapter.data.VoucherFundItem
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem
import com.ll.llgame.view.widget.adapter.data.EmptyItem
import com.xxlib.utils.log.Logger

class GameDetailPresenter(mView: DetailContract.DetailView) : DetailContract.DetailCallback {
    private val view = mView
    private val tag = "GameDetailPresenter"
    /**
     * Read by the rebate, game data and soft data requests; starts at 0 and is overwritten by the
     * id in the soft data response.
     */
    private var gameId: Long = 0
    private var pkgName = ""
    private var appName = ""
    /**
     * Fund item from the last fund fetch that held one; it is not reset when a later fetch fails
     * or returns no fund info, and only page 0 uses it.
     */
    private var voucherInfo: VoucherFundItem? = null


    override fun onProgress(gameId: Long) {
        this.gameId = gameId
    }

    /**
     * Starts the chain with false, so the game info and soft data requests follow the rebate
     * request.
     */
    override fun onStart() {
        onFavoriteChanged(false)
    }

    override fun onNameChanged(pkgName: String) {
        this.pkgName = pkgName
    }

    /**
     * Only page 0 fetches fund info first; later pages go straight to loadVouchers. Each sent fund
     * outcome, with or without fund info, a non-zero code or a failure, still ends in
     * loadVouchers, so the vouchers load even without the fund header.
     */
    override fun onPageLoaded(id: Long, page: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        if (page > 0) {
            loadVouchers(id, page, pageSize, callback)
            return
        }

        //load fund info
        val cancel = VoucherApi.fetchVoucherFund(id, object :
            RequestCallback {
            override fun onProgress(current: Int, total: Int) {

            }

            override fun onSuccess(result: RequestResult?) {
                if (result?.data == null) {
                    this.onFailure(result)
                    return
                }

                val response: VoucherProto.VoucherRes =
                    result.data as VoucherProto.VoucherRes
                if (response.code == 0) {
                    if (response.voucherFundInfoRes.hasFundInfo()) {
                        val r = response.voucherFundInfoRes
                        val info = r.fundInfo
                        voucherInfo = VoucherFundItem(info)
                    }

                    loadVouchers(id, page, pageSize, callback)
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: RequestResult?) {
                loadVouchers(id, page, pageSize, callback)
            }
        })

        // The request was not sent, so the callback's onLoadFailed() is called here, as on every
        // failure path.
        if (!cancel) {
            callback.onLoadFailed()
        }
    }

    /**
     * On page 0 the cached fund item goes first, then one VoucherItem per returned voucher, or an
     * EmptyItem when page 0 has none; a later page with no vouchers succeeds with an empty list.
     * Null data, a non-zero code, a failure or an unsent request ends in onLoadFailed.
     */
    fun loadVouchers(id: Long, page: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        val vouchers = mutableListOf<Any>()
        // Added before the request goes out: with page 0 and 3 vouchers the list is the fund item
        // followed by 3 VoucherItems.
        if (voucherInfo != null && page == 0) {
            vouchers.add(0, voucherInfo!!)
        }

        val cancel = VoucherApi.fetchVouchers(page, pageSize, id, object : RequestCallback {
            override fun onProgress(current: Int, total: Int) {

            }

            override fun onSuccess(result: RequestResult) {
                if (result.data == null) {
                    this.onFailure(result)
                    return
                }

                val response: VoucherProto.VoucherRes =
                    result.data as VoucherProto.VoucherRes
                if (response.code == 0) {
                    val result = response.gameVoucherRes
                    if (response.gameVoucherRes.vouchersCount > 0) {
                        result.vouchersList.forEach {
                            // appName stays empty until a soft data response sets it, and pkgName
                            // until onNameChanged runs.
                            vouchers.add(VoucherItem(1, it, appName, pkgName))
                        }

                        view.notifyDataChanged()

                        Analytics.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName)
                            .report(201752)
                    } else {
                        if (page == 0) {
                            vouchers.add(EmptyItem())
                            Analytics.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName)
                                .report(201751)
                        }
                    }
                    callback.onLoadSucceed(vouchers as List<Nothing>)
                    return
                }
                this.onFailure(result)
            }

            override fun onFailure(result: RequestResult) {
                callback.onLoadFailed()
            }
        })

        if (!cancel) {
            callback.onLoadFailed()
        }
    }

    /**
     * When b is true only the tab is chosen; when false the chain continues into loadGameInfo on
     * success, on failure and when the request is not sent. A sent request selects the rebate
     * value on a zero code and tab 0 on any other outcome; an unsent one selects no tab.
     */
    override fun onFavoriteChanged(b: Boolean) {
        val cancel = RecommendApi.fetchUserRebate(gameId, RequestCallbackWrapper(object :
            RequestCallback {
            override fun onProgress(current: Int, total: Int) {
            }

            override fun onSuccess(result: RequestResult?) {
                if (result?.data == null) {
                    this.onFailure(result)
                    return
                }

                val response: GameProto.GameRes = result.data as GameProto.GameRes
                if (response.code == 0) {
                    val reportResponse: GameProto.UserRebateRes =
                        response.userRebateRes
                    val reportInfo: GameInfo.UserRebateInfo =
                        reportResponse.userRebate
                    view.selectTab(reportInfo.rebate)
                    if (b) {
                        return
                    }

                    loadGameInfo()
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: RequestResult?) {

                view.selectTab(0)
                if (b) {
                    return
                }

                loadGameInfo()
            }

        }, view.getDetailData()))

        if (!cancel) {
            if (b) {
                return
            }

            loadGameInfo()
        }
    }

    /**
     * Always ends in requestSoftData: with the primary soft info when present, else the fallback
     * one, and with null on null data, a non-zero code, a failure or an unsent request.
     */
    private fun loadGameInfo() {
        val cancel = GameDetailApi.fetchGameData(
            pkgName,
            gameId,
            object : RequestCallback {
                override fun onSuccess(result: RequestResult?) {
                    if (result?.data == null) {
                        this.onFailure(result)
                        return
                    }

                    val response: GameProto.GameRes = result.data as GameProto.GameRes
                    if (response.code == 0) {
                        val softResult = response.softRes
                        val soft = if (softResult.hasSoftInfo()) softResult.softInfo else softResult.fallbackSoftInfo
                        requestSoftData(soft)
                    } else {
                        this.onFailure(result)
                    }
                }

                override fun onProgress(current: Int, total: Int) {
                }

                override fun onFailure(result: RequestResult?) {
                    requestSoftData(null)
                }

            })
        if (!cancel) {
            requestSoftData(null)
        }
    }

    /**
     * 请求app软件数据
     */
    private fun requestSoftData(soft: GameInfo.SoftDataEx?) {
        // soft is only passed on to showSoftDataEx; the soft data shown comes from this second
        // request.
        Logger.log(tag, "requestSoftData")
        val cancel = GameDetailApi.fetchSoftData(pkgName, gameId, RequestCallbackWrapper(object :
            RequestCallback {
            override fun onProgress(current: Int, total: Int) {

            }

            override fun onSuccess(result: RequestResult) {
                Logger.log(tag, "onSuccess")
                if (result.data == null) {
                    this.onFailure(result)
                    return
                }

                val response: GameProto.GameRes = result.data as GameProto.GameRes
                val group: GameProto.SoftGroup2? = response.softList
                // && binds tighter than ||, so this fails on a non-zero code, a null group, or a
                // group whose primary and backup lists are both empty.
                if (response.code != 0 || group == null || group.softInfoCount <= 0 && group.backupCount <= 0) {
                    this.onFailure(result)
                    return
                }

                // The first primary entry wins; with softInfoCount 0 and backupCount 2, the first
                // backup entry is used.
                val data = if (group.softInfoCount > 0) group.getSoftInfo(0) else group.getBackup(0)
                if (data == null) {
                    this.onFailure(result)
                    return
                }

                // gameId is replaced by the server's value, and later rebate and voucher requests
                // use it; the vouchers carry the game's name.
                gameId = data.id
                appName = data.base.appName
                view.showSoftDataEx(soft)
                view.showSoftData(data)
                view.hideLoading()
            }

            // Refreshes the view and shows the error, then only logs the server's error text; it
            // makes no further request.
            override fun onFailure(result: RequestResult) {
                Logger.log(tag, "onFailure")
                view?.run {
                    refresh()
                    showError()
                }
                if (result.data != null) {
                    val response: GameProto.GameRes = result.data as GameProto.GameRes
                    if (!TextUtils.isEmpty(response.errorMsg)) {
                        Logger.log(tag, "error msg : ${response.errorMsg}")
                    }
                } else {
                    Logger.log(tag, "error msg : object is null")
                }
            }
        }, view.getDetailData()))
        // An unsent request shows the error without the refresh that onFailure does.
        if (!cancel) {
            Logger.log(tag, "network not connected")
            view.showError()
        }
    }
}
