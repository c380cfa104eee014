/*
 * Sends the init request and turns the new-user banner in a code-0 response into an EventBus
 * event. An empty image URL posts RemoveNewUserVoucherEvent; otherwise ChangeNewUserGiftDataEvent
 * carries the banner. Callers go through the lazily created instance, and failures after the
 * request starts report nothing.
 */
package com.ll.llgame.module.main.netcheck

import android.text.TextUtils
import com.GPXX.Proto.LiuMaoData
import com.ll.llgame.R
import com.ll.llgame.api.InitApi
import com.ll.llgame.module.common.event.CommonEvents
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult
import com.xxlib.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class NetworkGuard {

    fun checkNetwork() {
        // If the request returns false, only the no-network toast is shown and
        // InitResponseCallback is never used.
        if (!InitApi.request(InitResponseCallback())) {
            ToastUtil.show(R.string.gp_game_no_net)
        }
    }

    class InitResponseCallback : RequestCallback {
        override fun onProgress(current: Int, total: Int) {

        }

        override fun onSuccess(r: RequestResult?) {
            if (r?.data == null) {
                onFailure(r)
                return
            }

            val response = r.data as LiuMaoData.LiuMaoDataProto
            // A non-zero code posts no event.
            if (response.code == 0) {
                val banner = response.initRes.newUserBanner
                // TextUtils.isEmpty is true for null or an empty string, so a whitespace-only URL
                // still counts as present and posts the change event.
                if (TextUtils.isEmpty(banner.imageUrl)) {
                    EventBus.getDefault().post(CommonEvents.RemoveNewUserVoucherEvent())
                } else {
                    val event = CommonEvents.ChangeNewUserGiftDataEvent()
                    event.setBanner(response.initRes.newUserBanner)
                    EventBus.getDefault().post(event)
                }

            }
        }

        override fun onFailure(r: RequestResult?) {

        }

    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * NetworkGuard.
         */
        val instance: NetworkGuard by lazy {
            NetworkGuard()
        }
    }

}
