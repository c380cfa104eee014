/*
 * Loads one page of game recycle data and turns the response into list items for the recycle view.
 * loadRecycleList starts the request through ExchangeRequest, wrapping a RecycleCallback together
 * with the attached view's MvpView. RecycleCallback builds one RecycleAccountGroup for each
 * returned game, with a RecycleAccountItem for each of its phone entries, and passes the list to
 * the load callback. An empty first page yields a single RecycleExplainData instead. Without
 * attachView, the wrapper gets null in place of an MvpView.
 */
package com.ll.llgame.module.game_recycle.presenter

import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.common.proto.core.MvpView
import com.game.proto.AccountExchangeData
import com.proto.model.net.RequestCallbackWrapper
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult
import com.ll.llgame.init.AppContextHolder
import com.ll.llgame.module.exchange.model.RecycleAccountItem
import com.ll.llgame.module.exchange.model.RecycleAccountGroup
import com.ll.llgame.module.exchange.request.ExchangeRequest
import com.ll.llgame.module.game_recycle.contract.GameRecycleContract
import com.ll.llgame.module.game_recycle.data.RecycleExplainData
import com.ll.llgame.view.dialog.CommonDialog
import com.xxlib.utils.log.Logger
import java.util.ArrayList

/**
 * @description:游戏回收的Presenter
 **/
class GameRecyclePresenter {

    companion object {
        val TAG = "GameRecyclePresenter"
    }

    /**
     * ViewRef is created on the first attachView and then kept; later attaches only swap the view
     * it holds.
     */
    private var viewRef: ViewRef? = null

    fun attachView(view: GameRecycleContract.RecycleView) {
        if (viewRef == null) {
            viewRef = ViewRef()
        }
        viewRef!!.setView(view)
    }

    //加载回收详情列表
    fun loadRecycleList(start: Int, count: Int,
                        callback: OnLoadDataCompleteCallback<*>) {

        // A new list is made for each call and is filled only with this page's items.
        val datas = ArrayList<Any>()
        // start goes both to the request and to RecycleCallback, where 0 marks the first page.
        val c = ExchangeRequest.requestRecycleGameList(0, start, count, RequestCallbackWrapper(RecycleCallback(datas, start, callback), viewRef?.getMvpView()))
        // A false return counts as a failed load right away.
        if (!c) {
            callback.onLoadFailed()
        }
    }

    //回收的网络请求
    class RecycleCallback(
            private val list: ArrayList<Any>,
            private val page: Int,
            private val callback: OnLoadDataCompleteCallback<*>) : RequestCallback {

        override fun onSuccess(response: RequestResult?) {
            // A null response or payload goes to onFailure, which then reports a plain load
            // failure because there is no error code to check.
            if (null == response || null == response.data) {
                onFailure(response)
                return
            }
            val result = response.data as AccountExchangeData.AccountExchangeProto

            // A non-zero code also goes to onFailure with the response, so its errorCode can still
            // trigger the login dialog.
            if (result.code == 0) {
                val recyclePlan = result.recycleGameListRes

                // Two games with three and one phone entries give a list of two groups, holding
                // three items and one item.
                if (recyclePlan.softDataCount > 0) {

                    for (recyclePlanItem in recyclePlan.softDataList) {
                        val appRecycleItemData = RecycleAccountGroup()
                        appRecycleItemData.setGameInfo(recyclePlanItem)

                        //机型列表
                        for (phoneInfoItem in recyclePlanItem.phoneInfoList) {
                            // Every item carries its game's recycle ratio, thumbnail, package and
                            // app name, so it does not depend on its group for these.
                            val phoneInfoItemData = RecycleAccountItem().setAccountGameUin(phoneInfoItem)
                                    .setRecycleRatio(recyclePlanItem.softData.recycleInfo.ratio)
                                    //游戏图标
                                    .setIcon(recyclePlanItem.softData.base.thumbnail)
                            appRecycleItemData.addPhoneInfoItem(phoneInfoItemData.setPkgName(recyclePlanItem.softData.base.pkgName).setAppName(recyclePlanItem.softData.base.appName))
                        }

                        //app的数据，即游戏的数据
                        list.add(appRecycleItemData)
                    }

                } else {
                    // 如果是在第一页，需要将配置的东西加载进来
                    if (page == 0) {
                        //回收说明
                        list.add(RecycleExplainData())
                    }
                }
                Logger.log(TAG, "recycle Game is success")
                // The list is cast to fit the wildcard callback type, and an empty later page
                // succeeds with an empty list.
                callback.onLoadSucceed(list as List<Nothing>)
            } else {
                onFailure(response)
            }
        }

        override fun onFailure(response: RequestResult?) {
            // 错误码1001时弹出提示框
            if (response != null && response.errorCode == 1001) {
                // On this path onLoadFailed is not called, and the dialog is the only result.
                CommonDialog.showLoginInvalidDialog(AppContextHolder.getInstance().getContext())
                return
            }
            Logger.log(TAG, "recycle Game is failure")
            callback.onLoadFailed()
        }

        /**
         * Progress updates are ignored.
         */
        override fun onProgress(cur: Int, total: Int) {

        }

    }

    /**
     * Passes getMvpView through to the attached view, and holds no view until setView is called.
     */
    class ViewRef : GameRecycleContract.RecycleView {

        private var view: GameRecycleContract.RecycleView? = null

        override fun getMvpView(): MvpView {
            // Throws instead of returning null when no view is set or the view has no MvpView.
            return view?.getMvpView()!!
        }

        fun setView(view: GameRecycleContract.RecycleView) {
            this.view = view
        }
    }

}
