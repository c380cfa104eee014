/*
 * Runs a game-search screen. It builds a home list from AI-recommended games, hot-search tags and
 * the locally saved search history, and it loads keyword suggestions and paged search results. It
 * also keeps up to ten past searches, newest first, as a JSON array in preferences. attachView
 * must come before any load, because every request reads mViewWrapper!!.lifeFul; it also registers
 * for EventBus events, which trigger suggestion loading and history deletion. refresh chains the
 * AI request into loadHomeData, so the home list is built only after that request ends, fails or
 * is never issued.
 */
package com.ll.llgame.module.search.presenter

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.chad.library.a.a.c.BaseData
import com.veltevio.analytics.core.Analytics
import com.ll.llgame.R
import com.ll.llgame.init.AppContextHolder
import com.ll.llgame.helper.TextHelper
import com.ll.llgame.module.common.event.CommonEvents
import com.ll.llgame.module.main.model.GameItem
import com.ll.llgame.module.main.data.SectionItem
import com.ll.llgame.module.search.api.SearchApi
import com.ll.llgame.module.search.model.AiRecommendData
import com.ll.llgame.module.search.model.HistoryTitleItem
import com.ll.llgame.module.search.model.SearchGameItem
import com.ll.llgame.module.search.model.SearchKeywordItem
import com.ll.llgame.module.search.model.SearchTagsItem
import com.ll.llgame.request.RecommendApi
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.CommonDialogConfig
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.game.proto.GameProto
import com.common.data.GameInfo
import com.service.proto.SearchProto
import com.proto.model.net.RequestCallbackWrapper
import com.common.proto.core.MvpView
import com.proto.model.net.RequestResult
import com.proto.model.net.RequestCallback
import com.xxlib.utils.AppContext
import com.xxlib.utils.DimenUtils
import com.xxlib.utils.log.Logger
import com.xxlib.utils.storage.PrefUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class SearchPresenter: SearchContract.Presenter {

    /**
     * Null until attachView; the show calls go through it so that they stop reaching the screen
     * once detachView clears the wrapped view.
     */
    private var mViewWrapper: ViewWrapper? = null

    /**
     * In-memory copy of the saved history, newest first; created lazily by whichever of
     * loadHomeData or saveSearchHistory runs first.
     */
    private var mHistoryList: CopyOnWriteArrayList<String>? = null
    /**
     * The history title and history tag rows last added to the home list, kept so the delete
     * dialog can find them in the adapter's data and remove them.
     */
    private var historyTitleData: BaseData? = null
    private var historyAdapter: BaseData? = null

    /**
     * Set only when the AI request returns code 0 with at least one game; loadHomeData turns it
     * into a titled section at the top of the list.
     */
    private var aiRecommendData: AiRecommendData? = null

    /**
     * Registers this presenter as an EventBus subscriber, so detachView must be called to
     * unregister it.
     */
    override fun attachView(view: SearchContract.View) {
        mViewWrapper = ViewWrapper().apply {
            setView(view)
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Requests still in flight after this may call back, but the wrapper's show methods then do
     * nothing.
     */
    override fun detachView() {
        mViewWrapper?.clearView()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        loadAiRecommend()
    }

    /**
     * 先加载AI推荐数据，完成后加载搜索首页数据
     */
    private fun loadAiRecommend() {
        // Cleared first so that a failed or empty response does not bring back the AI section from
        // an earlier refresh.
        aiRecommendData = null

        // Returns whether the request was issued. If it was not, no callback fires, so the last
        // line loads home data directly. Home data therefore follows the AI request whether it
        // succeeds, fails or never starts; an answer that comes after the view's host is gone is
        // dropped.
        val isLoading = RecommendApi.getAiRecommend(3,
                0, 6, 0, RequestCallbackWrapper(object : RequestCallback {
            override fun onSuccess(response: RequestResult?) {
                // A null response or null data takes the failure path, which still goes on to load
                // the home data.
                val proto = response?.data as GameProto.GameRes? ?: run {onFailure(response); return}
                // A nonzero code is treated as a failure; code 0 with an empty games list adds no
                // AI section but still loads home data.
                if (proto.code == 0) {
                    if (proto.aiRecommendRes.gamesList.isNotEmpty()) {
                        aiRecommendData = AiRecommendData()
                        val games = ArrayList<GameInfo.SoftInfo>()
                        games.addAll(proto.aiRecommendRes.gamesList)
                        aiRecommendData?.games = games
                    }
                    loadHomeData()
                } else onFailure(response)

            }

            override fun onFailure(response: RequestResult?) {
                loadHomeData()
            }

            override fun onProgress(current: Int, total: Int) {
            }
        }, mViewWrapper!!.lifeFul))
        if (!isLoading) loadHomeData()
    }

    /**
     * Adds the AI rows at once, then adds hot tags and history in the request callback, in the
     * order AI section, hot tags, history. On failure, or when the request is not issued,
     * showHomeData(null) is called, which discards the AI rows as well.
     */
    override fun loadHomeData() {
        val homeData = ArrayList<BaseData>()
        aiRecommendData?.let {
            val aiSection = SectionItem()
            aiSection.setTopMargin(DimenUtils.dpToPx(AppContext.getContext(), 15f))
            aiSection.setBottomMargin(DimenUtils.dpToPx(AppContext.getContext(), 7f))
            aiSection.title = TextHelper.get("推荐游戏")
            aiSection.setBackgroundColorRes(android.R.color.transparent)

            homeData.add(aiSection)
            homeData.add(it)
        }

        val callback = object : RequestCallback {
            override fun onSuccess(response: RequestResult?) {
                val searchResponse = response?.data as SearchProto.SearchResponse? ?: run {
                    onFailure(response)
                    return
                }
                val tags = ArrayList<String>()
                val recommend = ArrayList<String>()
                if (searchResponse.code == 0) {
                    val res = searchResponse.hotSearchRes
                    // Hot words become tag strings; the keys are collected into recommend but
                    // never added to homeData.
                    if (res.hotWordsList != null && res.hotWordsCount > 0) {
                        for (hotWordData in res.hotWordsList) {
                            tags.add(hotWordData.word)
                        }
                    }
                    if (res.keyList != null && res.keyCount > 0) {
                        recommend.addAll(res.keyList)
                    }
                }
                if (tags.size > 0) {
                    val hotSection = SectionItem()
                    hotSection.title = "热搜游戏"
                    hotSection.setTopMargin(DimenUtils.dpToPx(AppContext.getContext(), 15f))
                    hotSection.setBackgroundColorRes(android.R.color.transparent)
                    hotSection.setBottomMargin(DimenUtils.dpToPx(AppContext.getContext(), 7f))
                    homeData.add(hotSection)
                    // The hot tags and history rows are the same item class and differ only in
                    // view type, 500001 here and 500002 for history.
                    val tagsData = SearchTagsItem().setTags(tags).setViewType(500001)
                    homeData.add(tagsData)
                }
                // History is read again from preferences on every home load, so searches saved
                // since the last load appear here.
                val json = PrefUtils.getString(KEY_SEARCH_HISTORY_LIST)
                if (!TextUtils.isEmpty(json)) {
                    if (null == mHistoryList) {
                        mHistoryList = CopyOnWriteArrayList<String>()
                    }
                    // Reloaded from prefs, not appended, so the history is not shown twice.
                    mHistoryList!!.clear()
                    try {
                        val array = JSONArray(json)
                        for (i in 0 until array.length()) {
                            val key = array.getString(i)
                            mHistoryList!!.add(key)
                        }
                        if (mHistoryList!!.size > 0) {
                            historyTitleData = HistoryTitleItem()
                            historyAdapter = SearchTagsItem().setTags(mHistoryList).setViewType(500002)
                            homeData.add(historyTitleData!!)
                            homeData.add(historyAdapter!!)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Called even when the code is nonzero, in which case the list holds at most the
                // AI rows.
                mViewWrapper?.showHomeData(homeData)
            }

            override fun onFailure(response: RequestResult?) {
                mViewWrapper?.showHomeData(null)
            }

            override fun onProgress(current: Int, total: Int) {}
        }
        val isLoadingHome = SearchApi.getHome(RequestCallbackWrapper(callback, mViewWrapper!!.lifeFul))
        if (!isLoadingHome) {
            mViewWrapper?.showHomeData(null)
        }
    }

    /**
     * Game matches come first, then keyword matches. A nonzero code yields an empty list, while
     * null is sent only on failure; whether the request was issued is not checked.
     */
    fun loadSuggestions(key: String) {
        val callback = object : RequestCallback {
            override fun onSuccess(response: RequestResult?) {
                val list = response?.data as SearchProto.SearchResponse? ?: run {
                    onFailure(response)
                    return
                }
                val dataList = ArrayList<BaseData>()
                if (list.code == 0) {
                    val res = list.searchRes
                    if (res.gamesList != null && res.gamesCount > 0) {
                        for (gameInfo in res.gamesList) {
                            val suggestion = SearchGameItem()
                            suggestion.setGameInfo(gameInfo)
                            dataList.add(suggestion)
                        }
                    }
                    if (res.keysList != null && res.keysCount > 0) {
                        for (keyword in res.keysList) {
                            val suggestion = SearchKeywordItem()
                            suggestion.setKeyword(keyword)
                            dataList.add(suggestion)
                        }
                    }
                }
                mViewWrapper?.showSuggestions(dataList)
            }

            override fun onFailure(response: RequestResult?) {
                mViewWrapper?.showSuggestions(null)
            }

            override fun onProgress(current: Int, total: Int) {}
        }
        SearchApi.getSuggestions(key, RequestCallbackWrapper(callback, mViewWrapper!!.lifeFul))
    }

    /**
     * Requests pages of 15. The first game of page 0 gets view type 103; for example, page 0 with
     * 15 games gives item 0 type 103 and items 1 to 14 the default type, and later pages keep the
     * default type for every item.
     */
    override fun loadSearchResult(page: Int, key: String) {
        val callback = object : RequestCallback {
            override fun onSuccess(response: RequestResult?) {
                val list = response?.data as SearchProto.SearchResponse? ?: run {
                    onFailure(response)
                    return
                }
                val dataList = ArrayList<GameItem>()
                if (list.code == 0) {
                    val res = list.gamesRes
                    if (res.gamesList != null && res.gamesCount > 0) {
                        // Loops by index because the index is needed to detect the first item.
                        for (i in 0 until res.gamesCount) {
                            val game = res.getGames(i)
                            val gameData = GameItem(game)
                                    .setDownloadListener(DownloadClickListener(game))
                                    .setOnItemClickListener(ReportClickListener(game))
                            if (page == 0 && i == 0) {
                                gameData.viewType = 103
                            }
                            dataList.add(gameData)
                        }
                    }
                }
                mViewWrapper?.showSearchResults(dataList)
            }

            override fun onFailure(response: RequestResult?) {
                mViewWrapper?.showSearchResults(null)
            }

            override fun onProgress(current: Int, total: Int) {}
        }
        val isSearching = SearchApi.search(page, 15, key, RequestCallbackWrapper(callback, mViewWrapper!!.lifeFul))
        if (!isSearching) {
            mViewWrapper?.showSearchResults(null)
        }
    }

    /**
     * Moves searchKey to the front and trims the list to ten entries, then writes the whole list
     * back. For example, [a, b, c] saving b becomes [b, a, c], and an eleventh distinct key pushes
     * out the oldest.
     */
    override fun saveSearchHistory(searchKey: String) {
        // Loads the history from preferences only if loadHomeData has not created the list yet.
        if (null == mHistoryList) {
            mHistoryList = CopyOnWriteArrayList<String>()
            val json = PrefUtils.getString(KEY_SEARCH_HISTORY_LIST)
            if (!TextUtils.isEmpty(json)) {
                try {
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        val key = array.getString(i)
                        mHistoryList!!.add(key)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // Removes only the first match, then breaks, since removeAt shifts the later indices.
        for (i in mHistoryList!!.indices) {
            if (mHistoryList!![i] == searchKey) {
                mHistoryList!!.removeAt(i)
                break
            }
        }
        mHistoryList!!.add(0, searchKey)
        val size = mHistoryList!!.size
        // Removes every entry from index 10 on, so at most ten entries are kept.
        if (size > 10) {
            val subList = mHistoryList!!.subList(10, size)
            mHistoryList!!.removeAll(subList)
        }
        val array = JSONArray(mHistoryList)
        PrefUtils.putString(KEY_SEARCH_HISTORY_LIST, array.toString())
    }

    /**
     * Takes its strings and host from the current activity via AppContextHolder rather than from
     * the view.
     */
    private fun showDeleteHistoryDialog() {
        val topActivity = AppContextHolder.getInstance().getCurrentActivity()
        val dialog = CommonDialogConfig()
        dialog.setCancelable(true)
        dialog.setTitle(topActivity!!.getString(R.string.tips))
        dialog.setMessage(topActivity.getString(R.string.gp_game_search_search_history_delete_all_content))
        dialog.setPositiveText(topActivity.getString(R.string.ok))
        dialog.setNegativeText(topActivity.getString(R.string.cancel))
        dialog.setListener(object : CommonDialogConfig.CommonDialogListener{

            // Clears memory, removes the history tag row and then the title row from the adapter,
            // and finally deletes the preference key. The title index is looked up again after the
            // first removal because that removal shifts positions.
            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                mHistoryList!!.clear()
                val list = mViewWrapper!!.searchKeyAdapter.data
                var index = list.indexOf(historyAdapter)
                mViewWrapper!!.searchKeyAdapter.remove(index)
                index = mViewWrapper!!.searchKeyAdapter.data.indexOf(historyTitleData)
                mViewWrapper!!.searchKeyAdapter.remove(index)
                // Shows the empty state only when no rows at all remain, for example when the home
                // list held nothing but history.
                if (mViewWrapper!!.searchKeyAdapter.data.size <= 0) {
                    mViewWrapper!!.showEmptyHistory()
                }
                PrefUtils.remove(KEY_SEARCH_HISTORY_LIST)
            }

            override fun onCancel(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }

        })
        CommonDialog.show(topActivity, dialog)
    }

    /**
     * 删除所有搜索历史记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSearchHistoryEvent(event: CommonEvents.DeleteHistoryEvent?) {
        showDeleteHistoryDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuzzySearchEvent(event: CommonEvents.SearchKeyEvent?) {
        // An empty keyword clears the suggestions instead of sending a request.
        if (null == event) return
        if (TextUtils.isEmpty(event.keyWord)) {
            mViewWrapper!!.showSuggestions(null)
            return
        }
        loadSuggestions(event.keyWord!!)
    }

    /**
     * Maps download-button states to analytics event ids: 2002 gives 201208 with pkgName added,
     * 2005 gives 201210 and 2007 gives 201211. Any other state is logged and not reported.
     */
    private inner class DownloadClickListener(private val mSoftData: GameInfo.SoftInfo?) : DownloadProgressBar.DownloadProgressListener {
        override fun onClick(state: Int) {
            if (null == mSoftData) return
            val action = Analytics.getInstance().newEvent().put("appName", mSoftData.base.appName)
            var eventId = -1
            if (state == 2002) {
                eventId = 201208
                action.put("pkgName", mSoftData.base.pkgName)
            } else if (state == 2005) {
                eventId = 201210
            } else if (state == 2007) {
                eventId = 201211
            } else {
                Logger.warn("SearchPresenter", "downloadState $state has no report")
            }
            if (eventId == -1) return
            action.report(eventId)
        }
    }

    /**
     * Reports event 201207 with appName and pkgName when a result item is clicked; it does nothing
     * for a null game.
     */
    inner class ReportClickListener(private val mSoftData: GameInfo.SoftInfo?) : View.OnClickListener {

        override fun onClick(v: View) {
            if (null == mSoftData) return
            val action = Analytics.getInstance().newEvent().put("appName", mSoftData.base.appName)
            action.put("pkgName", mSoftData.base.pkgName).report(201207)
        }
    }

    /**
     * Forwards calls to the wrapped view. The show methods do nothing once the view is cleared,
     * but the two getters use !! and throw after detachView or before attachView.
     */
    private inner class ViewWrapper: SearchContract.View {

        private var mView: SearchContract.View? = null

        fun setView(view: SearchContract.View?) {
            this.mView = view
        }

        fun clearView() {
            if (mView != null) {
                mView = null
            }
        }

        override fun showHomeData(data: List<BaseData>?) {
            mView?.showHomeData(data)
        }

        override fun showSuggestions(list: List<BaseData>?) {
            mView?.showSuggestions(list)
        }

        override fun showSearchResults(list: List<GameItem>?) {
            mView?.showSearchResults(list)
        }

        override fun showEmptyHistory() {
            mView?.showEmptyHistory()
        }

        override fun getSearchKeyAdapter(): com.chad.library.a.a.BaseQuickAdapter<*, *> {
            return mView!!.searchKeyAdapter
        }

        override fun getLifeFul(): MvpView {
            return mView!!.lifeFul
        }
    }

    companion object {
        /**
         * Preference key that loadHomeData, saveSearchHistory and the delete dialog all share for
         * the history JSON array.
         */
        private const val KEY_SEARCH_HISTORY_LIST = "KEY_SEARCH_HISTORY_LIST"
    }
}
