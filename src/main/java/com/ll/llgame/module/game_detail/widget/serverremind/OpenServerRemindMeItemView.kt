/*
 * Shows one game as a clickable card in the open-server reminder list. setSoftData fills the icon,
 * name, download button, discount badge and server info from an OpenServerRemindGameData, and
 * keeps that data for later clicks. A tap on the card opens the game's detail page, then calls the
 * optional close listener and sends an analytics event. The download button does the same
 * close-and-report step for one progress state. Call setSoftData before any click, because both
 * click paths read the stored data. The name's width is capped once, just before the first draw
 * after binding.
 */
package com.ll.llgame.module.game_detail.widget.serverremind

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.veltevio.analytics.core.Analytics
import com.veltevio.basic_lib.util.ImageLoadConfig
import com.ll.llgame.init.PageJumper
import com.ll.llgame.databinding.OpenServerRemindMeGameItemBinding
import com.ll.llgame.module.game_detail.adapter.data.OpenServerRemindGameData
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.ViewSizeUtils

class OpenServerRemindMeItemView(context: Context) : FrameLayout(context), View.OnClickListener {
    private var binding: OpenServerRemindMeGameItemBinding

    private var gameItemData: OpenServerRemindGameData? = null

    private var closeListener: View.OnClickListener? = null

    private var mContext: Context

    init {
        // The binding inflates with this view as parent and attaches at once, so the layout root
        // becomes a child of this FrameLayout.
        binding = OpenServerRemindMeGameItemBinding.inflate(LayoutInflater.from(context), this, true)
        this.mContext = context
        setupListeners()
    }

    private fun setupListeners() {
        setOnClickListener(this)
    }

    /**
     * Each call replaces the download listener and adds a new one-shot pre-draw listener, so the
     * view can be bound again when it is reused.
     */
    fun setSoftData(data: OpenServerRemindGameData) {

        gameItemData = data

        binding.openServerRemindMeGameItemIcon.setImage(data.iconUrl, ImageLoadConfig.getDefault(), null)

        binding.openServerRemindMeGameItemName.text = data.gameName

        binding.openServerRemindMeGameItemDownload.setDownloadData(data.softData)


        binding.openServerRemindMeGameItemDownload.setOnDownloadClickListener(object : DownloadProgressBar.DownloadProgressListener {
            override fun onClick(progressState: Int) {
                // 仅在状态为2002时关闭并上报
                if (progressState == 2002) {
                    // The close listener receives the download bar itself, not the card.
                    closeListener?.onClick(binding.openServerRemindMeGameItemDownload)
                    Analytics.getInstance()
                            .buildEvent()
                            .put("appName", gameItemData!!.gameName)
                            .send(201768)
                }
            }
        })

        if (data.discount > 0) {
            binding.openServerRemindMeGameItemDiscount.setDiscount(data.discount)
            binding.openServerRemindMeGameItemDiscount.visibility = View.VISIBLE
        } else {
            binding.openServerRemindMeGameItemDiscount.visibility = View.GONE
        }

        binding.openServerRemindMeGameItemDiscount.visibility = View.GONE

        if (!TextUtils.isEmpty(data.serverInfo)) {
            binding.openServerRemindMeGameItemServerInfo.text = data.serverInfo
            binding.openServerRemindMeGameItemServerInfo.visibility = View.VISIBLE
        } else {
            binding.openServerRemindMeGameItemServerInfo.visibility = View.GONE
        }


        // Widths are zero until layout, so the name cap is worked out in the pre-draw pass, after
        // the container has been measured.
        binding.openServerRemindMeGameItemNameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                // The listener is removed first, so the cap runs once per bind and not on every
                // frame.
                binding.openServerRemindMeGameItemNameLayout.viewTreeObserver.removeOnPreDrawListener(this)

                val mTotalWidth = binding.openServerRemindMeGameItemNameLayout.width

                if (data.discount > 0) {
                    val discountWidth = ViewSizeUtils.getViewWidth(binding.openServerRemindMeGameItemDiscount)
                    val discountMarginLeft = (binding.openServerRemindMeGameItemDiscount.layoutParams as LinearLayout.LayoutParams).leftMargin


                    // With a 300 px container, a 60 px badge and an 8 px margin, the name gets at
                    // most 232 px.
                    binding.openServerRemindMeGameItemName.maxWidth = mTotalWidth - discountWidth - discountMarginLeft

                } else {
                    binding.openServerRemindMeGameItemName.maxWidth = mTotalWidth
                }

                // Returning true lets the current draw go ahead.
                return true
            }

        })

    }


    /**
     * The detail page is opened with the stored name, package and id, and only then are the close
     * listener and the event run.
     */
    override fun onClick(v: View) {
        PageJumper.openGameDetailWithTab(context, gameItemData!!.gameName, gameItemData!!.softData.base.packageName,
                gameItemData!!.softData.id)

        closeListener?.onClick(v)
        Analytics.getInstance()
                .buildEvent()
                .put("appName", gameItemData!!.gameName)
                .send(201767)
    }

    /**
     * Passing null clears the listener, and both click paths then skip the close step.
     */
    fun setCloseListener(listener: View.OnClickListener?) {
        closeListener = listener
    }
}
