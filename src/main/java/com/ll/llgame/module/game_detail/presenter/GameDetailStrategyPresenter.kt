/*
 * Builds the strategy and Q&A list for a game detail page by chaining three requests: strategy
 * entries, then question tags, then the first questions. Each step starts the next one whether it
 * succeeded or failed. The exception is a 1001 error from the strategy request, which shows a
 * dialog and ends the chain. Every step appends to the shared items list, which the last step
 * hands to the load callback, or reports failure if the list is still empty. setSoftData must be
 * called before showComments, because loadQuestions reads the lateinit softData.
 */
package com.ll.llgame.module.game_detail.presenter

import com.chad.library.a.a.c.BaseData
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.data.proto.GameInfo
import com.data.proto.QaProtos
import com.data.proto.StrategyProtos
import com.data.proto.net.DataCallback
import com.data.proto.net.DataResult
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.init.AppContextHolder
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.game_detail.adapter.item.CommunityItem
import com.ll.llgame.module.game_detail.adapter.item.QuestionItem
import com.ll.llgame.module.game_detail.adapter.item.QuestionTagsItem
import com.ll.llgame.module.game_detail.adapter.item.SectionHeaderItem
import com.ll.llgame.module.game_detail.adapter.item.StrategyItem
import com.ll.llgame.module.game_detail.contract.CommentContract
import com.ll.llgame.request.QaRepository
import com.ll.llgame.request.strategy.StrategyRepository
import com.ll.llgame.view.dialog.CommonDialog
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils

/**
 * 游戏详情页的攻略与问答列表
 */
class GameDetailStrategyPresenter : CommentContract.CommentView {

    private var view: CommentContract.CommentCallback? = null
    /**
     * Lateinit, so reading it before setSoftData throws. The tag and question requests use its id,
     * and the list items use its base names.
     */
    private lateinit var softData: GameInfo.SoftInfo
    /**
     * When this is null there is no community item, and the "更多" links on both section headers do
     * nothing when clicked.
     */
    private var softDataEX: GameInfo.SoftDataEx? = null
    /**
     * Collects items across the three chained callbacks of one load, so their order in the list
     * follows the order in which the requests finish.
     */
    private var items = ArrayList<BaseData>()

    override fun setCallback(view: CommentContract.CommentCallback) {
        this.view = view
    }

    /**
     * Only clears the stored callback. The items, soft data and extended data are kept.
     */
    override fun refreshComments() {
        this.view = null
    }

    override fun setSoftData(softData: GameInfo.SoftInfo) {
        this.softData = softData
    }

    override fun setSoftDataEx(softDataEx: GameInfo.SoftDataEx?) {
        this.softDataEX = softDataEx
    }

    /**
     * If fetchStrategy returns false, the code goes straight to loadQuestions, just as it does
     * after an ordinary strategy error.
     */
    override fun showComments(
        topicId: Int,
        homePageId: Int,
        key: String,
        isWelfare: Long,
        callback: OnLoadDataCompleteCallback<*>
    ) {
        // Each load starts a new list; the one delivered before stays with its adapter.
        items = ArrayList()

        // 获取游戏攻略数据
        if (!StrategyRepository.fetchStrategy(
                topicId,
                2,
                key,
                isWelfare, object : DataCallback {
                    override fun onSuccess(result: DataResult) {
                        // Null data and a non-zero ret both go through onError, so they get the
                        // same 1001 check and the same fallback to loading questions.
                        if (result.data == null) {
                            onError(result)
                            return
                        }

                        val strategyResponse =
                            result.data as StrategyProtos.StrategyProto
                        if (strategyResponse.ret != 0) {
                            onError(result)
                            return
                        }

                        // With no extended data there is no community item.
                        if (softDataEX?.community?.enabled == true) {
                            // Added before any strategy header, so the community item is the first
                            // entry in the list.
                            CommunityItem().apply {
                                appName = softData.base.appName
                                pkgName = softData.base.pkgName
                                banner = softDataEX?.community!!.banner
                                items.add(this)
                            }
                        }

                        val strategyData = strategyResponse.res
                        // The section header appears only when topicId is 0 and there is at least
                        // one entry. For other topics, the entries are listed without a header.
                        if (topicId == 0) {
                            if (strategyData.itemsList.size > 0) {
                                SectionHeaderItem.Builder().apply {
                                    setTitle("更多")
                                    setOnMoreClickListener {
                                        // With no strategy URLs, the click returns early, so no
                                        // page opens and no analytics event is sent.
                                        val url = softDataEX?.community?.strategyUrls ?: return@setOnMoreClickListener
                                        PageJumper.openSimpleWebView(AppContext.get(), "", url.url)
                                        Analytics.get()
                                                .newAction()
                                                .param("appName", softData.base.appName)
                                                .param("pkgName", softData.base.pkgName)
                                                .send(201796)
                                    }

                                    // Built inside the builder's apply block, so this refers to
                                    // the builder that carries the "更多" link and its click
                                    // handler.
                                    val headerItem = SectionHeaderItem()
                                    headerItem.title = "游戏攻略"
                                    headerItem.builder = this
                                    headerItem.leftMargin = DimenUtils.dpToPx(AppContext.get(), 15f)
                                    headerItem.rightMargin = DimenUtils.dpToPx(AppContext.get(), 15f)
                                    items.add(headerItem)
                                }
                            }
                        }
                        // Each entry gets 15dp margins on both sides and the detail-page source
                        // label. The same dp value is reused for the right margin.
                        for (strategyEntry in strategyData.itemsList) {
                            val strategyItem = StrategyItem()
                            strategyItem.setEntry(strategyEntry)
                            val leftMargin = DimenUtils.dpToPx(AppContext.get(), 15f)
                            strategyItem.leftMargin = leftMargin
                            strategyItem.rightMargin = leftMargin
                            strategyItem.setSource("游戏详情页")
                            items.add(strategyItem)
                        }
                        // Runs only after all strategy items are in the list, so Q&A items always
                        // come after them.
                        loadQuestions(callback)
                    }

                    override fun onError(result: DataResult) {
                        // A 1001 code shows a dialog over the top activity and ends the chain
                        // there. The callback is never called, so any community or strategy items
                        // already collected are not delivered.
                        if (result.code == 1001) {
                            CommonDialog.show(AppContextHolder.get().topActivity)
                        } else {
                            // 第一个接口出错时，第二个接口请求仍会继续
                            loadQuestions(callback)
                        }
                    }

                    override fun onProgress(current: Int, total: Int) {
                    }
                })
        ) {
            // 第一个接口出错时，第二个接口请求仍会继续
            loadQuestions(callback)
        }
    }

