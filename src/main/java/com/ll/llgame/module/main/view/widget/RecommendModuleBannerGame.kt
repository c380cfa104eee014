/*
 * Fills a recommendation banner card with one game's data: the banner image, icon, name, optional
 * category, server name, server time, rebate badge and a row of colored tag chips. setData sets
 * text and visibility right away. It then leaves the width limits for the name and the server name
 * to a one-shot pre-draw listener, because those limits depend on the measured widths of sibling
 * views. Tag chips come from createTagView and are added until their running width reaches a
 * screen-based limit. Sizes, colors and spacing for the chips come from CommonGameListItemView.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.proto.data.SoftProto
import com.veltevio.basic_lib.util.ImageUtils
import com.ll.llgame.databinding.RecommendBannerGameBinding
import com.ll.llgame.module.common.view.widget.CommonGameListItemView
import com.ll.llgame.module.main.model.BannerGameData
import com.xxlib.utils.color.ColorUtils
import com.xxlib.utils.DimenUtils
import com.xxlib.utils.ViewUtils

/**
 * 推荐Banner游戏
 *
 */
class RecommendModuleBannerGame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout's root is added directly as a child of this
     * FrameLayout.
     */
    private val binding = RecommendBannerGameBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var bannerGameData: BannerGameData? = null

    /**
     * A single params object with wrap-content width and a fixed 15dp height is passed to every
     * tag added below.
     */
    private val tagLayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        DimenUtils.dpToPx(context, 15f))

    /**
     * Null input returns early, so the views and bannerGameData keep whatever the previous call
     * set.
     */
    fun setData(data: BannerGameData?) {
        if (data == null) {
            return
        }
        bannerGameData = data

        binding.recommendGameBanner.scaleType = ImageView.ScaleType.FIT_XY
        binding.recommendGameBanner.setOverrideScaleType(false)
        binding.recommendGameBanner.setImage(data.imageUrl, ImageUtils.defaultPlaceholder())

        binding.recommendGameBannerName.text = data.gameName

        binding.recommendBannerGameIcon.setImage(data.iconUrl, ImageUtils.defaultOptions(), null)

        // 品类
        if (!TextUtils.isEmpty(data.category)) {
            binding.recommendBannerGameCategory.text = data.category
            binding.recommendBannerGameCategory.visibility = View.VISIBLE
        } else {
            binding.recommendBannerGameCategory.visibility = View.GONE
        }

        // 游戏端
        if (!TextUtils.isEmpty(data.serverName)) {
            binding.recommendBannerGameServerName.text = data.serverName
            binding.recommendBannerGameServerName.visibility = View.VISIBLE
        } else {
            binding.recommendBannerGameServerName.visibility = View.GONE
        }

        // 游戏开服时间
        if (!TextUtils.isEmpty(data.serverTime)) {
            binding.recommendBannerGameServerTime.text = data.serverTime
            binding.recommendBannerGameServerTime.visibility = View.VISIBLE
        } else {
            binding.recommendBannerGameServerTime.visibility = View.GONE
        }

        // The same hasRebate check decides later whether the badge's width is taken from the
        // name's space.
        if(data.softData.hasRebate()) {
            binding.recommendGameBannerRebate.visibility = View.VISIBLE
        } else {
            binding.recommendGameBannerRebate.visibility = View.GONE
        }

        // 计算游戏名称最大宽度
        binding.recommendGameBannerNameLayout.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so the measurement runs once for each
                    // setData call.
                    binding.recommendGameBannerNameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    // This is the width left for the name row after the layout's start padding.
                    val layoutWidth = binding.recommendGameBannerNameLayout.width - binding.recommendGameBannerNameLayout.paddingStart
                    val maxWidth = if (data.softData.hasRebate()) {
                        val rebateWidth = binding.recommendGameBannerRebate.width
                        val rebateLayoutParams = binding.recommendGameBannerRebate.layoutParams as LinearLayout.LayoutParams
                        // The name gets the row width minus the badge, its margins and 2px of
                        // slack. For example, 300 - 60 - 4 - 4 - 1 - 1 = 230.
                        layoutWidth - rebateWidth - rebateLayoutParams.marginStart - rebateLayoutParams.marginEnd - 1 - 1
                    } else {
                        layoutWidth
                    }

                    binding.recommendGameBannerName.maxWidth = maxWidth

                    // 计算游戏服务端最大宽度
                    val categoryWidth = ViewUtils.getViewWidth(binding.recommendBannerGameCategory)
                    val serverTimeWidth = ViewUtils.getViewWidth(binding.recommendBannerGameServerTime)
                    val categoryLayoutParams =
                            binding.recommendBannerGameCategory.layoutParams as LinearLayout.LayoutParams
                    val serverNameLayoutParams =
                            binding.recommendBannerGameServerName.layoutParams as LinearLayout.LayoutParams
                    val serverTimeLayoutParams =
                            binding.recommendBannerGameServerTime.layoutParams as LinearLayout.LayoutParams
                    val marginWidth =
                            categoryLayoutParams.rightMargin + serverNameLayoutParams.rightMargin + serverTimeLayoutParams.rightMargin
                    // The server name gets whatever width the category, the server time and the
                    // three right margins leave. For example, 300 - 80 - 90 - 12 = 118.
                    binding.recommendBannerGameServerName.maxWidth =
                            layoutWidth - categoryWidth - serverTimeWidth - marginWidth
                    // Returning true lets the current frame draw instead of cancelling it.
                    return true
                }
            })


        // Old tags are cleared so repeated setData calls do not stack chips from earlier data.
        binding.recommendBannerGameLabel.removeAllViews()
        // The tag row limit is the screen width minus a fixed 54dp and the row's own horizontal
        // padding.
        val maxFlowWidth =
            DimenUtils.screenWidth() - DimenUtils.dpToPx(context, 54f) - binding.recommendBannerGameLabel.paddingStart -
                    binding.recommendBannerGameLabel.paddingEnd
        // Each tag's measured width plus the spacing is added before the check. With a limit of
        // 300, tags of 120, 120 and 80 and spacing of 10, the totals are 130, 260 and 350, so the
        // third tag is dropped and the loop ends. Any later, shorter tags are dropped too.
        var width = 0
        // 标签总宽度超出可用宽度时不再添加
        for (tagInfo in data.softData.tagList) {
            val view = createTagView(tagInfo)
            width += ViewUtils.getViewWidth(view) + CommonGameListItemView.tagSpacing()
            if (width >= maxFlowWidth) {
                break
            }
            binding.recommendBannerGameLabel.addView(view, tagLayoutParams)
        }
    }

    /**
     * Builds a single-line chip that ends in an ellipsis. Its text and background colors come from
     * the tag, with CommonGameListItemView's defaults passed as the second argument to parseColor.
     * Each chip gets its own GradientDrawable, so setting one chip's color does not change
     * another's.
     */
    private fun createTagView(tagInfo: SoftProto.TagInfo): View {
        return TextView(context).apply {
            gravity = Gravity.CENTER

            setTextColor(ColorUtils.parseColor(tagInfo.textColor, CommonGameListItemView.defaultTagTextColor()))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonGameListItemView.tagTextSize().toFloat())

            setSingleLine()
            setPadding(CommonGameListItemView.tagPaddingHorizontal(), 0, CommonGameListItemView.tagPaddingHorizontal(), 0)
            ellipsize = TextUtils.TruncateAt.END
            text = tagInfo.text
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor(tagInfo.bgColor, CommonGameListItemView.defaultTagBgColor()))
                cornerRadius = CommonGameListItemView.tagCornerRadius().toFloat()
            }
        }
    }
}
