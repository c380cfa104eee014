package com.ll.llgame.core.init

import android.app.Activity
import com.sdk.SignInService

/**
 * The sign-in service's account center (the user's sub-accounts and their pages).
 */
object AccountCenter {
    val presenter = Presenter()

    class Presenter {
        /** Opens the account center's page (2: the sub-account info) over the activity, or the current one. */
        fun open(activity: Activity?, page: Int) {
            SignInService.getInstance().openAccountCenter(activity, page)
        }
    }
}
