/*
 * Loads one page of an inner game list through RecommendApi and turns the proto response into
 * adapter rows. loadData starts the request with a RequestCallback. On a code-0 response, that
 * callback first pushes the list title and action type into the view. It then builds an optional
 * top image row, an optional top description row and one GameItem per game, and hands the rows to
 * the load callback. Each GameItem carries two click listeners that report analytics events with
 * the list title and the game's app and package names.
 */
package com.ll.llgame.module.inner_game_list.presenter

import android.view.View
import com.GPXX.Proto.LiuMaoData
import com.proto.model.net.RequestCallbackWrapper
import com.proto.model.net.RequestResult
import com.proto.model.net.RequestCallback
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.request.RecommendApi
import com.ll.llgame.module.inner_game_list.data.TopDescItem
import com.ll.llgame.module.inner_game_list.data.TopImageItem
import com.ll.llgame.module.main.model.GameItem

class InnerGameListPresenter(view: InnerGameListContract.View) : InnerGameListContract.Presenter {

    /**
     * The contract view passed in at construction. onSuccess calls setTitle and setActionType on
     * it, and its host is handed to RequestCallbackWrapper with each request.
     */
    var view: InnerGameListContract.View = view
        get() = field

    /**
     * Every outcome ends in exactly one call on onLoadDataCompleteCallback. onLoadSucceed(list) is
     * used only for a response with code 0. onLoadFailed() is used for missing data, a non-zero code, onFailure, or
     * when the request is not started.
     */
    override fun loadData(id: Long, recomListType: Int, pageSize: Int, onLoadDataCompleteCallback: OnLoadDataCompleteCallback<out Any>) {
        // When getInnerGameList returns false, no callback will come, so the onLoadFailed() call is
        // made right away below.
        if (!RecommendApi.getInnerGameList(id, recomListType, pageSize, RequestCallbackWrapper(object : RequestCallback {
                    // Progress updates are ignored; only success and failure reach the load
                    // callback.
                    override fun onProgress(progress: Int, total: Int) {
                    }

                    override fun onSuccess(r: RequestResult?) {
                        // A null result, or a result with null data, goes through onFailure, so it
                        // ends in onLoadFailed like any other failure.
                        if (r?.data == null) {
                            onFailure(r)
                            return
                        }
                        // The data is cast without a check, so a payload of another type throws
                        // ClassCastException here instead of reaching onFailure.
                        val response = r.data as LiuMaoData.LiuMaoDataProto

                        if (response.code == 0) {
                            val list = ArrayList<Any>()
                            val innerGameList = response.res

                            // Title and action type are set before the rows are built, so they
                            // change even when the page has no games.
                            view.setTitle(innerGameList.title)
                            view.setActionType(innerGameList.type)

                            val gameCount = response.res.gameInfoCount
                            // With zero games the list stays empty even on the first page, and no
                            // top image or description is added. onLoadSucceed(list) still gets that empty
                            // list.
                            if (gameCount > 0) {
                                // 第一页时添加topImage、topDesc
                                if (recomListType == 0) {
                                    val topImage = response.res.topImage
                                    // isNotBlank skips empty and whitespace-only values, so a page
                                    // with an image URL and a blank description gets only the
                                    // image row ahead of the games.
                                    if (topImage.isNotBlank()) {
                                        list.add(TopImageItem().apply {
                                            setImageUrl(topImage)
                                        })
                                    }
                                    val topDesc = response.res.topDesc
                                    if (topDesc.isNotBlank()) {
                                        list.add(TopDescItem().apply {
                                            text = topDesc
                                        })
                                    }
                                }

                                // Row style follows the list type: type 2 gives style 1, and every
                                // other type, such as 0 or 3, gives style 4. The same style
                                // applies to every game on the page.
                                val style = if (response.res.type == 2) 1 else 4
                                for (i in 0 until gameCount) {
                                    val gameInfo = response.res.getGameInfo(i)
                                    val item = GameItem(gameInfo.game).apply {
                                        setStyle(style)
                                        setRank(gameInfo.rank)
                                        setOnItemClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                // The listener reads response.res.title and the
                                                // captured gameInfo when clicked, so each row
                                                // reports its own game. The row click and the button
                                                // click report different event ids.
                                                Analytics.getInstance().newEvent()
                                                        .put("page", response.res.title)
                                                        .put("appName", gameInfo.game.base.appName)
                                                        .put("pkgName", gameInfo.game.base.pkgName)
                                                        .report(201566)
                                            }
                                        })
                                        setOnButtonClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                Analytics.getInstance().newEvent()
                                                        .put("page", response.res.title)
                                                        .put("appName", gameInfo.game.base.appName)
                                                        .put("pkgName", gameInfo.game.base.pkgName)
                                                        .report(201567)
                                            }
                                        })
                                    }

                                    list.add(item)
                                }
                            }
                            (onLoadDataCompleteCallback as OnLoadDataCompleteCallback<Any>).onLoadSucceed(list)
                        } else {
                            // Any non-zero code is treated as a failure.
                            onFailure(r)
                        }
                    }

                    // The RequestResult is ignored here, so no error detail reaches the load
                    // callback.
                    override fun onFailure(r: RequestResult?) {
                        onLoadDataCompleteCallback.onLoadFailed()
                    }
                }, view.host)))
            onLoadDataCompleteCallback.onLoadFailed()
    }
}
