/*
 * Callback that writes a User's first name into the account fragment's greeting text.
 */
package account

import android.widget.TextView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.MyAccountFragment
import app.data2.User

class AccountGreetingBinder(val fragment: MyAccountFragment) : (Any?) -> Unit{
    // setting the user's first name in the greeting
    override fun invoke(it: Any?) {
        val user = it as User
        // Both !! calls throw if the fragment has no view yet or the view lacks helloText.
        fragment.view!!.findViewById<TextView>(R.id.helloText)!!.text = fragment.getString(R.string.hello_format, user.firstName)
    }

}
