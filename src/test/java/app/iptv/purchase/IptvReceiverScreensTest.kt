/*
 * Hosts the two IPTV receiver purchase screens in a NavHostFragment inside a plain
 * AppCompatActivity and walks through them by clicking their views. InjectingApp does the
 * injection, handing each screen analytics and a MapViewModelFactory that the test fills before
 * any screen exists. That factory builds IptvReceiverViewModel on BackendGraph's use cases, plus
 * the LocationViewModel that carries the picks from one screen to the next. Loads finish
 * asynchronously, so each step is followed by idle, which drains the main looper repeatedly. The
 * test checks that Next waits for both picks, that the picks reach the second screen, and that the
 * form sends only once it is filled.
 */
package app.iptv.purchase

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.route
import app.BackendGraph
import app.basket.data.ListItemsUseCase
import app.basket.data.ListSessionsUseCase
import app.data2.BuyIPTVReceiver
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.rows.OptionRowHolder
import app.rows.ReceiverRowHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import javax.inject.Provider

/**
 * Buying an IPTV receiver (mode 3's two routes, hosted as IPTVActivity hosts them): one receiver and one
 * option are picked, Next needs both and hands them on, and the schedule-date form is sent only when valid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IptvReceiverScreensTest.InjectingApp::class)
class IptvReceiverScreensTest {

    /** Hands the screens what the app's injector would: the view model factory and analytics. */
    class InjectingApp : Application(), HasAndroidInjector {
        /**
         * Set by the test right after BackendGraph creates the application and before the first
         * fragment attaches; if it is unset, injection throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewModelFactory: MapViewModelFactory
        /**
         * Every injected screen is cast to BaseFragment, so injecting any other kind of object
         * throws a ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { screen ->
            (screen as BaseFragment).firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            if (screen is BuyIPTVReceiverFragment) screen.viewModelFactory = viewModelFactory
            if (screen is BuyIPTVReceiverScheduleDateFragment) screen.viewModelFactory = viewModelFactory
        }
    }

    /**
     * Fifty rounds of idling the main looper with 10 ms pauses give background work about half a
     * second to post its results.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun oneReceiverAndOneOptionAreHandedToTheScheduleDateWhichIsSentOnlyWhenValid() {
        val graph = BackendGraph()
        (graph.application as InjectingApp).viewModelFactory = MapViewModelFactory(mutableMapOf(
            IptvReceiverViewModel::class.java to Provider<ViewModel> {
                IptvReceiverViewModel(ListSessionsUseCase(graph.dispatchers, graph.api, graph.session, graph.errors),
                    ListItemsUseCase(graph.dispatchers, graph.api, graph.session, graph.errors), graph.errors)
            },
            LocationViewModel::class.java to Provider<ViewModel> { LocationViewModel() }))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host's own container, as in IPTVActivity (a snackbar takes a container with the content id for the content).
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists on the next line;
        // making it the primary navigation fragment lets it handle back presses.
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // The first route is the start destination, so the receiver list opens first.
        navController.graph = navController.createGraph("buy_iptv_receiver") {
            fragment<BuyIPTVReceiverFragment>("buy_iptv_receiver") {}
            fragment<BuyIPTVReceiverScheduleDateFragment>("buy_iptv_receiver_schedule_date") {}
        }
        idle()
        val receivers = host.childFragmentManager.primaryNavigationFragment as BuyIPTVReceiverFragment
        val binding = receivers.binding!!
        // Two receiver rows and two option rows, loaded through the view model from
        // BackendStandIn.
        assertEquals(2, binding.receiversContainer.childCount)
        assertEquals(2, binding.optionsContainer.childCount)

        // Next needs a receiver and an option.
        binding.nextButton.performClick()
        idle()
        // Staying on the start route is the only sign here that Next refused; no error is
        // asserted.
        assertEquals("buy_iptv_receiver", navController.currentDestination?.route)

        // A second receiver unchecks the first; the info button shows the description.
        val first = ReceiverRowHolder.bind(binding.receiversContainer.getChildAt(0))
        val second = ReceiverRowHolder.bind(binding.receiversContainer.getChildAt(1))
        first.radioButton.performClick()
        second.radioButton.performClick()
        // Clicking the second row's button clears the first, even though each row is bound on its
        // own.
        assertFalse(first.radioButton.isChecked)
        assertTrue(second.radioButton.isChecked)
        second.infoButton.performClick()
        assertEquals(View.VISIBLE, second.descriptionView.visibility)
        OptionRowHolder.bind(binding.optionsContainer.getChildAt(0)).radioButton.performClick()
        binding.nextButton.performClick()
        idle()
        assertEquals("buy_iptv_receiver_schedule_date", navController.currentDestination?.route)
        // The activity scope returns the same LocationViewModel instance the screens used, so the
        // picks can be read back: the second receiver gives id 2 and the first option gives id 1.
        val picks = ViewModelProvider(activity, (graph.application as InjectingApp).viewModelFactory)[LocationViewModel::class.java]
        assertEquals(listOf(2, 1), picks.getSelectedItemData()!!.let { listOf(it.receivers.single().id, it.options.single().id) })

        // An empty form is not sent; a filled one is, and OK on its answer closes the screens.
        val schedule = host.childFragmentManager.primaryNavigationFragment as BuyIPTVReceiverScheduleDateFragment
        val form = schedule.binding!!
        form.sendRequestButton.performClick()
        idle()
        // An invalid form opens no answer dialog and puts an error on the alternative number
        // field.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        assertNotNull(form.alternativeNumberLayout.error)
        form.alternativeNumberLayout.editText!!.setText("70111222")
        form.installationDateLayout.editText!!.setText("20-12-2026")
        form.fromPreferredTimeLayout.editText!!.setText("10:00")
        form.toPreferredTimeLayout.editText!!.setText("12:00")
        form.sendRequestButton.performClick()
        idle()
        val answer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Success", answer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // OK on the success dialog finishes the hosting activity.
        assertTrue(activity.isFinishing)
        graph.stop()
    }
}
