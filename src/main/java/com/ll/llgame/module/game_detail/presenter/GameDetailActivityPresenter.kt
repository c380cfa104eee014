/*
 * Requests a game's activity list page by page for the id of the stored SoftInfo, and passes the
 * response to ActivityRequestCallback wrapped in a RequestCallbackWrapper.
 */
package com.ll.llgame.module.game_detail.presenter

import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.ll.llgame.module.game_detail.contract.ActivityContract.ActivityCallback
import com.ll.llgame.module.game_detail.contract.ActivityContract.ActivityView
import com.ll.llgame.request.GameRequest
import com.common.data.GameInfo
import com.proto.model.net.RequestCallbackWrapper

class GameDetailActivityPresenter : ActivityView {

    private lateinit var softData: GameInfo.SoftInfo
    private var view: ActivityCallback? = null

    override fun setCallback(view: ActivityCallback) {
        this.view = view
    }

    override fun setSoftData(info: GameInfo.SoftInfo) {
        softData = info
    }

    /**
     * setSoftData must run first, because reading the lateinit softData before then throws. When
     * requestGameActivities returns false, the callback gets onLoadFailed at once.
     */
    override fun showActivities(pageIndex: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        if (!GameRequest.requestGameActivities(softData.id, pageIndex, pageSize, RequestCallbackWrapper(ActivityRequestCallback(callback), view?.getActivityData()))) {
            callback.onLoadFailed()
        }
    }

}
