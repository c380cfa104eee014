/*
 * Binds the user card from UserCardData, switching on isLogin between the signed-in profile and a
 * sign-in prompt.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.module.main.bean.UserCardData;
import com.veltevio.basic_lib.widget.CommonImageView;

/** The mine tab's user card: the user's avatar, name, level, vip and credit; signed out, a tap signs in. */
public class MineTabUserInfoHolder extends BaseViewHolder<UserCardData> {
    public MineTabUserInfoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(UserCardData data) {
        super.setData(data);
        TextView name = itemView.findViewById(R.id.mine_user_name);
        TextView info = itemView.findViewById(R.id.mine_user_info);
        ((CommonImageView) itemView.findViewById(R.id.mine_user_avatar)).setImage(data.isLogin ? data.avatar : null);
        name.setText(data.isLogin ? data.nickname : mContext.getString(R.string.mine_login));
        info.setText(mContext.getString(R.string.mine_user_info, data.level, data.vip, data.credit));
        // The info line is still formatted when signed out, then hidden.
        info.setVisibility(data.isLogin ? View.VISIBLE : View.GONE);
        // Passing null when signed in removes a sign-in listener left by an earlier signed-out
        // bind of this reused view.
        itemView.setOnClickListener(data.isLogin ? null : v -> LoginManager.getInstance().login(mContext, null));
    }
}
