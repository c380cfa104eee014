/*
 * Abstract bottom action bar for the game detail page. It holds the comment, recover-rule, QQ
 * group, favorite and download controls. setSoftData, setSoftDataEx and setHost store their
 * arguments in fields that the click listeners read only when a click happens, so most clicks need
 * soft data set first. setSoftData binds the download button. On channels with downloads forbidden
 * it swaps that button for a QQ group hint; otherwise it may show a one-time confirm dialog for
 * the tail package, and subclasses supply the dialog text.
 */
package com.ll.llgame.module.game_detail.widget.bottombar;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.data.proto.BoardData;
import com.common.data.GameInfo;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.R;
import com.ll.llgame.core.account.LoginCallback;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.common.manager.ApkTailManager;
import com.ll.llgame.common.manager.ChannelConfig;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.config.GameConfig;
import com.ll.llgame.databinding.ViewGameDetailBottomBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.module.game_detail.widget.serverremind.ReserveWidget;
import com.ll.llgame.module.game_detail.widget.WidgetContract;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.CommonDialogConfig;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.storage.PrefUtils;

public abstract class BaseBottomBar extends LinearLayout implements WidgetContract.ActionWidget {
   /**
    * Inflated once in the constructor and attached to this bar. It backs every control the bar
    * uses.
    */
   private final ViewGameDetailBottomBinding binding;
   /**
    * Optional board passed to the comment page. A null board sends an empty name and id 0.
    */
   private BoardData.Board boardInfo;
   /**
    * Created in setSoftDataEx only when the reservation status is 0.
    */
   private ReserveWidget reserveWidget;
   private GameInfo.SoftInfo softData;
   private GameInfo.SoftDataEx softDataEx;
   /**
    * Set through setHost. The recover-rule click uses its activity, so it must be set before that
    * click.
    */
   private WidgetContract.WidgetHost host;

   public BaseBottomBar(Context context) {
      super(context);
      this.binding = ViewGameDetailBottomBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.downloadProgressBarGameDetail.setIsLargeBtn(true);
      this.binding.downloadProgressBarGameDetail.setButtonTextSize(17);
      // Listeners are bound once here. They read the soft data fields when clicked, not when
      // bound.
      this.bindListeners();
   }

   /**
    * Lets the anonymous listeners call the private reportDownload.
    */
   public static final void triggerDownloadReport(BaseBottomBar bottomBar) {
      bottomBar.reportDownload();
   }

   public static final WidgetContract.WidgetHost getHost(BaseBottomBar bottomBar) {
      return bottomBar.host;
   }

   protected final GameInfo.SoftInfo getSoftData() {
      return this.softData;
   }

   protected final GameInfo.SoftDataEx getSoftDataEx() {
      return this.softDataEx;
   }

   protected final BoardData.Board getMBoardInfo() {
      return this.boardInfo;
   }

   protected final void setMBoardInfo(BoardData.Board boardInfo) {
      this.boardInfo = boardInfo;
   }

   protected final ViewGameDetailBottomBinding getBinding() {
      return this.binding;
   }

   /**
    * Subclasses return the message shown in the tail package confirm dialog.
    */
   protected abstract CharSequence getDownloadConfirmContent();

   @Override
   public View getView() {
      return (View)this;
   }

