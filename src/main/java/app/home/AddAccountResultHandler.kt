package app.home

import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment

class AddAccountResultHandler(
    val fragment: AddExistingAccountFragment
) : (Pair<Long, Boolean>) -> kotlin.Unit {
    override fun invoke(result: Pair<Long, Boolean>) {
        val (accountId, hasError) = result
        // Without an error a success dialog is shown; with one, accountId is stored and the flow
        // moves on to verification.
        if (!hasError) {
            val builder = c7.b_2(fragment.b0(), 0)
            builder.a.f = fragment.t(R.string.account_added_success)
            builder.i(android.R.string.ok, null)
            builder.a.o = DialogDismissListener(0, fragment)
            builder.b()
        } else {
            val viewModel = fragment.viewModel
            viewModel.value.accountId = accountId
            val controller = w2.e_2.e(fragment)
            val destination = controller.g()
            // Navigates only while still on addExistingAccountFragment, because the action is
            // defined from that screen.
            if (destination != null && destination.w == R.id.addExistingAccountFragment) {
                controller.n(i1.a_2(R.id.action_addExistingAccountFragment_to_existingAccountVerificationFragment))
            }

        }
    }
}
