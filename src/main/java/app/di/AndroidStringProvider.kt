/*
 * Resolves string resource ids to text through the Application context it is given.
 */
package app.di

import android.content.Context
import android.app.Application as App

class AndroidStringProvider(context: App) : StringProvider {

    private val context: Context = context

    override fun getString(resId: Int) : String {
        return context.getString(resId)
    }
}
