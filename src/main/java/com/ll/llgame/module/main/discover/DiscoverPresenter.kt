/*
 * Builds the discover page list for the main screen through two chained requests. loadList first
 * asks InitApi for init data, which may set or clear the new-user banner. Whatever the outcome, it
 * then asks RecommendApi for home data and turns that into an ordered list of rows handed to the
 * load callback. The new-user banner is state shared by both steps, so the discover request must
 * follow the init step. The view is reached through an inner wrapper that detachView empties.
 */
package com.ll.llgame.module.main.discover

import com.chad.library.a.a.c.BaseData
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.GPXX.Proto.LiuMaoData.LiuMaoDataProto
import com.common.proto.core.MvpView
import com.ll.llgame.R
import com.ll.llgame.api.InitApi
import com.ll.llgame.request.RecommendApi
import com.ll.llgame.module.common.event.CommonEvents
import com.ll.llgame.module.main.contract.MainContract
import com.ll.llgame.module.main.data.AdItemData
import com.ll.llgame.module.main.data.BannerAdapter
import com.ll.llgame.module.main.data.BannerGameData
import com.ll.llgame.module.main.data.EmptyData
import com.ll.llgame.module.main.data.ImportantGameData
import com.ll.llgame.module.main.data.QuickEntrancesData
import com.ll.llgame.module.main.data.RecommendCategoryData
import com.ll.llgame.module.main.data.RecommendModuleData
import com.ll.llgame.module.main.data.RecommendModuleNormalGameData
import com.ll.llgame.module.main.data.RecommendModuleTitleData
import com.ll.llgame.module.main.data.SectionItem
import com.proto.model.CategoryResponse
import com.proto.model.HomeData
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestCallbackWrapper
import com.proto.model.net.RequestResult
import com.veltevio.analytics.core.Analytics
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils
import com.xxlib.utils.log.Logger
import org.greenrobot.eventbus.EventBus

class DiscoverPresenter : MainContract.Presenter {
    /**
     * Set by attachView. detachView empties the wrapper's view but keeps the wrapper, so it stays
     * non-null for later requests.
     */
    private var viewWrapper: ViewWrapper? = null
    /**
     * Set or cleared only when init succeeds with code 0. If init fails, it keeps the value from
     * an earlier load, and loadDiscoverItems adds whatever it holds.
     */
    private var newUserBanner: AdItemData? = null

    override fun start() {
    }

    override fun attachView(view: MainContract.View) {
        viewWrapper = ViewWrapper().apply {
            setView(view)
        }
    }

    override fun detachView() {
        viewWrapper?.release()
    }

