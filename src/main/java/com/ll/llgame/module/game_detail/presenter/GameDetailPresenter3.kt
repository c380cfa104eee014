package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import android.view.View
import com.app.proto.ActivityData.ActivityProto
import com.app.proto.CommentData.CommentProto
import com.app.proto.GameData.GameProto
import com.app.proto.GameInfo.RebateInfo
import com.app.proto.GameInfo.SoftInfo
import com.app.proto.net.NetCallback
import com.app.proto.net.NetCallbackWrapper
import com.app.proto.net.NetResult
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.base.router.ActivityStackManager
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.game_detail.adapter.data.ActivityBannerItem
import com.ll.llgame.module.game_detail.adapter.data.ActivityListItem
import com.ll.llgame.module.game_detail.adapter.data.ActivitySection
import com.ll.llgame.module.game_detail.adapter.data.AppIntroItem
import com.ll.llgame.module.game_detail.adapter.data.CommentItem
import com.ll.llgame.module.game_detail.adapter.data.CommentSummary
import com.ll.llgame.module.game_detail.adapter.data.CommentTitle
import com.ll.llgame.module.game_detail.adapter.data.EmptyTip
import com.ll.llgame.module.game_detail.adapter.data.SoftIntroItem
import com.ll.llgame.module.game_detail.contract.SubjectContract.SubjectCallback
import com.ll.llgame.module.game_detail.contract.SubjectContract.SubjectView
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.model.RecommendSection
import com.ll.llgame.module.guessyoulike.model.loader.RecommendLoader
import com.ll.llgame.module.main.model.RecommendModuleTitleData
import com.ll.llgame.request.ActivityApi
import com.ll.llgame.request.CommentApi
import com.ll.llgame.request.RecommendApi
import com.xxlib.utils.ApplicationUtils
import com.xxlib.utils.DimenUtils

/**
 * Builds the game detail feed in `items` through a chain of requests. Each step appends its
 * entries and then starts the next step, so entries appear in the order the requests run.
 */
class GameDetailPresenter3 : SubjectView {

    var view: SubjectCallback? = null
        private set
    /**
     * setSoftData must be called before any load method. Every step reads this, and an unset
     * lateinit throws on first access.
     */
    private lateinit var softData: SoftInfo
    /**
     * This list is shared by the whole chain. It is handed to the callbacks as this same instance,
     * so the next showSubjects clears what was delivered before.
     */
    val items = mutableListOf<c_2>()

    override fun setCallback(view: SubjectCallback) {
        this.view = view
    }

    override fun setSoftData(softData: SoftInfo) {
        this.softData = softData
    }

    /**
     * pageSize is not used here, because comments are always requested two at a time. The chain
     * runs rebate, then comments, then recommended games, then the completion callback.
     */
    override fun showSubjects(page: Int, pageSize: Int, onLoadDataCompleteCallback: e<*>) {
        items.clear()
        loadUserRebate(page, onLoadDataCompleteCallback)
    }

    /**
     * Each intro is added only when it is non-empty, and the soft intro always comes before the
     * base intro.
     */
    private fun addHeaderItems(rebate: RebateInfo?) {
        if (!TextUtils.isEmpty(softData.intro)) {
            val item = SoftIntroItem()
            item.intro = softData.intro
            items.add(item)
        }
        if (!TextUtils.isEmpty(softData.base.intro)) {
            val item = AppIntroItem()
            item.intro = softData.base.intro
            items.add(item)
        }
    }

    fun loadUserRebate(page: Int, callback: e<*>) {
        // A false return means no request was made. Then callback.a() runs with no list and none
        // of the later steps start.
        if (!RecommendApi.fetchUserRebate(softData.gameId,
                        NetCallbackWrapper(object : NetCallback {
                            override fun onSuccess(result: NetResult?) {
                                if (result?.data == null) {
                                    onFailure(result)
                                    return
                                }

                                val proto = (result.data as GameProto)
                                // Only code 0 counts as success. Any other code goes to onFailure,
                                // so the chain still continues.
                                if (0 == proto.code) {
                                    addHeaderItems(proto.userRebateRes.rebateInfo)
                                    loadComments(page, 2, callback)
                                } else {
                                    onFailure(result)
                                }
                            }

                            // On failure the intro entries are still added and comments still
                            // load, so a rebate error never empties the header.
                            override fun onFailure(result: NetResult?) {
                                addHeaderItems(null)
                                loadComments(page, 2, callback)
                            }

                            override fun onProgress(count: Int, total: Int) {

                            }
                        }, view?.subjectData)
                )) {
            callback.a()
        }
    }

