/*
 * Hosts the IPTV purchase and renewal screens in one activity. The launch intent carries a mode
 * number, and onCreate turns that number into a navigation graph built in code, then installs it
 * on the fragment container's NavController. The buy-new and buy-linked graphs each open on their
 * own account screen and then share the receiver, schedule date, basket, checkout and web payment
 * screens. Buy-receiver starts at the receiver step, and renew goes from its own screen to basket,
 * checkout and web payment. Up presses go through navigateUp, and toolbarImageView gives a cached
 * lookup of the toolbar image.
 */
package com.ixvadex.cablevision.features.iptv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavType
import androidx.navigation.Navigation
import androidx.navigation.createGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.navigation.navigateUpWithClearedState as navigateUp
import app.di.BaseActivity
import com.ixvadex.cablevision.R
import flow.FlowDestinationListener
import app.iptv.purchase.IptvBasketFragment
import app.iptv.purchase.IptvCheckoutFragment
import app.iptv.purchase.RenewIptvFragment
import java.util.Locale

/**
 * Only these four values pick a graph in onCreate; any other number falls to the empty else branch
 * and no graph is set.
 */
private const val MODE_BUY_NEW_IPTV = 1
private const val MODE_RENEW_IPTV = 2
private const val MODE_BUY_RECEIVER = 3
private const val MODE_BUY_LINKED_ACCOUNT = 5

class IPTVActivity : BaseActivity() {

    private object IntentOptions {
        // integer
        const val MODE = "IPTVActivity__mode"
    }

    /**
     * Builds the launch intent. If the extra is left out, the activity falls back to
     * MODE_BUY_NEW_IPTV.
     */
    object IntentFactory {
        fun create(
            context: Context,
            mode: Int
        ): Intent =
            Intent(context, IPTVActivity::class.java)
                .putExtra(IntentOptions.MODE, mode)
    }

    /**
     * Read once, on first use in onCreate. A missing extra gives MODE_BUY_NEW_IPTV, and the value
     * is null only when there is no intent, which matches no branch.
     */
    private val mode by lazy { intent?.getIntExtra(IntentOptions.MODE, MODE_BUY_NEW_IPTV) }

    /**
     * The toolbar up arrow, enabled in onCreate, takes the same path as navigateUp below.
     */
    override fun onSupportNavigateUp(): Boolean = navigateUp()

