/*
 * Lays out the home screen for a user and their accounts. With no user, it shows the packages
 * section and hides all receiver controls. With a user, it greets them by first name and either
 * shows the receivers area and selects an account, or shows the packages section with the second
 * add button when there are no accounts. Both paths refresh banners and news and set
 * customerInfoState to a Success holding a new PromotionInfo.
 */
package app.home

import android.content.Context
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.data2.PromotionInfo
import app.di2.Resource
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.HomeFragment
import kotlinx.android.synthetic.main.fragment_home.*
import java.util.Calendar

class HomeScreenUpdater(
    private val homeFragment: HomeFragment
) : (HomeDataInfoWithAccounts) -> Unit {

    override fun invoke(infoWithAccounts: HomeDataInfoWithAccounts) {
        val user = infoWithAccounts.user
        val accounts = infoWithAccounts.accounts

        if (user == null) {
            homeFragment.run {
                // The greeting is null when the fragment has no context, so the text is then set
                // to null.
                welcomeText.text = getGreeting(context)
                userInfoLL.isVisible = false
                ourPackagesLL.isVisible = true
                ourPackagesLayout.isVisible = true
                receiversLayout.isVisible = false
                noReceiversLayout.isVisible = false
                addReceiver.isVisible = false
                addReceiver2.isVisible = false

                with(homeViewModel) {
                    refreshBanners()
                    // The value is set directly on customerInfoState rather than loaded; the same
                    // is done for signed-in users.
                    with(PromotionInfo()) {
                        customerInfoState.value = Resource.Success(this)
                    }
                    refreshPackages()
                    refreshNews()
                }
            }
        } else {
            homeFragment.run {
                // The ?: "" stops a missing context from putting null into the format arguments.
                welcomeText.text = getString(
                    R.string.welcome_message_format, getGreeting(context) ?: "", user.firstName
                )

                with(homeViewModel) {
                    refreshBanners()
                    with(PromotionInfo()) {
                        customerInfoState.value = Resource.Success(this)
                    }

                    if (accounts.isNotEmpty()) {
                        userInfoLL.isVisible = true
                        receiversLayout.isVisible = true
                        noReceiversLayout.isVisible = false
                        ourPackagesLayout.isVisible = false
                        addReceiver.isVisible = true
                        addReceiver2.isVisible = false
                        ourPackagesLL.isVisible = false
                        // The same adapter and list go to the dialog listener, so the dialog shows
                        // the accounts in this order.
                        val adapter =
                            ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, accounts)

                        receiversLayout.setOnClickListener(
                            AccountDialogClickListener(
                                homeFragment,
                                adapter,
                                accounts
                            )
                        )
                        // takeUnless turns the -1L marker into null so the first account is used
                        // instead. For example, a stored 42 is reselected, while a stored -1 with
                        // accounts [7, 9] selects 7; if neither gives an id, nothing is selected.
                        val previousSelectedAccount = session.selectedAccountId.takeUnless { it == -1L }

                        (previousSelectedAccount ?: accounts.firstOrNull()?.accountId)?.let {
                            homeViewModel.selectAccount(it)
                        }
                    } else {
                        userInfoLL.isVisible = false
                        receiversLayout.isVisible = false
                        noReceiversLayout.isVisible = true
                        ourPackagesLayout.isVisible = true
                        addReceiver.isVisible = false
                        addReceiver2.isVisible = true
                        ourPackagesLL.isVisible = true
                        // Packages are refreshed only when there are no accounts to show, as in
                        // the guest branch.
                        refreshPackages()
                    }
                    refreshNews()
                }
            }
        }
    }
}

// Picks an entry of R.array.greetings by the current hour of the day
private fun getGreeting(context: Context?): String? {
    if (context == null) return null
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val greetings = context.resources.getStringArray(R.array.greetings)
    // For example, hour 9 gives greetings[0], 14 gives greetings[1], and 0 or 20 gives
    // greetings[2], because midnight falls into else.
    return when (hour) {
        in 1 until 12 -> greetings[0]
        in 12 until 17 -> greetings[1]
        else -> greetings[2]
    }
}
