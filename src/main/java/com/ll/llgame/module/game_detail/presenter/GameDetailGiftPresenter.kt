/*
 * Builds the gift list for a game's detail page. On the first page it resets a shared items list
 * to a fixed header (a title with two sub buttons, then a GiftPageData footer), requests the gifts
 * and appends them after that header. Later pages return only their own gift items. The footer's
 * pageListener shows a loading dialog, stores the chosen page and reloads page index 0 with the
 * last stored callback, so switching the gift page rebuilds the whole list instead of appending.
 * Every outcome of a request dismisses the loading dialog.
 */
package com.ll.llgame.module.game_detail.presenter

import android.view.View
import com.chad.library.a.a.c.BaseData
import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.veltevio.analytics.core.Analytics
import com.veltevio.basic_lib.widget.dialog.LoadingDialog
import com.ll.llgame.init.AppContextHolder
import com.ll.llgame.init.PageJumper
import com.ll.llgame.module.game_detail.adapter.data.EmptyTipData
import com.ll.llgame.module.game_detail.adapter.data.GiftPageData
import com.ll.llgame.module.game_detail.adapter.data.TitleData
import com.ll.llgame.module.game_detail.contract.NewsContract.NewsCallback
import com.ll.llgame.module.game_detail.contract.NewsContract.NewsView
import com.ll.llgame.module.gift.data.GiftItemData
import com.ll.llgame.request.GiftRequest
import com.ll.llgame.view.dialog.CommonDialog
import com.proto.model.GameGiftData
import com.common.data.GameInfo
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils

class GameDetailGiftPresenter() : NewsView {

    private var view: NewsCallback? = null

    constructor(view: NewsCallback) : this() {
        this.view = view
    }

    private var softData: GameInfo.SoftInfo? = null

    // 固定头部最后一项的索引
    private var itemCount = 0
    /**
     * Set by every showNews call. The footer only exists after showNews has run, so pageListener
     * always finds this initialized.
     */
    private lateinit var callback: OnLoadDataCompleteCallback<*>
    /**
     * Shared across calls: the first page rebuilds it and passes this same list object to
     * onLoadSucceed.
     */
    private val items: MutableList<BaseData> = ArrayList()

    /**
     * The gift page last picked in the footer, starting at 1, sent along with pageIndex on each
     * request. showNews never resets it, so a reload of page 0 keeps the last chosen page.
     */
    private var page = 1

    override fun setSoftData(info: GameInfo.SoftInfo) {
        softData = info
    }

    override fun showNews(pageIndex: Int, pageSize: Int, callback: OnLoadDataCompleteCallback<*>) {
        this.callback = callback

        // Only the first page clears the list and rebuilds the header; later pages leave items
        // untouched.
        if (pageIndex == 0) {
            items.clear()
        }

        if (pageIndex == 0) {
            val giftSub1 = TitleData.SubButton()
            giftSub1.setText("我的礼包")
            giftSub1.setOnClickListener(View.OnClickListener {
                PageJumper.openMyGift(AppContext.getContext())
                Analytics.getInstance().newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(201792)
            })

            val giftSub2 = TitleData.SubButton()
            giftSub2.setText("反馈")
            giftSub2.setOnClickListener(View.OnClickListener {
                PageJumper.openFeedbackDefault(AppContext.getContext())
                Analytics.getInstance().newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(201793)
            })

            val title = TitleData()
            title.setTitle("游戏礼包")
            title.setPaddingTop(if (items.isEmpty()) {
                DimenUtils.dpToPx(AppContext.getContext(), 25.0f)
            } else {
                DimenUtils.dpToPx(AppContext.getContext(), 15.0f)
            })
            title.setPaddingBottom(DimenUtils.dpToPx(AppContext.getContext(), 15.0f))
            title.setFirstSub(giftSub1)
            title.setSecondSub(giftSub2)
            items.add(title)

            val footer = GiftPageData()
            footer.setAppName(softData!!.base.appName)
            footer.setPkgName(softData!!.base.pkgName)
            footer.setPageListener(pageListener)
            items.add(footer)

            // After the clear, the title and footer sit at indices 0 and 1, so itemCount becomes 1
            // and marks the last header row kept on reloads.
            itemCount = items.lastIndex
        }

        // Null soft data sends a null package name and id 0 rather than failing here. A false
        // return means the request was not sent.
        if (!GiftRequest.requestGameGifts(softData?.base?.pkgName, softData?.id ?: 0L, pageIndex, pageSize, page, object : RequestCallback {
                    override fun onSuccess(result: RequestResult?) {
                        if (result?.data == null) {
                            onFailure(result)
                        } else {
                            LoadingDialog.getInstance().dismiss()
                            val rsp = result.data as GameGiftData.GameGiftProto
                            if (rsp.code == 0) {
                                val news = rsp.giftListRes
                                val itemDataList: MutableList<BaseData> = ArrayList()
                                // An empty page gets the empty tip only when it is the first page,
                                // so an empty later page returns an empty list.
                                if (news.giftsList.size > 0) {
                                    for (info in news.giftsList) {
                                        val data = GiftItemData()
                                        data.setGiftInfo(info)
                                        data.setPkgName(softData?.base?.pkgName)
                                        data.setAppName(softData?.base?.appName)
                                        data.setGameId(softData?.id ?: 0L)
                                        itemDataList.add(data)
                                    }
                                } else {
                                    if (pageIndex == 0) {
                                        val data = EmptyTipData()
                                        data.setTip("暂无可领礼包")
                                        itemDataList.add(data)
                                    }
                                }

                                if (pageIndex == 0) {
                                    // Drops everything after the header index before adding the
                                    // new gifts. For example, with itemCount 1 and five rows,
                                    // indices 2 to 4 are removed, leaving the title and footer.
                                    if (items.lastIndex > itemCount) {
                                        // 清除Index大于itemCount的元素
                                        val removeList: MutableList<BaseData> = ArrayList()
                                        items.forEachIndexed { index, item ->
                                            if (index > itemCount) {
                                                removeList.add(item)
                                            }
                                        }
                                        items.removeAll(removeList)
                                    }
                                    // 在footer之后添加礼包数据
                                    items.addAll(itemDataList)
                                    // The first page hands over the whole items list, header
                                    // included, while later pages pass only their new gift items
                                    // for appending.
                                    callback.onLoadSucceed(items as List<Nothing>)
                                } else {
                                    callback.onLoadSucceed(itemDataList)
                                }
                            } else {
                                onFailure(result)
                            }
                        }
                    }

                    override fun onFailure(result: RequestResult?) {
                        LoadingDialog.getInstance().dismiss()
                        // For error code 1001 it shows the dialog from showLoginInvalidDialog and
                        // returns before onLoadFailed, so the list callback gets no result for
                        // that request.
                        if (result != null && result.errorCode == 1001) {
                            CommonDialog.showLoginInvalidDialog(AppContextHolder.getInstance().getContext())
                            return
                        }
                        callback.onLoadFailed()
                    }

                    override fun onProgress(current: Int, total: Int) {}
                })) {
            LoadingDialog.getInstance().dismiss()
            callback.onLoadFailed()
        }
    }

    private val pageListener: PageListener = object : PageListener {
        // Reloads from page index 0 with a fixed page size of 15 and the last stored callback. The
        // header is rebuilt and the chosen gift page replaces the old gifts.
        override fun onPageChanged(position: Int) {
            LoadingDialog.getInstance().show("正在加载")
            page = position
            showNews(0, 15, callback)
        }
    }

    interface PageListener {
        fun onPageChanged(position: Int)
    }
}
