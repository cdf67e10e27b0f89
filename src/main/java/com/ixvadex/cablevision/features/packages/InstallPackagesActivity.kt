/*
 * Hosts a multi-step package flow in one container, where the launching intent's "intention" extra
 * picks the first fragment and always tags it "FirstStep". showBasket and showRenewWeb add later
 * steps on top and put them on the back stack. updateToolbar maps a step's tag, and for the first
 * step the intention, to the toolbar image visibility and the toolbarLocked flag.
 * onSupportNavigateUp pops one step and reapplies that mapping from the tag of the fragment left
 * on top, so tags used in transactions must match those in updateToolbar.
 */
package com.ixvadex.cablevision.features.packages

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.di.BaseActivity
import app.packages.ui.InstallPackagesFragment
import app.packages.ui.PackagesCalculatorFragment
import app.checkout.AdditionalReceiversFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment
import kotlinx.android.synthetic.main.activity_install_packages.*
import app.renew.basket.AutoRenewalFragment
import app.renew.basket.PaymentWebViewFragment
import app.renew.basket.RenewBasketFragment
import app.renew.basket.SelectPaymentMethodFragment

class InstallPackagesActivity : BaseActivity() {

    /**
     * Public flag written by every step change; only the first step of intention 2 sets it to
     * true.
     */
    var toolbarLocked = false

    override fun onSupportNavigateUp(): Boolean {
        // The first step is placed without addToBackStack, so this count covers only the steps
        // added later. With two or more entries, pop one and restyle for the fragment now on top,
        // for example the basket over the first step.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            with(supportFragmentManager.fragments.lastOrNull()){
                // If no fragment remains, the tag is empty, matches no branch in updateToolbar,
                // and the toolbar is left unchanged.
                updateToolbar(intention, this?.tag.orEmpty())
            }
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping the last added step returns to the first step, so the title is cleared
            // before restyling.
            supportFragmentManager.popBackStackImmediate()
            supportActionBar?.title = ""
            with(supportFragmentManager.fragments.lastOrNull()) {
                updateToolbar(intention, this?.tag.orEmpty())
            }
        } else {
            // Nothing is stacked above the first step, so the activity itself closes.
            finishAfterTransition()
        }
        // Every branch consumes the up action.
        return true
    }

    val intention: Int by lazy {
        // A missing extra defaults to 1, so the renewal step is shown. renewIntent passes 1, and
        // installIntent passes 4, which opens AutoRenewalFragment.
        intent.getIntExtra("intention", 1)
    }
    val isIptv: Boolean by lazy {
        // Read only for intention 2, where it is forwarded as "isiptv" to the calculator.
        intent.getBooleanExtra("isIPTV", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_install_packages, 0, false, false)

        setSupportActionBar(customToolbar)
        // Values outside 0 to 4 add no fragment, but the toolbar update below still runs and
        // matches no case, so the layout's default state stays.
        when (intention) {
            0 -> {
                supportFragmentManager.beginTransaction().apply {
                    // replace without addToBackStack keeps the first step off the back stack,
                    // which the counts in onSupportNavigateUp rely on.
                    replace(R.id.container, InstallPackagesFragment(), "FirstStep")
                }.commit()
            }
            1 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, RenewPackagesFragment(), "FirstStep")
                }.commit()
            }
            2 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, PackagesCalculatorFragment().apply {
                        arguments = bundleOf("isiptv" to isIptv)
                    }, "FirstStep")
                }.commit()
            }
            3 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, AdditionalReceiversFragment(), "FirstStep")
                }.commit()
            }
            4 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, AutoRenewalFragment(), "FirstStep")
                }.commit()
            }
        }
        // Same tag as the transactions above, so the "FirstStep" branch applies.
        updateToolbar(intention, "FirstStep")
    }


    fun showBasket() {
        supportFragmentManager.beginTransaction().apply {
            // add, not replace, keeps the first step underneath so that navigating up reveals it
            // again. The toolbar is set right away, before the asynchronous commit runs.
            add(R.id.container, RenewBasketFragment(), "Basket")
            addToBackStack(null)
        }.commit()
        toolbarImage.visibility = View.VISIBLE
        toolbarLocked = false
    }

    fun showRenewWeb(url: String) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, PaymentWebViewFragment().apply {
                // The payment page URL travels to the fragment under the "key__url" argument.
                arguments = bundleOf("key__url" to url)
            }, "RenewWeb")
            addToBackStack(null)
        }.commit()
        toolbarImage.visibility = View.GONE
        toolbarLocked = false
    }

    // Shows or hides the toolbar image and sets the lock flag for the step with the given tag.
    fun updateToolbar(intention: Int, name: String) {
        // A tag with no matching branch leaves both the image visibility and the flag as they
        // were.
        when (name) {
            "FirstStep" -> {
                when (intention) {
                    0 -> {
                        toolbarImage.visibility = View.VISIBLE
                        toolbarLocked = false
                    }
                    1 -> {
                        toolbarImage.visibility = View.VISIBLE
                        toolbarLocked = false
                    }
                    2 -> {
                        toolbarImage.visibility = View.GONE
                        toolbarLocked = true
                    }
                    3 -> {
                        toolbarImage.visibility = View.VISIBLE
                        toolbarLocked = false
                    }
                    4 -> {
                        toolbarImage.visibility = View.GONE
                        toolbarLocked = false
                    }
                }
            }
            "PaymentMethod" -> {
                toolbarImage.visibility = View.GONE
                toolbarLocked = false
            }
            "Basket" -> {
                toolbarImage.visibility = View.VISIBLE
                toolbarLocked = false
            }
            "RenewWeb" -> {
                toolbarImage.visibility = View.GONE
                toolbarLocked = false
            }
            "ScheduleDate" -> {
                toolbarImage.visibility = View.GONE
                toolbarLocked = false
            }
        }
    }

    /** The access key expired: the login dialog. */
    fun onUnauthorized() {
        showErrorDialog(getString(R.string.please_login_message), null)
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Only intentions 4 and 1 have builders here, and intent extras cannot be set any other way
     * through this object.
     */
    companion object IntentLauncher {
        fun installIntent(activity: FragmentActivity) = Intent(activity, InstallPackagesActivity::class.java).apply {
            putExtra("intention", 4)
        }

        fun renewIntent(activity: FragmentActivity) = Intent(activity, InstallPackagesActivity::class.java).apply {
            putExtra("intention", 1)
        }
    }

}
