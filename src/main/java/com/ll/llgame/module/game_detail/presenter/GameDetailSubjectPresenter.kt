/*
 * Builds the list of items shown on a game detail page, mostly by chaining asynchronous requests
 * that each append to the shared items list and then start the next one. showSubjects clears the
 * list and runs loadUserRebate, then loadComments, then loadRecommendGames, which alone hands the
 * list to the load callback. A failed step still moves on, so the page shows whatever earlier
 * steps gathered. showSubjectPage loads game activities: on a list page it returns them alone,
 * otherwise it adds an activity section and goes on to the recommendations. setSoftData must run
 * before any load, as every step reads softData.
 */
package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import android.view.View
import com.proto.model.ActivityData.ActivityProto
import com.game.proto.CommentProto
import com.game.proto.GameProto
import com.common.data.GameInfo.UserRebateInfo
import com.common.data.GameInfo.SoftInfo
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestCallbackWrapper
import com.proto.model.net.RequestResult
import com.chad.library.a.a.c.BaseData
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.init.AppContextHolder
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.game_detail.adapter.data.ActivityItemData
import com.ll.llgame.module.game_detail.adapter.data.ActivitySection
import com.ll.llgame.module.game_detail.adapter.data.CommentItem
import com.ll.llgame.module.game_detail.adapter.data.IntroductionData
import com.ll.llgame.module.game_detail.adapter.data.MoreCommentData
import com.ll.llgame.module.game_detail.adapter.data.TitleData
import com.ll.llgame.module.game_detail.adapter.data.EmptyTipData
import com.ll.llgame.module.game_detail.contract.SubjectContract.SubjectCallback
import com.ll.llgame.module.game_detail.contract.SubjectContract.SubjectView
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.model.RecommendSection
import com.ll.llgame.module.guessyoulike.model.loader.RecommendLoader
import com.ll.llgame.module.main.data.RecommendModuleTitleData
import com.ll.llgame.request.GameRequest
import com.ll.llgame.api.CommentApi
import com.ll.llgame.request.RecommendApi
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils

/**
 * Implements SubjectView, holding the page callback and game data that every request step uses.
 */
class GameDetailSubjectPresenter : SubjectView {

    /**
     * Passed as view?.subjectData to the wrapped requests, and told of refreshed recommendations
     * through onSubjectsLoaded.
     */
    var view: SubjectCallback? = null
        private set
    /**
     * Being lateinit, any load before setSoftData throws UninitializedPropertyAccessException.
     */
    private lateinit var softData: SoftInfo
    /**
     * Shared by all chained callbacks and cleared only in showSubjects; showSubjectPage appends to
     * it without clearing. The final step hands this same list object to the callback.
     */
    val items = mutableListOf<BaseData>()

    override fun setCallback(view: SubjectCallback) {
        this.view = view
    }

    override fun setSoftData(softData: SoftInfo) {
        this.softData = softData
    }

    /**
     * Clearing first makes each reload start from an empty list; the list is then filled
     * asynchronously by the chain.
     */
    override fun showSubjects(page: Int, pageSize: Int, onLoadDataCompleteCallback: OnLoadDataCompleteCallback<*>) {
        items.clear()
        loadUserRebate(page, onLoadDataCompleteCallback)
    }

    /**
     * Each intro is added only when it is non-empty, and the soft intro always comes before the
     * base intro. Only the first page has them, as only it has the comment title.
     */
    private fun addHeaderItems(rebate: UserRebateInfo?) {
        // TextUtils.isEmpty is true for both null and "", so a missing intro adds no item.
        if (!TextUtils.isEmpty(softData.intro)) {
            val item = IntroductionData()
            item.introduction = softData.intro
            items.add(item)
        }
        if (!TextUtils.isEmpty(softData.base.intro)) {
            val item = IntroductionData()
            item.introduction = softData.base.intro
            items.add(item)
        }
    }

    fun loadUserRebate(page: Int, callback: OnLoadDataCompleteCallback<*>) {
        // A false return means no request was made. Then callback.onLoadFailed() runs and none
        // of the later steps start.
        if (!RecommendApi.fetchUserRebate(softData.id,
                        RequestCallbackWrapper(object : RequestCallback {
                            override fun onSuccess(result: RequestResult?) {
                                // A missing result or payload takes the failure path, which still
                                // continues the chain.
                                if (result?.data == null) {
                                    onFailure(result)
                                    return
                                }

                                // The payload is cast without a check, so a payload of another
                                // type throws ClassCastException.
                                val proto = (result.data as GameProto.GameRes)
                                if (0 == proto.code) {
                                    // A code of 0 counts as success; header intros are added only
                                    // for page 0, and then comments load with page size 2.
                                    if (0 == page) addHeaderItems(proto.userRebateRes.userRebate)
                                    loadComments(page, 2, callback)
                                } else {
                                    onFailure(result)
                                }
                            }

                            // A failed rebate request still adds the page 0 headers and loads
                            // comments, so it never stops the page.
                            override fun onFailure(result: RequestResult?) {
                                if (0 == page) addHeaderItems(null)
                                loadComments(page, 2, callback)
                            }

                            override fun onProgress(count: Int, total: Int) {

                            }
                        }, view?.subjectData)
                )) {
            callback.onLoadFailed()
        }
    }

