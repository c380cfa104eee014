/*
 * Builds the item list for a discover/main screen by chaining three requests in a fixed order: a
 * user card, then a recommendation batch, then an ad and welfare list. Each request's callback
 * starts the next one, whether that request succeeded or failed, so items fill up in that order.
 * The shared `items` list is handed to the load callback once the welfare step ends. Click
 * listeners attached to ad, welfare and game items open banners or game details and report
 * analytics events, and the recommendation title's button fetches a fresh batch and pushes it to
 * the view.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.common.data.GameInfo.SoftInfo
import com.game.proto.GameProto
import com.app.proto.HomeProto
import com.app.proto.WelfareProto
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestCallbackWrapper
import com.proto.model.net.RequestResult
import com.common.proto.core.MvpView
import com.chad.library.a.a.c.BaseData
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.core.account.LoginManager
import com.ll.llgame.request.RecommendApi
import com.ll.llgame.request.WelfareApi
import com.ll.llgame.helper.BannerClicker
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.account.request.AccountApi
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.model.RecommendSection
import com.ll.llgame.module.guessyoulike.model.loader.RecommendLoader
import com.ll.llgame.module.main.contract.CategoryContract.MainPresenterContract
import com.ll.llgame.module.main.contract.CategoryContract.MainViewContract
import com.ll.llgame.module.main.data.AdItemData
import com.ll.llgame.module.main.data.RecommendModuleTitleData
import com.ll.llgame.module.main.data.SectionItem
import com.ll.llgame.module.main.bean.UserCardData
import com.ll.llgame.module.main.bean.WelfareModuleData
import com.ll.llgame.module.main.view.widget.LoadingItemData
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils
import java.util.concurrent.CopyOnWriteArrayList

class MainPresenter : MainPresenterContract {

    /**
     * Wraps the contract given to attachView; loadData and fetchRecommend dereference it with
     * `!!`, so attachView must be called before any load.
     */
    private var view: ViewDelegate? = null
    /**
     * Set only while the user-card request is pending, so a second loadData during that request
     * returns without doing anything.
     */
    private var loading = false
    private var loadCompleteCallback: OnLoadDataCompleteCallback<BaseData>? = null
    /**
     * The list is appended to by each step of the chain and never emptied between loads, so
     * callers must call clear() before reloading or the new entries land after the old ones.
     */
    private var items = CopyOnWriteArrayList<BaseData>()
    private var extraItems = CopyOnWriteArrayList<BaseData>()
    /**
     * One instance reused across loads; it is filled only when a recommendation response has
     * games, otherwise whatever it already holds stays.
     */
    private val recommendModule = RecommendSection()

    companion object {
    }

    override fun attachView(view: MainViewContract) {
        this.view = ViewDelegate().apply {
            setView(view)
        }
    }

    /**
     * Stores the callback for the end of the chain and starts it with the user-card request;
     * onLoadFailed is reported only when that first request cannot be sent.
     */
    override fun loadData(onLoadDataCompleteCallback: OnLoadDataCompleteCallback<BaseData>) {
        if (loading) {
            return
        }
        loading = true
        loadCompleteCallback = onLoadDataCompleteCallback

        val callback = object : RequestCallback {

            override fun onSuccess(response: RequestResult?) {
                val result = response?.data
                // A response without data takes the same path as a failed request: a logged-out
                // card, then recommendations.
                if (result == null) {
                    onFailure(response)
                    return
                }
                val proto = result as HomeProto.HomeResponse
                if (proto.code == 0) {
                    val res = proto.data
                    if (res != null) {
                        // On a good response the login state is refreshed, and a LoadingItemData
                        // is placed ahead of the logged-in card; the logged-out path in onFailure
                        // adds the card alone.
                        LoginManager.getInstance().updateUserInfo(res)
                        items.add(LoadingItemData())
                        items.add(UserCardData().apply {
                            isLogin = true
                            userId = res.id
                            nickname = res.name
                            avatar = res.avatar
                            level = res.level
                            vip = res.vip
                            vipFlag = res.vipFlag
                            hatPic = res.hatPic.url
                            credit = res.creditData.score
                            creditUrl = res.creditData.icon
                        })

                        // Cleared before the chain continues, so the guard no longer applies while
                        // recommendations and welfare load.
                        loading = false
                        fetchRecommend()
                    } else {
                        onFailure(response)
                    }
                } else {
                    onFailure(response)
                }
            }

            override fun onProgress(current: Int, total: Int) {
            }

            // Failure still moves the chain forward, with a card that carries only isLogin =
            // false.
            override fun onFailure(response: RequestResult?) {
                items.add(UserCardData().apply {
                    isLogin = false
                })
                loading = false
                fetchRecommend()
            }
        }

        // The request is tied to the view's lifecycle object; a false return means nothing was
        // sent and no callback will come.
        val success = AccountApi.fetchUserCard(RequestCallbackWrapper(callback, view!!.getLifeful()))
        if (!success) {
            loading = false
            onLoadDataCompleteCallback.onLoadFailed()
        }
    }

    /**
     * If the recommendation request cannot be sent, the chain skips straight to welfare, so
     * recommendModule keeps whatever it already held.
     */
    private fun fetchRecommend() {
        val callback = RecommendCallback()
        val success = RecommendApi.getAiRecommend(2, 0, 4, 0L, RequestCallbackWrapper(callback, view!!.getLifeful()))
        if (!success) {
            fetchWelfare()
        }
    }

    /**
     * Last step of the chain: every branch below, including a request that cannot be sent, ends in
     * onLoadSucceed with `items`, so a welfare failure still yields the card and any earlier
     * entries.
     */
    private fun fetchWelfare() {
        val callback = object : RequestCallback {
            override fun onSuccess(response: RequestResult?) {
                val result = response?.data
                if (result == null) {
                    onFailure(response)
                    return
                }
                val proto = result as WelfareProto.WelfareResponse
                if (proto.code == 0) {
                    val res = proto.welfare
                    // With neither ads nor welfare nor recommendations, this goes to onFailure,
                    // which delivers the list as it is. Fetched recommendations go on below.
                    if (res.adCount <= 0 && res.welfareCount <= 0 && recommendModule.items.isEmpty()) {
                        onFailure(response)
                        return
                    }
                    // Each ad becomes its own list entry with a 10dp margin; the listener keeps a
                    // reference to its item so a click opens that item's banner.
                    if (res.adCount > 0) {
                        res.adList.forEach {
                            items.add(AdItemData().apply {
                                this.banner = it
                                margin = DimenUtils.dpToPx(AppContext.getContext(), 10.0F)
                                clickListener = AdClickListener(this)
                            })
                        }
                    }
                    // Recommendations are placed after the ads and before the welfare block,
                    // whatever order the responses arrived in.
                    if (recommendModule.items.isNotEmpty()) {
                        items.add(recommendModule)
                    }
                    // Welfare items share one module entry behind a title row; their padding and
                    // margin are zeroed, and the module lays them out. For example, 3 welfare
                    // banners add two entries: the title and one module holding 3 items.
                    if (res.welfareCount > 0) {
                        items.add(SectionItem().apply {
                            title = "平台福利"
                            leftMargin = DimenUtils.dpToPx(AppContext.getContext(), 15.0F)
                            rightMargin = DimenUtils.dpToPx(AppContext.getContext(), 15.0F)
                            topMargin = DimenUtils.dpToPx(AppContext.getContext(), 25.0F)
                            bottomMargin = DimenUtils.dpToPx(AppContext.getContext(), 10.0F)
                        })
                        val data = ArrayList<AdItemData>()
                        res.welfareList.forEach {
                            data.add(AdItemData().apply {
                                this.banner = it
                                this.paddingLeft = 0
                                this.paddingRight = 0
                                this.paddingTop = 0
                                this.margin = 0
                                clickListener = WelfareClickListener(this)
                            })
                        }
                        val welfareModule = WelfareModuleData()
                        welfareModule.items = data
                        items.add(welfareModule)
                    }
                    // Worked case for a logged-in user with 2 ads, 4 games and 3 welfare banners:
                    // loading item, card, ad, ad, recommend section, welfare title, welfare
                    // module, giving 7 entries.
                    loadCompleteCallback?.onLoadSucceed(items)
                } else {
                    onFailure(response)
                }
            }

            override fun onProgress(current: Int, total: Int) {
            }

            // Delivers the list as it stands, so the screen still shows the card and any
            // recommendations.
            override fun onFailure(response: RequestResult?) {
                loadCompleteCallback?.onLoadSucceed(items)
            }
        }

        val success = WelfareApi.fetchWelfareList(callback)
        if (!success) {
            loadCompleteCallback?.onLoadSucceed(items)
        }
    }

    /**
     * Empties both lists but leaves recommendModule as it is.
     */
    override fun clear() {
        items.clear()
        extraItems.clear()
    }

    /**
     * Forwards the view contract to the wrapped view; getLifeful uses `!!` and so needs a view to
     * have been set.
     */
    inner class ViewDelegate : MainViewContract {

        private var view: MainViewContract? = null
        fun setView(view: MainViewContract) {
            this.view = view
        }

        override fun getLifeful(): MvpView {
            return view!!.getLifeful()
        }

        /**
         * Uses a safe call, so a batch that arrives with no view set is dropped.
         */
        override fun showRecommend(list: ArrayList<GuessYouLikeItem>) {
            view?.showRecommend(list)
        }

    }

    class AdClickListener(private val adItem: AdItemData) : View.OnClickListener {

        /**
         * Reads the banner from the item when clicked, not when the listener is built.
         */
        override fun onClick(v: View?) {
            BannerClicker.onBannerClick(AppContext.getContext(), adItem.banner)
        }
    }

    class WelfareClickListener(private val adItem: AdItemData) : View.OnClickListener {

        override fun onClick(v: View?) {
            BannerClicker.onBannerClick(AppContext.getContext(), adItem.banner)
            // 福利项统计
            Analytics.getInstance().newEvent().put("我的Tab福利项目标题", adItem.banner.item.id.toString()).report(202202)
        }
    }

    /**
     * Inner class so that it can fill the presenter's recommendModule and go on to fetchWelfare on
     * every outcome.
     */
    inner class RecommendCallback : RequestCallback {

        override fun onSuccess(response: RequestResult?) {
            val result = response?.data
            if (result == null) {
                onFailure(response)
                return
            }
            val proto = result as GameProto.GameRes
            if (proto.code == 0) {
                val recommendRes = proto.aiRecommendRes
                // This local list hides the presenter's `items` field; games are gathered here,
                // and only recommendModule receives them.
                val items = ArrayList<GuessYouLikeItem>()
                recommendRes.gamesList.forEach {
                    items.add(GuessYouLikeItem().apply {
                        itemData = it
                        itemListener = GameClickListener(it)
                    })
                }
                // An empty games list leaves recommendModule unchanged, and the welfare step still
                // runs.
                if (items.isNotEmpty()) {
                    recommendModule.apply {
                        this.displayType = 2
                        this.spanCount = 4
                        this.sectionId = DimenUtils.dpToPx(AppContext.getContext(), 10.0F)
                        this.recommendTitle = RecommendModuleTitleData().setName("猜你喜欢").apply {
                            setButtonText("换一批")
                            // The button's listener receives the same section that is being filled
                            // here, so later clicks read this displayType and spanCount.
                            setClickListener(ChangeBatchClickListener(recommendModule, items))
                        }
                        this.items = items
                    }
                    RecommendLoader.setLoadingVisibility(4)
                }

                // Called only after recommendModule has been filled, because fetchWelfare decides
                // whether to add the section from its items.
                fetchWelfare()
            } else {
                onFailure(response)
            }
        }

        inner class ChangeBatchClickListener(private val section: RecommendSection, private val list: ArrayList<GuessYouLikeItem>) : View.OnClickListener {

            /**
             * Reports the click, then asks the loader for a new batch using the section's display
             * type and span count; the result goes to the view, not into `items`.
             */
            override fun onClick(v: View?) {
                Analytics.getInstance().newEvent()
                        .put("page", "我的Tab")
                        .report(201570)
                RecommendLoader.getLoader().loadRecommend(section.displayType,
                        section.spanCount,
                        0L,
                        object : RecommendLoader.LoadCallback {
                            override fun onLoaded(dataList: ArrayList<GuessYouLikeItem>) {
                                // `view` here is the presenter's ViewDelegate, reached through the
                                // enclosing inner classes.
                                view?.showRecommend(dataList)
                            }
                        })
            }

        }

        override fun onProgress(current: Int, total: Int) {
        }

        /**
         * A failed or malformed recommendation response does not stop the chain; welfare is
         * fetched next.
         */
        override fun onFailure(response: RequestResult?) {
            fetchWelfare()
        }

    }

    class GameClickListener(private val game: SoftInfo) : View.OnClickListener {

        /**
         * Reports the game's app and package name, then opens its detail page with the name,
         * package and id taken from the same SoftInfo.
         */
        override fun onClick(v: View?) {
            Analytics.getInstance().newEvent()
                    .put("appName", game.base.appName)
                    .put("pkgName", game.base.pkgName)
                    .put("page", "我的Tab")
                    .report(201569)
            val context = AppContext.getContext()

            PageJumper.openGameDetail(context, game.base.appName, game.base.pkgName, game.id)
        }

    }

}