    private fun loadQuestions(callback: OnLoadDataCompleteCallback<*>) {
        // The tag request is keyed by the game id. Any failure here still leads to the question
        // request, with no tag item.
        if (!QaRepository.fetchTagList(softData.id, object : DataCallback {
                override fun onSuccess(result: DataResult) {
                    if (result.data == null) {
                        onError(result)
                        return
                    }

                    val response =
                        (result.data as QaProtos.QaResponse)
                    if (response.ret != 0) {
                        onError(result)
                        return
                    }

                    val tagsData = response.tags
                    // An empty tag list is treated as an error, which loads questions without a
                    // tag item.
                    if (tagsData.tagsList.size > 0) {
                        val tagsItem = QuestionTagsItem()
                        tagsItem.setTags(tagsData.tagsList)
                        loadQuestionTags(tagsItem, callback)
                    } else {
                        onError(result)
                    }
                }

                override fun onError(result: DataResult) {
                    loadQuestionTags(null, callback)
                }

                override fun onProgress(current: Int, total: Int) {}

            })) {
            // A false return from fetchTagList also continues with no tag item.
            loadQuestionTags(null, callback)
        }
    }

    private fun loadQuestionTags(
        questionTagsItem: QuestionTagsItem?,
        callback: OnLoadDataCompleteCallback<*>
    ) {
        // This is the last step of the chain, and every one of its paths ends in onLoadSucceed or
        // onLoadFailed.
        if (!QaRepository.fetchQuestions(0, 3, softData.id, object : DataCallback {
                override fun onSuccess(result: DataResult) {
                    if (result.data == null) {
                        onError(result)
                        return
                    }

                    val response =
                        (result.data as QaProtos.QaResponse)
                    if (response.ret != 0) {
                        onError(result)
                        return
                    }

                    val questionsData = response.questions
                    // The Q&A header is added after every successful response, even when the
                    // question list is empty.
                    SectionHeaderItem.Builder().apply {
                        setTitle("更多")
                        setOnMoreClickListener {
                            // Uses the Q&A URLs from the community data. If they are missing, the
                            // click does nothing and sends no event.
                            val url = softDataEX?.community?.qaUrls ?: return@setOnMoreClickListener
                            PageJumper.openSimpleWebView(AppContext.get(), "", url.url)
                            Analytics.get()
                                    .newAction()
                                    .param("appName", softData.base.appName)
                                    .param("pkgName", softData.base.pkgName)
                                    .send(201801)
                        }
                        val headerItem = SectionHeaderItem()
                        headerItem.title = "游戏问答"
                        headerItem.builder = this
                        headerItem.leftMargin = DimenUtils.dpToPx(AppContext.get(), 15f)
                        headerItem.rightMargin = DimenUtils.dpToPx(AppContext.get(), 15f)
                        items.add(headerItem)
                    }

                    // The tag item is shown only when there is at least one question, and it is
                    // placed between the header and the questions.
                    if (questionsData.questionsList.size > 0) {
                        if (null != questionTagsItem) {
                            items.add(questionTagsItem)
                        }
                        for (question in questionsData.questionsList) {
                            // Each question item also gets softData, so it carries the game it
                            // belongs to.
                            items.add(QuestionItem().setQuestion(question).setSoftData(softData))
                        }
                    }

                    // callback is typed OnLoadDataCompleteCallback<*>, so its element type is unknown here; the cast to
                    // List<Nothing> is what lets the shared list be passed to it.
                    callback.onLoadSucceed(items as List<Nothing>)
                }

                // Items collected by earlier steps are still delivered. For example, if the
                // strategy request with topicId 0 returned 4 entries and this request fails,
                // onLoadSucceed receives 5 items: the header and the 4 entries. Only an empty list
                // reports failure.
                override fun onError(result: DataResult) {
                    if (items.isNotEmpty()) {
                        callback.onLoadSucceed(items as List<Nothing>)
                    } else {
                        callback.onLoadFailed()
                    }
                }

                override fun onProgress(current: Int, total: Int) {

                }

            })) {
            // This is the same outcome as onError, for the case where fetchQuestions returns
            // false.
            if (items.isNotEmpty()) {
                callback.onLoadSucceed(items as List<Nothing>)
            } else {
                callback.onLoadFailed()
            }
        }
    }
}
