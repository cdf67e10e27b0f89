/*
 * Builds NavDirections for the graph's two global actions. Each factory packs its arguments into a
 * fresh Bundle under fixed keys, then wraps it with the action id in the private Action, which the
 * NavController reads through getActionId and getArguments.
 */
package com.ixvadex.cablevision

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

/** The global actions of nav_main_graph, in the form Safe Args generates. */
class NavMainGraphDirections private constructor() {

    private class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId
        override fun getArguments(): Bundle = arguments
    }

    companion object {
        fun actionAccountsFragment(session: Parcelable): NavDirections =
            Action(R.id.action_accountsFragment, Bundle().apply { putParcelable("session", session) })

        /**
         * The packages destination must read the keys "session" and "isFromHotspot" exactly as
         * spelled here.
         */
        fun actionPackagesFragment(session: Parcelable, isFromHotspot: Boolean): NavDirections =
            Action(R.id.action_packagesFragment, Bundle().apply {
                putParcelable("session", session)
                putBoolean("isFromHotspot", isFromHotspot)
            })
    }
}