    /**
     * 根据快速入口创建Banner数据
     */
    private fun buildBannerAdapter(list: List<HomeData.QuickEntrance>?): BaseData? {
        // A null or empty list gives null, so the caller adds no banner row. Otherwise both
        // paddings use the same common_padding dimension, and item clicks go to the shared
        // TagClickListener.
        return if (!list.isNullOrEmpty()) {
            BannerAdapter().setHorizontalPadding(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.common_padding))
                    .setVerticalPadding(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.common_padding))
                    .setData(list)
                    .setOnItemClickListener(TagClickListener)
        } else {
            null
        }
    }

    /**
     * 构建游戏模块
     */
    private fun buildGameModules(list: List<CategoryResponse.Category>?): List<BaseData>? {
        // Null or empty input gives null rather than an empty list, so the caller adds nothing.
        if (list.isNullOrEmpty())
            return null
        val tempList = ArrayList<BaseData>()
        val count = list!!.size

        // index is the position in the server list, and index + 1 is the 1-based position given to
        // every listener and to count. Skipped categories therefore leave gaps: with three
        // categories where the second has appCount 0, the two modules get positions 1 and 3.
        for (index in 0 until count) {
            val category = list[index]
            val categoryId = category.id
            val title = category.name
            // Categories reporting no apps produce no module at all.
            if (category.appCount > 0) {
                val moduleData = RecommendModuleData()
                //设置标题
                moduleData.setTitle(
                        RecommendModuleTitleData()
                                .setName(category.name)
                                .setSubtitle(category.subtitle)
                                .setClickListener(ModuleTitleClickListener(categoryId, title, index + 1))
                )
                //数据
                val bannerList = ArrayList<BannerGameData>()
                val normalList = ArrayList<RecommendModuleNormalGameData>()
                val normalCount = category.appsList.size
                for (idx in 0 until normalCount) {
                    val soft = category.getApps(idx)
                    val appId = soft.id
                    val appName = soft.base.appName
                    val pkgName = soft.base.pkgName
                    // Only the first app, and only when it has vouchers, becomes the banner card.
                    // Every other app, including a first app without vouchers, goes to the normal
                    // list, so bannerList holds at most one entry.
                    if (idx == 0 && soft.voucherCount > 0) {
                        bannerList.add(
                                BannerGameData()
                                        .setSoft(soft)
                                        .setClickListener(BannerClickListener(appName, pkgName, appId, title, index + 1))
                                        .setProgressListener(BannerProgressListener(appName, pkgName, title, index + 1))
                        )
                    } else {
                        normalList.add(
                                RecommendModuleNormalGameData()
                                        .setSoft(soft)
                                        .setClickListener(NormalClickListener(appName, pkgName, appId, title, index + 1))
                                        .setProgressListener(NormalProgressListener(appName, pkgName, title, index + 1))
                        )
                    }
                }
                moduleData.setBannerList(bannerList)
                moduleData.setNormalList(normalList)
                moduleData.count = index + 1
                tempList.add(moduleData)
            }
        }
        return tempList
    }

    /**
     * 加载发现页面的数据
     * 接口：RecommendApi
     */
    private fun loadDiscoverItems(callback: OnLoadDataCompleteCallback<*>) {
        val listener = object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                // The payload is cast to LiuMaoDataProto. A non-zero code is handled as a failure.
                val liuMaoData = result.data as LiuMaoDataProto
                if (liuMaoData.code == 0) {
                    val homeData = liuMaoData.homeData
                    // Rows are added in a fixed order: banner, quick entrances, new-user banner,
                    // recommend slot, game modules, hot-category header with its list, then a
                    // trailing empty row. Any optional part that is absent is left out.
                    val tempList = ArrayList<BaseData>()
                    //banner
                    buildBannerAdapter(homeData.bannerList)?.let {
                        tempList.add(it)
                    }
                    //快速入口
                    if (homeData.entrancesCount > 0) {
                        tempList.add(QuickEntrancesData().setEntrances(homeData.entrancesList))
                    }
                    //新用户专享
                    newUserBanner?.let {
                        tempList.add(it)
                    }
                    //推荐位
                    if (homeData.hasRecommendData()) {
                        tempList.add(ImportantGameData().setData(homeData.recommendData))
                    }
                    //默认查询的模块数据
                    buildGameModules(homeData.moduleList)?.let {
                        tempList.addAll(it)
                    }
                    //热门题材
                    if (homeData.hotCategoryCount > 0) {
                        // The section header is added only together with the hot-category list. It
                        // has a 15dp margin above and below and no "more" link.
                        tempList.add(
                                SectionItem().apply {
                                    title = "\u70ed\u95e8\u9898\u6750"
                                    showMore = false
                                    topMargin = DimenUtils.dpToPx(AppContext.getContext(), 15f)
                                    bottomMargin = DimenUtils.dpToPx(AppContext.getContext(), 15f)
                                }
                        )

                        tempList.add(RecommendCategoryData().setList(homeData.hotCategoryList))
                    }

                    // The trailing EmptyData is always appended, so a successful load never hands
                    // back an empty list.
                    tempList.add(EmptyData())
                    callback.onLoadSucceed(tempList)
                } else {
                    // A bad code takes the same path as a request failure: it logs and calls
                    // onLoadFailed.
                    onFailure(result)
                }
            }

            override fun onFailure(result: RequestResult) {
                Logger.error("DiscoverPresenter", "\u8bf7\u6c42\u6570\u636e\u5931\u8d25")
                callback.onLoadFailed()
            }

            override fun onProgress(current: Int, total: Int) {

            }
        }
        // A false return means the request was not sent, so failure is reported at once. The !!
        // requires attachView to have run before loadList.
        if (!RecommendApi.request(RequestCallbackWrapper(listener, viewWrapper!!.getMvpView()))) {
            callback.onLoadFailed()
        }
    }

    /**
     * 初始化数据
     * 接口：InitApi
     */
    private fun loadInitData(callback: OnLoadDataCompleteCallback<*>) {
        val listener = object : RequestCallback {
            override fun onSuccess(result: RequestResult?) {
                val data = result?.data
                // A null result or payload is routed to onFailure, which still goes on to load the
                // discover items.
                if (data == null) {
                    onFailure(result)
                    return
                }
                val liuMaoData = data as LiuMaoDataProto
                // A non-zero code leaves newUserBanner unchanged, and the discover load still
                // follows.
                if (liuMaoData.code == 0) {
                    //新人专享banner
                    val initRes = liuMaoData.initRes
                    // A non-empty image URL decides whether the new-user banner exists. Without
                    // one, the banner is cleared and RemoveNewUserVoucherEvent is posted on the
                    // default EventBus.
                    if (initRes.newUserBanner.imageUrl.isNotEmpty()) {
                        val banner = AdItemData()
                        banner.setBanner(liuMaoData.initRes.newUserBanner)
                        banner.setMargin(DimenUtils.dpToPx(AppContext.getContext(), 20f))
                        // The listener holds this banner, so a click acts on the data set here.
                        banner.setClickListener(NewUserBannerClickListener(banner))
                        newUserBanner = banner

                        // 新人专享上报
                        Analytics.getInstance().newEvent().report(201560)
                        // The guide banner is passed to the view only when a new-user banner
                        // exists, and only while a view is attached.
                        viewWrapper?.showData(liuMaoData.initRes.guideInfo.guideBanner, liuMaoData.initRes.guideInfo.isShow)
                    } else {
                        newUserBanner = null
                        EventBus.getDefault().post(CommonEvents.RemoveNewUserVoucherEvent())
                    }
                }
                // This runs after newUserBanner has been set or cleared, so the discover list uses
                // the current value.
                loadDiscoverItems(callback)
            }

            // A failed init never blocks the page; the discover items load anyway.
            override fun onFailure(result: RequestResult?) {
                loadDiscoverItems(callback)
            }

            override fun onProgress(current: Int, total: Int) {

            }
        }
        // If the init request cannot be sent, the discover request is made directly.
        if (!InitApi.request(listener)) {
            loadDiscoverItems(callback)
        }
    }

    @Synchronized
    override fun loadList(callback: OnLoadDataCompleteCallback<*>) {
        // Every list load starts with the init request, which then chains into the discover
        // request.
        loadInitData(callback)
    }

    /**
     * Forwards calls to the attached view while one is set, so the presenter can keep this wrapper
     * after detach.
     */
    private inner class ViewWrapper : MainContract.View {
        private var view: MainContract.View? = null

        fun setView(v: MainContract.View) {
            this.view = v
        }

        /**
         * After release, showData does nothing and getMvpView gives a host that is gone.
         */
        fun release() {
            if (view != null) {
                view = null
            }
        }

        /**
         * 适配逻辑
         */
        override fun getMvpView(): MvpView {
            // A released view gives a host that is gone, so answers that come later are dropped.
            return view?.getMvpView() ?: MvpView { false }
        }

        /**
         * Does nothing when no view is attached.
         */
        override fun showData(guideBanner: HomeData.QuickEntrance, show: Boolean) {
            view?.showData(guideBanner, show)
        }
    }

    companion object

}