    fun loadComments(page: Int, pageSize: Int, callback: e<*>) {
        val pkgName = softData.base.pkgName
        if (!CommentApi.fetchComments(2, pkgName, softData.gameId, page, pageSize, object : NetCallback {
                    override fun onSuccess(result: NetResult?) {
                        if (result?.data == null) {
                            onFailure(result)
                            return
                        }

                        val body = (result.data as CommentProto)
                        if (0 == body?.code) {
                            val res = body!!.res
                            // The title is added only on the first page, and only when that page
                            // returned comments.
                            if (0 == page) {
                                if (0 < res.commentsCount) {
                                    val subTitleItem = CommentTitle()
                                    subTitleItem.title = "游戏点评"
                                    subTitleItem.topMargin = DimenUtils.dpToPx(ApplicationUtils.getContext(), 15f)
                                    subTitleItem.bottomMargin = DimenUtils.dpToPx(ApplicationUtils.getContext(), 5f)
                                    items.add(subTitleItem)
                                }
                            }
                            for (i in 0 until res.commentsCount) {
                                val item = CommentItem()
                                item.comment = res.getComments(i)
                                item.appName = softData.base.appName
                                item.pkgName = softData.base.pkgName
                                // Only the first comment of page 0 can be marked best, and only
                                // when its first user action equals 1.
                                if (0 == page && 0 == i && 0 < item.comment.userActionCount && 1 == item.comment.getUserAction(0)) {
                                    item.bestComment = true
                                }
                                items.add(item)
                            }
                            if (0 < res.commentsCount) {
                                val item = CommentSummary()
                                // The summary shows the total count from softData, not the number
                                // of comments returned on this page.
                                item.commentCount = softData.commentInfo.commentCount.toString()
                                item.appName = softData.base.appName
                                item.pkgName = softData.base.pkgName

                                items.add(item)


                                Analytics.getInstance().newAction().put("appName", softData.base.appName).put("pkgName", softData.base.pkgName).track(201825)
                            }
                            loadRecommendGames(callback)
                        } else {
                            onFailure(result)
                        }
                    }

                    // A comment error adds no comment entries, but the chain still moves on to
                    // recommendations.
                    override fun onFailure(result: NetResult?) {
                        loadRecommendGames(callback)
                    }

                    override fun onProgress(count: Int, total: Int) {}
                })) {
            callback.a()
        }
    }

    override fun loadActivities(isListPage: Boolean, gameId: Long, page: Int, pageSize: Int, callback: e<*>) {
        // A non-positive id ends the call at once, before any request is made.
        if (gameId <= 0L) {
            callback.a()
            return
        }
        if (!ActivityApi.fetchGameActivities(gameId, page, pageSize, object : NetCallback {
                    override fun onSuccess(result: NetResult) {
                        if (result.data == null) {
                            onFailure(result)
                            return
                        }

                        val proto = (result.data as ActivityProto)
                        if (0 == proto.code) {
                            val res = proto.activityListRes
                            if (res != null) {
                                // On the list page, the entries go straight to the callback in a
                                // fresh list. The shared items stay untouched and the chain does
                                // not continue.
                                if (isListPage) {
                                    val list = ArrayList<c_2>()
                                    for (info in res.activityList) {
                                        val item = ActivityListItem(info)
                                        item.isListPage = isListPage
                                        list.add(item)
                                    }
                                    // The cast only satisfies the callback's type parameter; the
                                    // same list object is passed.
                                    callback.a(list as List<Nothing>)
                                } else {
                                    val list = ArrayList<c_2>()
                                    for (info in res.activityList) {
                                        val item = ActivityBannerItem()
                                        item.activityInfo = info
                                        list.add(item)
                                    }
                                    // The section is added only when there is at least one
                                    // activity. The detail page goes on to recommendations either
                                    // way.
                                    if (list.isNotEmpty()) {
                                        val section = ActivitySection()
                                        section.titleData = RecommendModuleTitleData().title("游戏活动")
                                                .actionListener(View.OnClickListener {
                                                    PageJumper.openGameActivityList(ActivityStackManager.getInstance().getCurrentActivity(), gameId)
                                                    Analytics.getInstance().newAction().put("appName", softData.base.appName).put("pkgName", softData.base.pkgName).track(201789)
                                                })
                                        section.items = list
                                        items.add(section)
                                    }
                                    loadRecommendGames(callback)
                                }
                            }
                        } else {
                            onFailure(result)
                        }
                    }

                    // On failure the list page ends here, while the detail page still loads
                    // recommendations.
                    override fun onFailure(result: NetResult) {
                        if (isListPage) {
                            callback.a()
                        } else {
                            loadRecommendGames(callback)
                        }
                    }

                    override fun onProgress(count: Int, total: Int) {}
                })) {
            callback.a()
        }
    }

