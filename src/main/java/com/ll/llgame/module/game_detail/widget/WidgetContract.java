/*
 * Contracts for game detail widgets. Each widget supplies its view and layout params, takes a host
 * that gives access to an activity, and receives base and extended game data. HostedWidget adds an
 * enabled flag and show/hide callbacks. ActionWidget adds a download trigger. The Impl helpers
 * give a default host binding, and HostedWidget's version delegates to the base one.
 */
package com.ll.llgame.module.game_detail.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.common.data.GameInfo;

public interface WidgetContract {
   public interface WidgetHost {
      Activity getActivity();
   }

   public interface DetailWidget {
      public static final class Impl {
         // Default host binding; does nothing.
         public static void bindHost(WidgetContract.DetailWidget widget, WidgetContract.WidgetHost host) {
         }
      }

      View getView();

      /**
       * Gives the params that the container should use when it adds getView().
       */
      ViewGroup.LayoutParams getViewLayoutParams();

      void setHost(WidgetContract.WidgetHost host);

      void setSoftData(GameInfo.SoftInfo softData);

      void setSoftDataEx(GameInfo.SoftDataEx softDataEx);
   }

   public interface HostedWidget extends WidgetContract.DetailWidget {
      public static final class Impl {
         /**
          * Adds no behaviour of its own and forwards to the DetailWidget default.
          */
         public static void bindHost(WidgetContract.HostedWidget widget, WidgetContract.WidgetHost host) {
            WidgetContract.DetailWidget.Impl.bindHost(widget, host);
         }
      }

      boolean isEnabled();

      void onHide();

      void onShow();
   }

   public interface ActionWidget extends WidgetContract.DetailWidget {
      void clickDownload();
   }
}
