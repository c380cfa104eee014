/*
 * Loads pages of the home game list and splits each response into two sections, a new-server
 * section and an all-games section, each led by a SectionItem header. attachView wraps the
 * contract view in a HomeViewBinder whose MvpView is passed to RequestCallbackWrapper, so
 * attachView must run before loadData. GameListCallback builds the rows for one response and
 * shares headerItem and allGamesItem with the presenter. These keep each header from being added
 * twice across pages until a tab-0 response clears them. Item clicks, the more link and some
 * download-button states report analytics events tagged with the category name for the list id.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.GPXX.Proto.LiuLiuXData
import com.common.proto.core.MvpView
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestCallbackWrapper
import com.proto.model.net.RequestResult
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.request.RecommendApi
import com.ll.llgame.core.init.CategoryNames
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.main.contract.ListContract
import com.ll.llgame.module.main.model.GameItem
import com.ll.llgame.module.main.data.SectionItem
import com.ll.llgame.view.widget.download.DownloadProgressBar.DownloadProgressListener
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils

class HomePresenter : ListContract.Presenter {

    /**
     * Null until attachView runs; loadData dereferences it with !!, so calling loadData first
     * throws NullPointerException.
     */
    private var view: HomeViewBinder? = null
    /**
     * Header rows already handed to the adapter; while a header is non-null, later pages skip
     * adding it again. Both are cleared when a response arrives for tab 0.
     */
    private var headerItem: SectionItem? = null
    private var allGamesItem: SectionItem? = null

    /**
     * Each call creates a fresh binder, replacing any earlier one; the presenter does not keep the
     * passed view itself.
     */
    override fun attachView(view: ListContract.View) {
        this.view = HomeViewBinder()
        this.view!!.bindView(view)
    }

    /**
     * recomListType becomes the callback's tab, which decides whether the section headers are
     * reset.
     */
    override fun loadData(id: Long, recomListType: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<out Any>) {
        // When getHomeList returns false, no callback will come, so callback.onLoadFailed() is called at
        // once.
        if (!RecommendApi.getHomeList(id, recomListType, pageSize, RequestCallbackWrapper(GameListCallback(recomListType, id, pageSize, callback), this!!.view!!.mvpView)))
            callback.onLoadFailed()
    }

    /**
     * Only forwards getMvpView to the bound view. That call throws if bindView was never run,
     * which attachView always does right after creating the binder.
     */
    inner class HomeViewBinder : ListContract.View {

        private var mView: ListContract.View? = null

        fun bindView(view: ListContract.View) {
            mView = view
        }

        override fun getMvpView(): MvpView {
            return mView!!.mvpView
        }
    }

    inner class GameListCallback internal constructor(private val tab: Int, private val id: Long, private val pageSize: Int, private val adapter: OnLoadDataCompleteCallback<out Any>) : RequestCallback {

        override fun onSuccess(r: RequestResult?) {
            if (r?.data == null) {
                onFailure(r)
                return
            }
            val response = r.data as LiuLiuXData.LiuLiuXDataProto
            if (response.code == 0) {
                // Tab 0 is treated as a fresh start: clearing the headers makes this response add
                // both section headers again.
                if (tab == 0) {
                    headerItem = null
                    allGamesItem = null
                }
                // Counts only new-server games; all-games rows are not counted.
                var count = 0
                val items = ArrayList<Any>()

                // 今日新服
                if (response.res.newServerCount > 0) {
                    if (headerItem == null) {
                        headerItem = SectionItem().apply {
                            title = "今日新服"
                            // The more link appears only when exactly 5 new-server games arrive; 4
                            // or 6 games give a header with no link.
                            showMore = response.res.newServerCount == 5
                            if (showMore) {
                                setOnMoreClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        // Opens the common category game list with the callback's
                                        // id and this header's title, using qualified references
                                        // to pick each one.
                                        PageJumper.openCommonCategoryGameList(this@GameListCallback.id, this@apply.title)
                                        Analytics.getInstance().newEvent()
                                                .put("categoryName", CategoryNames.get().getName(this@GameListCallback.id))
                                                .report(201547)
                                    }
                                })
                            }
                        }
                        // The header goes into this page's items only on the call that creates it,
                        // ahead of the games.
                        items.add(headerItem!!)
                    }

                    for (openGameData in response.res.newServerList) {
                        val newServerGameItem = GameItem(openGameData).setOnItemClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                Analytics.getInstance().newEvent()
                                        .put("appName", openGameData.base.appName)
                                        .put("pkgName", openGameData.base.pkgName)
                                        .put("title", "今日新服")
                                        .put("categoryName", CategoryNames.get().getName(id))
                                        .report(201540)
                            }
                        }).setDownloadListener(object : DownloadProgressListener {
                            // Three download statuses map to report ids; any other status yields
                            // -1 and nothing is reported.
                            override fun onClick(status: Int) {
                                val analyticsId: Int
                                if (status == 2002)
                                    analyticsId = 201539
                                else if (status == 2001)
                                    analyticsId = 201541
                                else if (status == 2005)
                                    analyticsId = 201542
                                else
                                    analyticsId = -1
                                if (analyticsId != -1) {
                                    Analytics.getInstance().newEvent()
                                            .put("appName", openGameData.base.appName)
                                            .put("pkgName", openGameData.base.pkgName)
                                            .put("title", "今日新服")
                                            .put("categoryName", CategoryNames.get().getName(id))
                                            .report(analyticsId)
                                }
                            }
                        })
                        items.add(newServerGameItem)
                        count++
                    }
                }

                // 全部游戏
                if (count < pageSize) {
                    if (response.res.allGamesCount > 0) {
                        if (allGamesItem == null) {
                            allGamesItem = SectionItem().apply {
                                title = "全部游戏"
                                // The margin is 25dp when the section starts the first page with
                                // no new-server rows above it, else 15dp. It is fixed when the
                                // header is created, since the header is built only once per
                                // reset.
                                topMargin = if ((tab == 0 && count == 0)) DimenUtils.dpToPx(AppContext.getContext(), 25f) else DimenUtils.dpToPx(AppContext.getContext(), 15f)
                            }
                            items.add(allGamesItem!!)
                        }

                        // All-games rows follow the header, if it was added now, and are appended
                        // after any new-server rows.
                        for (softData in response.res.allGamesList) {
                            val item = GameItem(softData).setOnItemClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    Analytics.getInstance().newEvent()
                                            .put("appName", softData.base.appName)
                                            .put("pkgName", softData.base.pkgName)
                                            .put("title", "全部游戏")
                                            .put("categoryName", CategoryNames.get().getName(id))
                                            .report(201540)
                                }
                            }).setDownloadListener(object : DownloadProgressListener {
                                // Same status-to-id mapping as the new-server download listener,
                                // written as a when.
                                override fun onClick(status: Int) {
                                    val analyticsId: Int
                                    when (status) {
                                        2001 -> analyticsId = 201541
                                        2002 -> analyticsId = 201539
                                        2005 -> analyticsId = 201542
                                        else -> analyticsId = -1
                                    }
                                    if (analyticsId != -1) {
                                        Analytics.getInstance().newEvent()
                                                .put("appName", softData.base.appName)
                                                .put("pkgName", softData.base.pkgName)
                                                .put("title", "全部游戏")
                                                .put("categoryName", CategoryNames.get().getName(id))
                                                .report(analyticsId)
                                    }
                                }
                            })

                            items.add(item)
                        }
                    }
                }

                // items may be empty here, for example on a later page whose headers already exist
                // and that has no games. It is still passed with onLoadSucceed(items) rather than onLoadFailed().
                adapter.onLoadSucceed(items)
            } else
                onFailure(r)
        }

        /**
         * Any failure, including missing data and non-zero codes routed here from onSuccess, ends
         * in onLoadFailed; the result is ignored.
         */
        override fun onFailure(r: RequestResult?) {
            adapter.onLoadFailed()
        }

        /**
         * Progress is ignored.
         */
        override fun onProgress(progress: Int, total: Int) {

        }
    }
}