    fun loadRecommendGames(onLoadDataCompleteCallback: e<*>) {
        if (!RecommendApi.fetchAiRecommend(4,
                        0,
                        8, softData.gameId,
                        NetCallbackWrapper(object : NetCallback {
                            override fun onSuccess(result: NetResult?) {
                                if (result?.data == null) {
                                    onFailure(result)
                                    return
                                }

                                // This local list shadows the presenter's items. The field is
                                // reached through this@GameDetailPresenter3 below.
                                val items = arrayListOf<GuessYouLikeItem>()

                                val proto = (result.data as GameProto)
                                if (0 == proto.code) {
                                    val aiRes = proto.aiRecommendRes

                                    val gameList = aiRes.gamesList

                                    for (game in gameList) {
                                        val guessYouLikeItem = GuessYouLikeItem()
                                        guessYouLikeItem.itemData = game;
                                        guessYouLikeItem.itemListener = View.OnClickListener {

                                            Analytics.getInstance().newAction().put("appName", game.base.getAppName()).put("pkgName", game.base.getPkgName())
                                                    .put("page", "游戏详情页").track(201569)

                                            PageJumper.openGameDetailWithTab(ApplicationUtils.getContext(), game.base.getAppName(), game.base.getPkgName(), game.getGameId())
                                        }

                                        items.add(guessYouLikeItem)
                                    }
                                }


                                if (items.isNotEmpty()) {
                                    val recommendSection = RecommendSection()
                                    recommendSection.setDisplayType(4)
                                    recommendSection.setHeaderHeight(DimenUtils.dpToPx(ApplicationUtils.getContext(), 15f))
                                    recommendSection.items.addAll(items)
                                    recommendSection.setSpanCount(8)

                                    val titleData = RecommendModuleTitleData()
                                    titleData.title("相关游戏")
                                    titleData.actionText("换一批")
                                    val recommendSection1 = recommendSection
                                    // "换一批" refetches with the same display type and span count.
                                    // It delivers the result through view.onSubjectsLoaded,
                                    // outside this chain, so nothing is delivered when view is
                                    // null.
                                    titleData.actionListener(View.OnClickListener {
                                        Analytics.getInstance().newAction().put("page", "游戏详情页").track(201570)

                                        RecommendLoader.getLoader().loadRecommend(recommendSection1.displayType, recommendSection1.spanCount,
                                                softData.gameId, object : RecommendLoader.LoadCallback {
                                            override fun onLoaded(dataList: ArrayList<GuessYouLikeItem>) {
                                                view?.onSubjectsLoaded(dataList)
                                            }
                                        })
                                    })
                                    recommendSection.recommendTitle = titleData
                                    if (this@GameDetailPresenter3.items.isEmpty()) {
                                        recommendSection.setSectionId(DimenUtils.dpToPx(ApplicationUtils.getContext(), 15f))
                                    }

                                    // The recommend section is appended after every entry from
                                    // earlier steps, so it always ends the list.
                                    this@GameDetailPresenter3.items.add(recommendSection)
                                }

                                // The empty tip ensures the success path never delivers an empty
                                // list, so the completion callback below always receives one.
                                if (this@GameDetailPresenter3.items.isEmpty()) {
                                    val emptyTip = EmptyTip()
                                    emptyTip.text = "暂时没有游戏简介~"
                                    this@GameDetailPresenter3.items.add(emptyTip)
                                }
                                // The loading indicator is hidden only on this success path;
                                // onFailure leaves it unchanged.
                                RecommendLoader.setLoadingVisibility(View.GONE)
                                if (this@GameDetailPresenter3.items.isNotEmpty()) {
                                    // The presenter's own list is passed, not a copy.
                                    onLoadDataCompleteCallback.a(this@GameDetailPresenter3.items as List<Nothing>)
                                }
                            }

                            override fun onFailure(result: NetResult?) {
                                // On failure, whatever the earlier steps collected is still
                                // delivered. When nothing was collected, a() is called with no
                                // list.
                                if (this@GameDetailPresenter3.items.isNotEmpty()) {
                                    onLoadDataCompleteCallback.a(this@GameDetailPresenter3.items as List<Nothing>)
                                } else {
                                    onLoadDataCompleteCallback.a()
                                }
                            }

                            override fun onProgress(count: Int, total: Int) {}
                        }, view?.subjectData)
                )) {
            // A false return means no request was made. Entries already gathered by earlier steps
            // are not delivered on this path.
            onLoadDataCompleteCallback.a()
        }
    }


}
