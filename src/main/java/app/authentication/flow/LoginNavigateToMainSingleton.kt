package app.authentication.flow

import com.ixvadex.cablevision.R.id as ResourceIds
import i1.a_2
import i1.n_2

object LoginNavigateToMainSingleton : Function1<n_2, Unit>{
    override fun invoke(p1: n_2) {
        // Navigates the given controller along the login-to-main action.
        p1.n(a_2(ResourceIds.action_loginFragment_to_mainActivity))
    }
}