    /**
     * Always reports true, even when the controller had nowhere to go back to. The one-argument
     * call on navController resolves to the imported navigateUpWithClearedState extension, because
     * NavController's own navigateUp takes no arguments.
     */
    fun navigateUp(): Boolean {
        val navController = findNavController(R.id.fragmentContainer)

        navController.navigateUp(this)

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateLayout(
            R.layout.activity_iptv,
            R.layout.toolbar_default_iptv_with_image,
            padded = false,
            hasToolbar = true
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast throws if R.id.fragmentContainer holds anything but a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        when (mode) {
            MODE_BUY_NEW_IPTV -> {
                // The first argument of createGraph is the start route, so it must equal one of
                // the routes declared inside. Labels are upper-cased with Locale.ROOT so the title
                // stays the same under any device locale; for example, Turkish would otherwise
                // change the dotted i.
                val navGraph =
                    navController.createGraph("buy_new_iptv") {
                        fragment<BuyNewIPTVAccountFragment>("buy_new_iptv") {
                            label = navHostFragment.getString(R.string.buy_new_iptv).toUpperCase(Locale.ROOT)
                        }
                        fragment<BuyIPTVReceiverFragment>("buy_iptv_receiver") {
                            label = navHostFragment.getString(R.string.buy_iptv_receiver)
                        }
                        fragment<BuyIPTVReceiverScheduleDateFragment>("buy_iptv_receiver_schedule_date") {
                            label = navHostFragment.getString(R.string.schedule_date).toUpperCase(Locale.ROOT)
                        }
                        fragment<IptvBasketFragment>("basket") {
                            label = ""
                        }
                        fragment<IptvCheckoutFragment>("checkout") {
                            label = navHostFragment.getString(R.string.payment_method)
                        }

                        // The {url} placeholder makes the address part of the route. Navigating to
                        // web_payment/ followed by an encoded address fills the url string
                        // argument, and IPTVRenewWebPaymentFragment.getUrl reads it back.
                        fragment<IPTVRenewWebPaymentFragment>("web_payment/{url}") {
                            label = ""
                            argument("url") { type = NavType.StringType }
                        }
                    }

                // No start arguments are passed, so the start screen gets only what the graph
                // defines.
                navController.setGraph(navGraph, null)
            }

            // After the first screen, this graph uses the same screens as the buy-new graph; only
            // the opening linked-account screen differs.
            MODE_BUY_LINKED_ACCOUNT -> {
                val navGraph =
                    navController.createGraph("buy_linked_iptv") {
                        fragment<BuyLinkedIPTVAccountFragment>("buy_linked_iptv") {
                            label = navHostFragment.getString(R.string.buy_a_linked_cv_account).toUpperCase(Locale.ROOT)
                        }
                        fragment<BuyIPTVReceiverFragment>("buy_iptv_receiver") {
                            label = navHostFragment.getString(R.string.buy_iptv_receiver)
                        }
                        fragment<BuyIPTVReceiverScheduleDateFragment>("buy_iptv_receiver_schedule_date") {
                            label = navHostFragment.getString(R.string.schedule_date).toUpperCase(Locale.ROOT)
                        }
                        fragment<IptvBasketFragment>("basket") {
                            label = ""
                        }
                        fragment<IptvCheckoutFragment>("checkout") {
                            label = navHostFragment.getString(R.string.payment_method)
                        }

                        fragment<IPTVRenewWebPaymentFragment>("web_payment/{url}") {
                            label = ""
                            argument("url") { type = NavType.StringType }
                        }
                    }

                navController.setGraph(navGraph, null)
            }

            // Starts directly at the receiver screen, with no account screen before it.
            MODE_BUY_RECEIVER -> {
                val navGraph =
                    navController.createGraph("buy_iptv_receiver") {
                        fragment<BuyIPTVReceiverFragment>("buy_iptv_receiver") {
                            label = navHostFragment.getString(R.string.buy_iptv_receiver)
                        }
                        fragment<BuyIPTVReceiverScheduleDateFragment>("buy_iptv_receiver_schedule_date") {
                            label = navHostFragment.getString(R.string.schedule_date).toUpperCase(Locale.ROOT)
                        }
                        fragment<IptvBasketFragment>("basket") {
                            label = ""
                        }
                        fragment<IptvCheckoutFragment>("checkout") {
                            label = navHostFragment.getString(R.string.payment_method)
                        }

                        fragment<IPTVRenewWebPaymentFragment>("web_payment/{url}") {
                            label = ""
                            argument("url") { type = NavType.StringType }
                        }
                    }

                navController.setGraph(navGraph, null)
            }

            // This graph has no receiver or schedule routes: only RenewIptvFragment plus the
            // shared basket, checkout and web payment routes.
            MODE_RENEW_IPTV -> {
                val navGraph =
                    navController.createGraph("renew_iptv") {
                        fragment<RenewIptvFragment>("renew_iptv") {
                            label = navHostFragment.getString(R.string.renew_iptv).toUpperCase(Locale.ROOT)
                        }
                        fragment<IptvBasketFragment>("basket") {
                            label = ""
                        }
                        fragment<IptvCheckoutFragment>("checkout") {
                            label = navHostFragment.getString(R.string.payment_method)
                        }

                        fragment<IPTVRenewWebPaymentFragment>("web_payment/{url}") {
                            label = ""
                            argument("url") { type = NavType.StringType }
                        }
                    }

                navController.setGraph(navGraph, null)
            }

            else -> {
            }
        }

        // The listener is added after setGraph. NavController calls a new listener at once for the
        // current destination, so it sees the start screen as well as later changes.
        // The host's controller: the container view holds none until the host's view exists.
        navController
            .addOnDestinationChangedListener(FlowDestinationListener(1, this))
    }

    /**
     * getOrPut treats a stored null as missing. A lookup that found nothing is therefore retried
     * on the next call, while a found view stays cached for the life of the activity.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    fun toolbarImageView(): View? = viewCache.getOrPut(R.id.toolbarImage) {
        findViewById<View>(R.id.toolbarImage)
    }
}
