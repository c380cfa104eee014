/*
 * Turns a response carrying an ActivityData.ActivityProto into a list of ActivityItemData and
 * hands it to the wrapped load callback. A missing body or a non-zero code goes through onFailure,
 * which ignores the result and reports onLoadFailed.
 */
package com.ll.llgame.module.game_detail.presenter

import com.chad.library.a.a.OnLoadDataCompleteCallback
import com.ll.llgame.module.game_detail.adapter.data.ActivityItemData
import com.proto.model.ActivityData
import com.proto.model.net.RequestCallback
import com.proto.model.net.RequestResult

class ActivityRequestCallback(private val callback: OnLoadDataCompleteCallback<*>): RequestCallback {

    override fun onSuccess(result: RequestResult?) {
        if (result?.data == null) {
            onFailure(result)
        } else {
            // The cast assumes the request stored an ActivityProto in data. A zero code with no
            // activities still reports success, with an empty list.
            val rsp = result.data as ActivityData.ActivityProto
            if (rsp.code == 0) {
                val activity = rsp.activityListRes
                val itemDataList: MutableList<Any> = ArrayList()
                for (json in activity.activitiesList) {
                    itemDataList.add(ActivityItemData(json))
                }
                callback.onLoadSucceed(itemDataList)
            } else {
                onFailure(result)
            }
        }
    }

    override fun onFailure(result: RequestResult?) {
        callback.onLoadFailed()
    }

    override fun onProgress(current: Int, total: Int) {}
}
