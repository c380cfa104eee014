/*
 * Shared, stateless click handler that opens a QQ chat with the channel's configured group number,
 * passing 2 as the second argument.
 */
package com.ll.llgame.module.game_detail.widget.bottombar;

import android.view.View;

import com.ll.llgame.common.manager.ChannelConfig;
import com.ll.llgame.init.PageJumper;

final class ConnectQqGroupListener implements View.OnClickListener {
   public static final ConnectQqGroupListener instance = new ConnectQqGroupListener();

   @Override
   public final void onClick(View view) {
      PageJumper.openQqChat(ChannelConfig.sInstance.getQqGroupNumber(), 2);
   }
}