    fun loadComments(page: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        val pkgName = softData.base.pkgName
        // Returns false when no request is made, and then the callback fails at once.
        if (!CommentApi.fetchComments(2, pkgName, softData.id, page, pageSize, object : RequestCallback {
                    override fun onSuccess(result: RequestResult?) {
                        if (result?.data == null) {
                            onFailure(result)
                            return
                        }

                        val body = (result.data as CommentProto.CommentRes)
                        // Only code 0 counts as success; any other code is routed to onFailure and
                        // skips to recommendations.
                        if (0 == body?.code) {
                            val res = body!!.commentList
                            // The title appears only on page 0 and only if that page has at least
                            // one comment, so an empty first page gets no title.
                            if (0 == page) {
                                if (0 < res.commentsCount) {
                                    val subTitleItem = TitleData()
                                    subTitleItem.title = "游戏点评"
                                    // Paddings are given in dp and turned into pixels for the
                                    // current display.
                                    subTitleItem.paddingTop = DimenUtils.dpToPx(AppContext.getContext(), 15f)
                                    subTitleItem.paddingBottom = DimenUtils.dpToPx(AppContext.getContext(), 5f)
                                    items.add(subTitleItem)
                                }
                            }
                            for (i in 0 until res.commentsCount) {
                                val item = CommentItem()
                                item.commentInfo = res.getComments(i)
                                item.appName = softData.base.appName
                                item.pkgName = softData.base.pkgName
                                // Only the very first comment of page 0 can be hot, and only when
                                // its first tag equals 1. For example, page 0, i 0 and tags [1, 3]
                                // gives hot; the same comment on page 1 does not.
                                if (0 == page && 0 == i && 0 < item.commentInfo.tagsCount && 1 == item.commentInfo.getTags(0)) {
                                    item.isHot = true
                                }
                                items.add(item)
                            }
                            // The footer shows the game's total comment count from softData, not
                            // the number of comments loaded on this page.
                            if (0 < res.commentsCount) {
                                val item = MoreCommentData()
                                item.commentCount = softData.commentInfo.count.toString()
                                item.appName = softData.base.appName
                                item.pkgName = softData.base.pkgName

                                items.add(item)


                                Analytics.getInstance().newEvent().put("appName", softData.base.appName).put("pkgName", softData.base.pkgName).report(201825)
                            }
                            // Recommendations load after comments on success as well as on
                            // failure.
                            loadRecommendGames(callback)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: RequestResult?) {
                        loadRecommendGames(callback)
                    }

                    override fun onProgress(count: Int, total: Int) {}
                })) {
            callback.onLoadFailed()
        }
    }

    override fun showSubjectPage(isListPage: Boolean, gameId: Long, page: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        // A non-positive game id fails at once, before any request.
        if (gameId <= 0L) {
            callback.onLoadFailed()
            return
        }
        if (!GameRequest.requestGameActivities(gameId, page, pageSize, object : RequestCallback {
                    override fun onSuccess(result: RequestResult) {
                        if (result.data == null) {
                            onFailure(result)
                            return
                        }

                        val proto = (result.data as ActivityProto)
                        if (0 == proto.code) {
                            val res = proto.activityListRes
                            if (res != null) {
                                // A list page returns only the activity items through the
                                // callback, leaving the shared items alone and skipping
                                // recommendations.
                                if (isListPage) {
                                    val list = ArrayList<BaseData>()
                                    for (info in res.activitiesList) {
                                        val item = ActivityItemData(info)
                                        item.isListPage = isListPage
                                        list.add(item)
                                    }
                                    // The unchecked cast to List<Nothing> lets the list fit the
                                    // star-projected callback type.
                                    callback.onLoadSucceed(list as List<Nothing>)
                                } else {
                                    val list = ArrayList<BaseData>()
                                    for (info in res.activitiesList) {
                                        val item = ActivityItemData(info)
                                        list.add(item)
                                    }
                                    // The section is added only if there is at least one activity;
                                    // its title click opens the full activity page for this game.
                                    if (list.isNotEmpty()) {
                                        val section = ActivitySection()
                                        section.titleData = RecommendModuleTitleData().setName("游戏活动")
                                                .setClickListener(View.OnClickListener {
                                                    PageJumper.INSTANCE.openGameActivity(AppContextHolder.getInstance().getCurrentActivity(), gameId)
                                                    Analytics.getInstance().newEvent().put("appName", softData.base.appName).put("pkgName", softData.base.pkgName).report(201789)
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

                    override fun onFailure(result: RequestResult) {
                        // A list page reports the failure; the detail page carries on to
                        // recommendations so its other items still appear.
                        if (isListPage) {
                            callback.onLoadFailed()
                        } else {
                            loadRecommendGames(callback)
                        }
                    }

                    override fun onProgress(count: Int, total: Int) {}
                })) {
            callback.onLoadFailed()
        }
    }

    fun loadRecommendGames(onLoadDataCompleteCallback: OnLoadDataCompleteCallback<*>) {
        // 4 and 8 match the display type and span count set on the section below.
        if (!RecommendApi.getAiRecommend(4,
                        0,
                        8, softData.id,
                        RequestCallbackWrapper(object : RequestCallback {
                            override fun onSuccess(result: RequestResult?) {
                                if (result?.data == null) {
                                    onFailure(result)
                                    return
                                }

                                // This local list shadows the presenter's items. The field is
                                // reached through this@GameDetailSubjectPresenter below.
                                val items = arrayListOf<GuessYouLikeItem>()

                                val proto = (result.data as GameProto.GameRes)
                                // A non-zero code leaves the local list empty, so no recommend
                                // section is added, but the list is still delivered.
                                if (0 == proto.code) {
                                    val aiRes = proto.aiRecommendRes

                                    val gameList = aiRes.gamesList

                                    for (game in gameList) {
                                        val guessYouLikeItem = GuessYouLikeItem()
                                        guessYouLikeItem.itemData = game;
                                        // Each game's click records an event and opens that game's
                                        // detail page.
                                        guessYouLikeItem.itemListener = View.OnClickListener {

                                            Analytics.getInstance().newEvent().put("appName", game.base.getAppName()).put("pkgName", game.base.getPkgName())
                                                    .put("page", "游戏详情页").report(201569)

                                            PageJumper.openGameDetail(AppContext.getContext(), game.base.getAppName(), game.base.getPkgName(), game.getId())
                                        }

                                        items.add(guessYouLikeItem)
                                    }
                                }


                                // The section is built only if at least one game came back.
                                if (items.isNotEmpty()) {
                                    val recommendSection = RecommendSection()
                                    recommendSection.setDisplayType(4)
                                    recommendSection.setHeaderHeight(DimenUtils.dpToPx(AppContext.getContext(), 15f))
                                    recommendSection.items.addAll(items)
                                    recommendSection.setSpanCount(8)

                                    val titleData = RecommendModuleTitleData()
                                    titleData.setName("相关游戏")
                                    titleData.setButtonText("换一批")
                                    val recommendSection1 = recommendSection
                                    // The refresh button loads a new batch with the same display
                                    // type and span count, then passes it to the view instead of
                                    // re-running the chain.
                                    titleData.setClickListener(View.OnClickListener {
                                        Analytics.getInstance().newEvent().put("page", "游戏详情页").report(201570)

                                        RecommendLoader.getLoader().loadRecommend(recommendSection1.displayType, recommendSection1.spanCount,
                                                softData.id, object : RecommendLoader.LoadCallback {
                                            override fun onLoaded(dataList: ArrayList<GuessYouLikeItem>) {
                                                view?.onSubjectsLoaded(dataList)
                                            }
                                        })
                                    })
                                    recommendSection.recommendTitle = titleData
                                    // When the recommend section will be the first item, its
                                    // section id is set to 15dp in pixels.
                                    if (this@GameDetailSubjectPresenter.items.isEmpty()) {
                                        recommendSection.setSectionId(DimenUtils.dpToPx(AppContext.getContext(), 15f))
                                    }

                                    this@GameDetailSubjectPresenter.items.add(recommendSection)
                                }

                                // The empty tip is added only when nothing was collected, so the
                                // list is never empty by the time it is delivered below.
                                if (this@GameDetailSubjectPresenter.items.isEmpty()) {
                                    val emptyTip = EmptyTipData()
                                    emptyTip.tip = "暂时没有游戏简介~"
                                    this@GameDetailSubjectPresenter.items.add(emptyTip)
                                }
                                // The loading indicator is hidden only on this success path.
                                RecommendLoader.setLoadingVisibility(View.GONE)
                                if (this@GameDetailSubjectPresenter.items.isNotEmpty()) {
                                    onLoadDataCompleteCallback.onLoadSucceed(this@GameDetailSubjectPresenter.items as List<Nothing>)
                                }
                            }

                            override fun onFailure(result: RequestResult?) {
                                // On failure, whatever the earlier steps collected is still
                                // delivered. When nothing was collected, onLoadFailed() is
                                // called.
                                if (this@GameDetailSubjectPresenter.items.isNotEmpty()) {
                                    onLoadDataCompleteCallback.onLoadSucceed(this@GameDetailSubjectPresenter.items as List<Nothing>)
                                } else {
                                    onLoadDataCompleteCallback.onLoadFailed()
                                }
                            }

                            override fun onProgress(count: Int, total: Int) {}
                        }, view?.subjectData)
                )) {
            // If the request is never made, the load fails even when earlier steps collected
            // items.
            onLoadDataCompleteCallback.onLoadFailed()
        }
    }


}
