/*
 * Binds one user comment in the game detail list: user name, post time, avatar, expandable
 * content, like button, reward badge and hot badge. The user name is sized in a one-shot pre-draw
 * pass, once the row has a measured width, so a "my comment" tip can sit beside it. The expanded
 * state lives in the CommentItem rather than the holder. The expand callback writes it and every
 * setData reads it back, so a recycled holder shows each comment as the user left it.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.databinding.HolderGameDetailCommentBinding;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.LikeData;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.game_detail.adapter.data.CommentItem;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.log.Logger;

/**
 * @module 游戏详情.
 * @description 游戏详情评论的 holder.
 */
public final class GameDetailCommentHolder extends BaseViewHolder<CommentItem> {

  /**
   * Log tag for the layout diagnostics written during the pre-draw pass.
   */
  private final String tag = "GameDetailCommentHolder";

  public GameDetailCommentHolder(final View itemView) {
    super(itemView);
    binding = HolderGameDetailCommentBinding.bind(itemView);
    // Registered once here, this marks whichever item is bound at the moment the text expands.
    binding.gameDetailCommentContent.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
      @Override
      public void onExpand() {
        //当前Item展开的时候直接改变数据就可以了
        mData.setExpanded(true);
      }
    });
  }

  @Override
  public void setData(final CommentItem data) {
    super.setData(data);
    // Widths are unknown until layout, so name sizing waits for the pre-draw pass. The listener
    // removes itself first, so it runs only once per bind.
    binding.layoutGameDetailUserName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        binding.layoutGameDetailUserName.getViewTreeObserver().removeOnPreDrawListener(this);
        // The tip width is measured once per holder and then cached; -1 means no measurement has
        // been taken yet.
        if (tipsWidth == -1) {
          tipsWidth = binding.gameDetailMyCommentTips.getWidth();
        }
        if (isSelfComment()) {
          binding.gameDetailMyCommentTips.setVisibility(View.VISIBLE);
        } else {
          binding.gameDetailMyCommentTips.setVisibility(View.GONE);
        }
        // When the tip is shown, the name may use the row width minus the tip and an 8dp gap. For
        // a 300px row, a 60px tip and 8dp equal to 24px, the name's max width is 216px. Otherwise
        // the name gets all 300px.
        int allWidth = binding.layoutGameDetailUserName.getWidth();
        int selfTipsWidth = isSelfComment() ? tipsWidth : 0;
        if (selfTipsWidth > 0) {
          selfTipsWidth += (int) DimenUtils.dpToPx(mContext.getApplicationContext(), 8);
        }
        binding.gameDetailCommentUsername.setMaxWidth(allWidth - selfTipsWidth);

        String name = data.getCommentInfo().getUserName();
        Logger.log(tag, "allWidth : " + allWidth);
        Logger.log(tag, "mTipsWidth : " + selfTipsWidth);
        Logger.log(tag, "name : " + name);
        Logger.log(tag, "isMyComment : " + isSelfComment());
        Logger.log(tag, "content : " + data.getCommentInfo().getContent());
        // Friend type 1 shows the name with a friend suffix. Other types show the name, or a
        // generic label when the name is empty.
        if (data.getCommentInfo().getFriendType() == 1) { //是不是好友
          binding.gameDetailCommentUsername.setText(String.format("%s的好友", name));
        } else {
          binding.gameDetailCommentUsername.setText(TextUtils.isEmpty(name) ? "用户" : name);
        }

        // Returning true lets the current frame draw with the updated text and visibility.
        return true;
      }
    });

    String content = data.getCommentInfo().getContent();
    // The comment time is scaled by 1000 before formatting, so it is treated as seconds.
    String time = DateFormatter.formatChatTime(data.getCommentInfo().getTime() * 1000L);
    String headUrl = data.getCommentInfo().getIcon().getUrl();
    binding.gameDetailCommentTime.setText(time);
    binding.gameDetailCommentIcon.setImage(headUrl,
        itemView.getResources().getDrawable(R.drawable.icon_default_user_header));

    // The content view takes a state array and a position. One slot at position 0 is enough here,
    // and it holds true when the text should be collapsed.
    SparseBooleanArray booleanArray = new SparseBooleanArray(1);
    //默认不展开,true 收起
    booleanArray.append(0, !this.mData.isExpanded());
    binding.gameDetailCommentContent.setText(content, booleanArray, 0);

    LikeButton likeButton = binding.gameDetailCommentLike;
    // The like target is this comment's ID, and the current count is the starting value. The click
    // listener is replaced on each bind, so the event reports the item that is bound now.
    LikeData likeData = new LikeData(11101);
    likeData.setTargetId(data.getCommentInfo().getCommentId());
    likeData.setLikeCount(data.getCommentInfo().getLikeCount());
    likeButton.setLikeData(likeData);
    likeButton.setOnLikeClickListener(new LikeButton.OnLikeClickListener() {
      @Override
      public void onLikeClick() {
        Analytics.getInstance()
            .newEvent()
            .put("appName", data.getAppName())
            .put("pkgName", data.getPkgName())
            .report(201733);
      }
    });

    // A comment with no reward hides the badge, and so does any reward type outside 1 to 5, via
    // setRewardIcon.
    if (data.getCommentInfo().hasReward()) {
      setRewardIcon((int) data.getCommentInfo().getRewardType());
    } else {
      binding.gameDetailCommentReward.setVisibility(View.GONE);
    }

    // Tapping the reward badge opens the comment rules page with an empty title and reports an
    // event.
    binding.gameDetailCommentReward.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PageJumper.openSimpleWebView$default(mContext, "", AppUrls.commentRuleUrl,
            false, null, false, 56, null);

        Analytics.getInstance()
            .newEvent()
            .report(201732);
      }
    });

    if (data.isHot()) {
      binding.gameDetailCommmentHighQualityComment.setVisibility(View.VISIBLE);
    } else {
      binding.gameDetailCommmentHighQualityComment.setVisibility(View.GONE);
    }
  }

  private void setRewardIcon(int type) {
    // The badge is made visible first and hidden again by the default branch, so only types 1 to 5
    // leave a visible badge.
    binding.gameDetailCommentReward.setVisibility(View.VISIBLE);
    switch (type) {
      case 1:
        binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_1);
        break;
      case 2:
        binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_2);
        break;
      case 3:
        binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_3);
        break;
      case 4:
        binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_4);
        break;
      case 5:
        binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_5);
        break;
      default:
        binding.gameDetailCommentReward.setVisibility(View.GONE);
        break;
    }
  }

  private boolean isSelfComment() {
    // A comment counts as the user's own only when both user IDs are non-zero and equal and the
    // friend type is 0. Two zero IDs never match.
    boolean result = false;
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (userInfo.getUin() != 0 && this.mData.getCommentInfo().getUin() != 0
        && userInfo.getUin() == this.mData.getCommentInfo().getUin()
        && this.mData.getCommentInfo().getFriendType() == 0) {
      result = true;
    }

    return result;
  }

  /**
   * Cached width of the my-comment tip in pixels; it stays -1 until first measured.
   */
  private int tipsWidth = -1;

  private final HolderGameDetailCommentBinding binding;
}
