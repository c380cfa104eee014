/*
 * Loads pages of a game's comments for the soft info given to setSoftData, sorted by sortType, and
 * turns them into list items for the caller's load callback. Page 0 opens with a header that shows
 * the current sort label and offers the sortOptions map. Picking a different label updates
 * sortType, notifies the registered callback through ViewWrapper and reports an analytics event.
 * setCallback must run before refreshGifts or any sort pick, since viewWrapper is lateinit, and
 * setSoftData with non-null data must run before showGifts.
 */
package com.ll.llgame.module.game_detail.presenter

import com.game.proto.CommentProto
import com.common.data.GameInfo
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult
import com.chad.library.a.a.c.BaseData
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.R
import com.ll.llgame.api.CommentApi
import com.ll.llgame.module.game_detail.adapter.data.CommentHeaderItem
import com.ll.llgame.module.game_detail.adapter.data.CommentItem
import com.ll.llgame.module.game_detail.adapter.data.NoDataItem
import com.ll.llgame.module.game_detail.adapter.data.NoMoreItem
import com.ll.llgame.module.game_detail.contract.GiftContract
import com.ll.llgame.module.game_detail.widget.sort.SortSelectListener
import com.xxlib.utils.AppContext
import com.xxlib.utils.log.Logger

class GameDetailSubCommentPresenter : GiftContract.GiftView {
    private var softData: GameInfo.SoftInfo? = null
    /**
     * Sort code sent with each request; it starts at 2, the first option added in init.
     */
    private var sortType: Int
    private val sortOptions: MutableMap<String, Int> = mutableMapOf()
    private lateinit var viewWrapper: ViewWrapper

    init {
        sortType = 2
        sortOptions["按热度"] = 2
        sortOptions["按时间"] = 1
    }

    override fun setCallback(view: GiftContract.GiftCallback) {
        viewWrapper = ViewWrapper()
        viewWrapper.setView(view)
    }

    /**
     * Detaches the callback, so later sort picks notify nothing until setCallback runs again.
     */
    override fun refreshGifts() {
        viewWrapper.clearView()
    }

    override fun setSoftData(soft: GameInfo.SoftInfo?) {
        softData = soft
    }

    /**
     * Each call starts a new list, so no items carry over between pages.
     */
    override fun showGifts(page: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        val comments = mutableListOf<BaseData>()
        loadCommentPage(page, pageSize, callback, comments)
    }

    /**
     * Reverse lookup from code to label; returns an empty string when no label maps to the current
     * sortType.
     */
    private fun findSortName(): String {
        for (key in sortOptions.keys) {
            if (sortOptions[key] == sortType) {
                return key
            }
        }

        return ""
    }

    private fun loadCommentPage(
        page: Int,
        pageSize: Int,
        callback: OnLoadDataCompleteCallback<*>,
        comments: MutableList<BaseData>
    ) {
        val res = CommentApi.fetchComments(
            sortType,
            softData!!.base.pkgName,
            softData!!.id,
            page,
            pageSize,
            object : RequestCallback {
                override fun onProgress(current: Int, total: Int) {

                }

                override fun onSuccess(result: RequestResult) {
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }

                    val rs = result.data as CommentProto.CommentRes
                    if (rs.code == 0) {
                        val list = rs.commentList
                        if (page == 0) {
                            comments.add(CommentHeaderItem().apply {
                                setTitle("游戏点评")
                                setSortName(findSortName())
                                setSortOptions(sortOptions)
                                setSortListener(object : SortSelectListener {
                                    override fun onSortSelected(key: String) {
                                        val type = sortOptions[key]!!
                                        // Picking the sort already in use returns without
                                        // notifying or reporting.
                                        if (type == sortType) {
                                            return
                                        }

                                        // sortType is set first, so any request made from
                                        // onGiftChanged already uses the new code.
                                        sortType = type
                                        viewWrapper.onGiftChanged()
                                        trackSortSelect(key)
                                    }

                                    override fun onCancel() {

                                    }
                                })
                            })
                        }

                        for (index in 0 until list.commentsCount) {
                            val item = CommentItem()
                            val comment = list.getComments(index)
                            item.setCommentInfo(comment)
                            item.setAppName(softData!!.base.appName)
                            item.setPkgName(softData!!.base.pkgName)
                            // Only the first comment of page 0 under sort 2 can be marked hot, and
                            // only when its first tag is 1.
                            if (page == 0 && index == 0 && sortType == 2) {
                                if (item.commentInfo.tagsCount > 0 && item.commentInfo.getTags(0) == 1) {
                                    //热门
                                    item.setHot(true)
                                }
                            }
                            comments.add(item)
                        }
                        // With pageSize 10, an empty page 0 adds NoDataItem, and 4 comments on any
                        // page add NoMoreItem. Exactly 10 adds neither, and an empty later page
                        // also gets NoMoreItem.
                        if (list.commentsCount <= 0 && page <= 0) {
                            //no data
                            comments.add(NoDataItem().apply {
                                setText(AppContext.getContext().getString(R.string.game_detail_comment_no_data_tips))
                            })
                        } else if (list.commentsCount < pageSize) {
                            comments.add(NoMoreItem("没有更多评论了~"))
                        }

                        callback.onLoadSucceed(comments as List<Nothing>)
                        return
                    }

                    onFailure(result)
                }

                override fun onFailure(result: RequestResult) {
                    callback.onLoadFailed()
                }
            })

        if (!res) {
            callback.onLoadFailed()
        }
    }

    /**
     * Unknown keys are logged and not reported; known ones report with empty names when softData
     * or its base is missing.
     */
    private fun trackSortSelect(key: String?) {
        val reportId: Int
        when (key) {
            "按时间" -> {
                reportId = 201772
            }

            "按热度" -> {
                reportId = 201771
            }

            else -> {
                Logger.log("GameDetailSubCommentPresenter", "unknow select")
                return
            }
        }

        Analytics.getInstance().newEvent()
            .put("appName", if (softData == null || softData!!.base == null) "" else softData!!.base.appName)
            .put("pkgName", if (softData == null || softData!!.base == null) "" else softData!!.base.pkgName)
            .report(reportId)
    }

    /**
     * Keeps the callback nullable so clearView can detach it; onGiftChanged then does nothing,
     * even from headers built earlier.
     */
    inner class ViewWrapper : GiftContract.GiftCallback {
        private var view: GiftContract.GiftCallback? = null

        fun setView(view: GiftContract.GiftCallback?) {
            this.view = view
        }

        fun clearView() {
            if (view != null) {
                view = null
            }
        }

        override fun onGiftChanged() {
            if (view == null) {
                return
            }

            view!!.onGiftChanged()
        }
    }

    companion object
}
