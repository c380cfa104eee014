package com.ll.llgame.module.main.netcheck

import android.text.TextUtils
import com.GPXX.Proto.LiuMaoData
import com.GPXX.Proto.net.NetResponse
import com.GPXX.Proto.net.ResponseCallback
import com.ll.llgame.R
import com.ll.llgame.net.AppNetwork
import com.ll.llgame.module.common.model.CommonEvents
import com.xxlib.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class NetworkGuard {

    fun checkNetwork() {
        // If requestNetworkCheck returns false, only the no-network toast is shown and
        // InitResponseCallback is never used.
        if (!AppNetwork.requestNetworkCheck(InitResponseCallback())) {
            ToastUtil.show(R.string.gp_game_no_net)
        }
    }

    class InitResponseCallback : ResponseCallback {
        override fun onProgress(progress: Int, total: Int) {

        }

        override fun onSuccess(r: NetResponse?) {
            if (r?.data == null) {
                onFailure(r)
                return
            }

            val response = r.data as LiuMaoData.LiuMaoDataProto
            // Null data, a non-zero code and onFailure post no event at all.
            if (response.code == 0) {
                val banner = response.initRes.newUserBanner
                // An empty or null banner image URL removes the new-user voucher. Otherwise the
                // banner is sent out in a change event.
                if (TextUtils.isEmpty(banner.imageUrl)) {
                    EventBus.getDefault().d(CommonEvents.RemoveNewUserVoucherEvent())
                } else {
                    val event = CommonEvents.ChangeNewUserGiftDataEvent()
                    event.setBanner(response.initRes.newUserBanner)
                    EventBus.getDefault().d(event)
                }

            }
        }

        override fun onFailure(r: NetResponse?) {

        }

    }

    companion object {
        /**
         * A Kotlin lazy creates one shared instance on first access.
         */
        val instance: NetworkGuard by lazy {
            NetworkGuard()
        }
    }

}
