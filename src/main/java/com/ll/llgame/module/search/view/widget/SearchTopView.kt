/*
 * Builds the game search page's top bar: a text box, a clear button, a back button and a search
 * button. Each edit toggles the clear button and posts a CommonEvents.SearchKeyEvent with the
 * trimmed text on EventBus. Those events are throttled to one per 500 ms by a delayed runnable
 * that reads the text when it runs. Text set through setSearchWord is flagged by isSetInput so
 * that its change posts nothing, and the flag is cleared after each change. The keyboard's search
 * action only clicks the search button, so searching does nothing until
 * setSearchBtnOnClickListener has installed a listener.
 */
package com.ll.llgame.module.search.view.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.llgame.R
import com.ll.llgame.module.common.event.CommonEvents
import com.xxlib.utils.keyboard.KeyboardUtils
import com.xxlib.utils.log.Logger
import org.greenrobot.eventbus.EventBus

/**
 * 游戏搜索页 顶部搜索框
 */
class SearchTopView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 上次发送搜索联想词事件的时间戳
     */
    private var lastSearchTime: Long = 0

    /**
     * 输入框
     */
    private var inputEditText: EditText? = null

    /**
     * 清空按钮
     */
    private lateinit var deleteInputView: ImageView

    /**
     * 搜索按钮
     */
    private var searchBtn: TextView? = null

    /**
     * 热词
     */
    private var hintWord: String? = null

    /**
     * 是否通过前端界面设置搜索框
     */
    private var isSetInput = false

    /**
     * Posts the text that a change within 500 ms of the last event left unsent, once the 500 ms
     * are up.
     */
    private val lateSearchKey = Runnable {
        // Moving the timestamp here makes the next change measure its 500 ms from this delayed
        // post.
        lastSearchTime = System.currentTimeMillis()
        val event = CommonEvents.SearchKeyEvent()
        // The text is read when the runnable runs, not when it was scheduled, so the latest text
        // is the one sent.
        event.setKeyWord(getInputEditText()!!.text.toString().trim { it <= ' ' })
        EventBus.getDefault().post(event)
    }

    init {
        // initViews must run first, because the listeners use deleteInputView (lateinit) and
        // inputEditText.
        initViews()
        setupListeners()
    }

    fun getInputEditText(): EditText? {
        return inputEditText
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.gp_game_search_top_view, this)
        deleteInputView = findViewById(R.id.search_delete_input)
        // It stays hidden until onTextChanged sees non-empty text.
        deleteInputView.visibility = View.GONE
        inputEditText = findViewById(R.id.search_input_edit)
        searchBtn = findViewById(R.id.search_top_bar_search_btn)
    }

    /**
     * 注册监听器
     */
    private fun setupListeners() {
        findViewById<View>(R.id.search_top_bar_back).setOnClickListener(this)
        deleteInputView.setOnClickListener(this)
        inputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Logger.log(TAG, "afterTextChanged isSetInput = $isSetInput")
                // TextWatcher calls onTextChanged before afterTextChanged, so the flag from
                // setSearchWord suppresses exactly one change and is then cleared.
                isSetInput = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Logger.log(TAG, "onTextChanged isSetInput = $isSetInput")
                if (s.isEmpty()) {
                    deleteInputView.visibility = View.GONE
                } else {
                    deleteInputView.visibility = View.VISIBLE
                }
                //两次发送搜索联想词至少间隔500毫秒
                removeCallbacks(lateSearchKey)
                val currentTime = System.currentTimeMillis()
                // lastSearchTime moves only when an event is posted. Changes at 0 and 300 ms post
                // at 0, and at 500 with the text the box holds then.
                if (currentTime - lastSearchTime >= 500) {
                    val searchKeyWord = getInputEditText()!!.text.toString().trim { it <= ' ' }
                    //非setSearchWord设置时才发送搜索联想词
                    if (!isSetInput) {
                        lastSearchTime = currentTime
                        val event = CommonEvents.SearchKeyEvent()
                        event.setKeyWord(searchKeyWord)
                        EventBus.getDefault().post(event)
                    }
                } else if (!isSetInput) {
                    // A programmatic change inside the window schedules nothing, and the removal
                    // above has already cancelled any pending post, so setSearchWord drops a
                    // queued suggestion too.
                    postDelayed(lateSearchKey, 500 - (currentTime - lastSearchTime))
                }
            }
        })
        //监听软键盘搜索按钮
        inputEditText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Other editor actions return false, so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return true
                }
                return false
            }
        })
    }

    /**
     * 设置搜索按钮的点击监听器
     *
     * @param listener 监听器
     */
    fun setSearchBtnOnClickListener(listener: View.OnClickListener?) {
        // If the layout has no such button, nothing is installed. A null listener still installs
        // the wrapper that cancels pending posts.
        if (searchBtn != null) {
            // A search sends no later suggestion event for the words it searched.
            searchBtn!!.setOnClickListener { removeCallbacks(lateSearchKey); listener?.onClick(it) }
        }
    }

    /**
     * 执行搜索动作
     */
    fun performSearch() {
        // This has an effect only after setSearchBtnOnClickListener has set the click handler.
        searchBtn!!.performClick()
    }

    /**
     * 获取搜索框内的关键词
     *
     * @return 搜索框内的关键词，若为空则返回热词
     */
    private val searchKeyWord: String?
        get() {
            val searchKeyWord = inputEditText!!.text.toString().trim { it <= ' ' }
            // If the trimmed text is empty, the hint word is returned, which is null before
            // setHintWord has been called.
            return if (TextUtils.isEmpty(searchKeyWord)) {
                hintWord
            } else {
                searchKeyWord
            }
        }

    /**
     * 退出该界面
     */
    private fun exitPage() {
        // The keyboard is hidden before finishing. The cast throws unless the view was inflated
        // with an Activity context.
        KeyboardUtils.hideSoftInput(context, inputEditText)
        (context as Activity).finish()

    }

    /**
     * 设置热词
     */
    fun setHintWord(hintText: String) {
        hintWord = hintText
        val defaultHintWord = defaultHintWordStr
        // Example: "" or a word equal to the default string shows the default hint. hintWord still
        // keeps the value passed in, even "".
        if (!TextUtils.isEmpty(hintText) && defaultHintWord != hintText) {
            inputEditText!!.hint = hintText
        } else {
            inputEditText!!.hint = defaultHintWord
        }
    }

    /**
     * 设置输入框内字
     */
    fun setSearchWord(word: String?) {
        if (word != null) {
            // The flag must be set before setText so that onTextChanged sees it. A null word
            // changes nothing.
            isSetInput = true
            inputEditText!!.setText(word)
            // This puts the cursor after the inserted word.
            inputEditText!!.setSelection(word.length)
            Logger.log(TAG, "setSearchWord isSetInput = $isSetInput")
        }
    }

    /**
     * 获取默认的热词
     * 若无可用的热词，显示的词
     */
    private val defaultHintWordStr: String
        get() = resources.getString(R.string.search_hint_null)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_top_bar_back -> exitPage()
            R.id.search_delete_input -> {
                if (inputEditText != null) {
                    // Clearing counts as a user edit: it hides the clear button and posts or
                    // schedules an event with an empty keyword.
                    inputEditText!!.setText("")
                }
            }
            else -> {
            }
        }
    }

    companion object {
        private val TAG = "GPSearchTopView"
    }
}