   private final void bindListeners() {
      this.binding.gameDetailComment.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            UserInfo userInfo = UserInfoManager.getUserInfo();
            // A user who is not logged in is sent to login with no callback. The comment page is
            // not opened, so the user has to tap again after logging in.
            if (!userInfo.isLogined()) {
               LoginManager.getInstance().login(BaseBottomBar.this.getContext(), (LoginCallback)null);
               return;
            }
            // Despite its name, reportDownload opens the comment page and reports event 201734.
            BaseBottomBar.triggerDownloadReport(BaseBottomBar.this);
         }
      });
      this.binding.gameDetailRecoverRule.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            WidgetContract.WidgetHost host = BaseBottomBar.getHost(BaseBottomBar.this);
            // Opens the recover-rule page in a simple web view with an empty title, using the host
            // activity as context.
            PageJumper.openSimpleWebView$default((Context)host.getActivity(), "", AppUrls.recoverRuleUrl, false, null, false, 56, null);
            Analytics.getInstance().newEvent()
                  .put("appName", BaseBottomBar.this.getSoftData().getBase().getAppName())
                  .put("pkgName", BaseBottomBar.this.getSoftData().getBase().getPkgName())
                  .report(201725);
         }
      });
      this.binding.downloadProgressBarGameDetail.setOnProgressListener(new DownloadProgressBar.DownloadProgressListener() {
         @Override
         public final void onClick(int state) {
            // Maps button states to events: 2001 to 201718, 2002 to 201717, 2005 to 201756 and
            // 2007 to 201770. Only the first two add the package name, and any other state reports
            // nothing.
            if (state == 2001) {
               Analytics.getInstance().newEvent()
                     .put("appName", BaseBottomBar.this.getSoftData().getBase().getAppName())
                     .put("pkgName", BaseBottomBar.this.getSoftData().getBase().getPkgName())
                     .report(201718);
            } else if (state == 2002) {
               Analytics.getInstance().newEvent()
                     .put("appName", BaseBottomBar.this.getSoftData().getBase().getAppName())
                     .put("pkgName", BaseBottomBar.this.getSoftData().getBase().getPkgName())
                     .report(201717);
            } else if (state == 2005) {
               Analytics.getInstance().newEvent()
                     .put("appName", BaseBottomBar.this.getSoftData().getBase().getAppName())
                     .report(201756);
            } else if (state == 2007) {
               Analytics.getInstance().newEvent()
                     .put("appName", BaseBottomBar.this.getSoftData().getBase().getAppName())
                     .report(201770);
            }
         }
      });
      // Every bar shares the same listener instance.
      this.binding.gameDetailConnectQqGroup.setOnClickListener(ConnectQqGroupListener.instance);
      this.binding.gameDetailFavorite.setClickFavoriteBtnListener(new FavoriteBtn.FavoriteClickListener() {
         @Override
         public void onClick(boolean isFavorite) {
            // Favoriting reports 201778 and unfavoriting reports 201779. Unlike the other
            // listeners, this one skips the report when soft data or its base is missing.
            int actionId = isFavorite ? 201778 : 201779;
            if (BaseBottomBar.this.getSoftData() != null && BaseBottomBar.this.getSoftData().getBase() != null) {
               Analytics.getInstance().newEvent()
                     .put("appName", BaseBottomBar.this.getSoftData().getBase().getAppName())
                     .report(actionId);
            }
         }
      });
   }

   private final void reportDownload() {
      String boardName;
      // A missing board becomes an empty name here and id 0L below, so the comment page still
      // opens.
      if (this.boardInfo == null) {
         boardName = "";
      } else {
         boardName = this.boardInfo.getName();
      }

      long boardId;
      if (this.boardInfo == null) {
         boardId = 0L;
      } else {
         boardId = this.boardInfo.getId();
      }

      // Needs softData with base info and a thumbnail. The comment page receives the game id, the
      // board id and name, the app name and the thumbnail URL.
      PageJumper.openComment(this.softData.getId(), boardId, boardName,
            this.softData.getBase().getAppName(), this.softData.getBase().getThumbnail().getUrl());
      Analytics.getInstance().newEvent()
            .put("appName", this.softData.getBase().getAppName())
            .put("pkgName", this.softData.getBase().getPkgName())
            .report(201734);
   }

   @Override
   public void setSoftData(GameInfo.SoftInfo softData) {
      this.softData = softData;
      // The button is bound first so that it reflects this game before the forbidden-channel or
      // guide checks run.
      this.binding.downloadProgressBarGameDetail.bindSoftData(softData);
      // On a forbidden channel the download button is hidden and "有问题加Q群:" plus the group number
      // is shown instead. The tail guide is then never checked.
      if (ChannelConfig.isDownloadForbidden) {
         this.binding.downloadProgressBarGameDetail.setVisibility(View.GONE);
         this.binding.gameDetailConnectQqGroup.setText(
               StringUtils.format("%s%s", "有问题加Q群:", ChannelConfig.sInstance.getQqGroupNumber()));
         this.binding.gameDetailConnectQqGroup.setVisibility(View.VISIBLE);
      } else if (this.shouldShowApkTailGuide()) {
         this.showDownloadConfirm();
      }

      // Runs after binding. A button still in state 2004 gets refreshState() called on it.
      if (this.binding.downloadProgressBarGameDetail.getState() == 2004) {
         this.binding.downloadProgressBarGameDetail.refreshState();
      }
   }

   @Override
   public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
      this.softDataEx = softDataEx;
      if (softDataEx != null) {
         GameInfo.ReservationInfo reservationInfo = softDataEx.getReservationInfo();
         // The extended data is stored even when null. A missing reservation or any status other
         // than 0 leaves reserveWidget as it was.
         if (reservationInfo != null && reservationInfo.getStatus() == 0) {
            this.reserveWidget = new ReserveWidget(this.getContext());
         }
      }
   }

   @Override
   public void setHost(WidgetContract.WidgetHost host) {
      this.host = host;
   }

   @Override
   public ViewGroup.LayoutParams getViewLayoutParams() {
      // Full width and wrapped height, with no margins.
      return (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -2);
   }

   /**
    * Treats progress as a fraction where 1.0 means done. For example, 0.99 returns false and 1.0
    * returns true.
    */
   protected final boolean isComplete(float progress) {
      return progress >= 1.0F;
   }

   private final boolean shouldShowApkTailGuide() {
      // All conditions must hold: a tail is present, the game package equals the configured tail
      // package, the guide has not been shown, and the package file URL is non-empty. softData is
      // read before its null check, so it must already be set, and setSoftData assigns it first.
      if (ApkTailManager.Companion.getInstance().hasApkTail()) {
         if (TextUtils.equals(GameConfig.apkTailPkgName, this.softData.getBase().getPkgName())
               && !PrefUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)) {
            if (this.softData != null && this.softData.getBase().getPackageFile().getUrl().length() > 0) {
               return true;
            }
         }
      }

      return false;
   }

   private final void showDownloadConfirm() {
      CharSequence content = this.getDownloadConfirmContent();
      CommonDialogConfig dialogConfig = new CommonDialogConfig();
      // The dialog cannot be dismissed by back or outside taps, so one of the two buttons decides.
      dialogConfig.setCancelable(false);
      dialogConfig.setMessage(content);
      dialogConfig.setPositiveText(this.getContext().getString(R.string.detail_apk_tail_guide_dialog_pos));
      dialogConfig.setNegativeText(this.getContext().getString(R.string.cancel));
      dialogConfig.setListener(new CommonDialogConfig.CommonDialogListener() {
         // Confirming marks the guide as shown, then clicks the download button as if the user had
         // tapped it.
         @Override
         public void onConfirm(Dialog dialog, Context context) {
            dialog.dismiss();
            PrefUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
            BaseBottomBar.this.getBinding().downloadProgressBarGameDetail
                  .onClick((View)BaseBottomBar.this.getBinding().downloadProgressBarGameDetail);
         }

         // Cancelling also marks the guide as shown, so either choice keeps the dialog from
         // appearing again.
         @Override
         public void onCancel(Dialog dialog, Context context) {
            dialog.dismiss();
            PrefUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
         }
      });
      CommonDialog.show(dialogConfig);
      // Written when the dialog is shown, whatever the user later chooses.
      PrefUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", GameConfig.apkTailPkgName);
   }

   @Override
   public void clickDownload() {
      // Lets a host start a download exactly as a tap on the button would.
      this.binding.downloadProgressBarGameDetail.onClick((View)this.binding.downloadProgressBarGameDetail);
   }
}
