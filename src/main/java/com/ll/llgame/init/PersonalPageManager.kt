/*
 * Starts the personal page activity for a user id and optional name, from the app context.
 */
package com.ll.llgame.init

import android.content.Intent
import com.ll.llgame.module.personal.view.activity.PersonalPageActivity
import com.xxlib.utils.AppContext

/**
 * Opens a user's personal page.
 */
class PersonalPageManager private constructor() {
    /**
     * Passes an empty name rather than null.
     */
    fun open(userId: Long) = open(userId, "")

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when AppContext.getContext() is not an
     * activity. The id and name travel as intent extras under fixed keys.
     */
    fun open(userId: Long, userName: String?) {
        val intent = Intent(AppContext.getContext(), PersonalPageActivity::class.java)
            .putExtra("INTENT_KEY_OF_USER_ID", userId)
            .putExtra("INTENT_KEY_OF_USER_NAME", userName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getContext().startActivity(intent)
    }

    companion object {
        private val instance = PersonalPageManager()

        fun getInstance(): PersonalPageManager = instance
    }
}
