/*
 * Collects a username, password and nickname for a new account, validates them, and connects the
 * view model's live data to action objects. onViewCreated first builds a validator over the three
 * input layouts, with SubmitNewIptvAccountAction as its valid-form action. It then registers the
 * observers, starts the validator and asks the view model to load packages. The proceed button
 * hides the keyboard and runs validation. If the injected session holds a non-empty note, a basket
 * button stores that value as the location and navigates to the basket route. onDestroyView stops
 * and drops the validator and clears the view cache.
 */
package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigate
import androidx.navigation.route
import app.api.response.IptvAccountPackagesResponse
import app.di.BaseFragment
import app.validation.FormValidator as Dismisser
import app.iptv.purchase.BuyIptvViewModel
import app.iptv.purchase.BuyNewIptvAccountResultAction
import app.iptv.purchase.DisableProceedAction
import app.iptv.purchase.EnableProceedAction
import app.iptv.purchase.IptvAccountStateRenderer
import app.iptv.purchase.IptvPackageSelectionHandler
import app.iptv.purchase.LocationViewModel
import app.iptv.purchase.NavigateBackAction
import app.iptv.purchase.SubmitNewIptvAccountAction
import app.iptv.purchase.SuccessDialogPresenter
import app.util.CodeWordDecoder.observe
import app.util.CodeWordDecoder.observeResult as observeOnce
import app.observer.MapViewModelFactory as ViewModelFactory
import app.observer.bindStates
import app.session.OrderRecord
import app.text.TextInputUtils
import app.validation.MinLengthRule
import app.validation.NotEmptyRule
import app.util.CodeWordDecoder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import javax.inject.Inject

class BuyNewIPTVAccountFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the location written here is shared with other fragments of that
     * activity; cvViewModel below is scoped to this fragment alone.
     */
    val accountViewModel by activityViewModels<LocationViewModel> { viewModelFactory }
    val cvViewModel by viewModels<BuyIptvViewModel> { viewModelFactory }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Holds the validator built in onViewCreated. It is null before that call and after
     * onDestroyView, and the proceed listener then does nothing.
     */
    var pendingSubscription: Dismisser? = null

    /**
     * Caches only non-null lookups, so an id that is not yet present is searched again on the next
     * call.
     */
    fun findViewByIdCached(@IdRes id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = view?.findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    var lastRequestId: Long? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater.context, R.layout.fragment_buy_new_iptv_account, 0, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The validator is stopped and dropped together with the views its fields were built from.
        pendingSubscription?.stop()
        pendingSubscription = null
        clearCache()
    }


    @Inject
    lateinit var session: OrderRecord;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val notEmpty = NotEmptyRule("Required")
        val minLength = MinLengthRule()

        // These are templates only. Each field below gets its own instances through
        // constantState.newDrawable, so no two fields share one drawable object.
        val backDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)

        val builder = Dismisser.Builder()
                .apply {
                    add(TextInputUtils.validatedField((findViewByIdCached(R.id.usernameLayout) as TextInputLayout), listOf(notEmpty), backDrawable?.constantState?.newDrawable(resources), errorBackDrawable?.constantState?.newDrawable(resources)))
                    // The password needs both the not-empty and the minimum-length rule, while the
                    // other two fields only need to be non-empty.
                    add(TextInputUtils.validatedField((findViewByIdCached(R.id.passwordLayout) as TextInputLayout), listOf(notEmpty, minLength), backDrawable?.constantState?.newDrawable(resources), errorBackDrawable?.constantState?.newDrawable(resources)))
                    add(TextInputUtils.validatedField((findViewByIdCached(R.id.nickNameLayout) as TextInputLayout), listOf(notEmpty), backDrawable?.constantState?.newDrawable(resources), errorBackDrawable?.constantState?.newDrawable(resources)))
                    // The submit action is attached to the validator, so submission happens only
                    // through validate() on the proceed tap.
                    onValid = SubmitNewIptvAccountAction(this@BuyNewIPTVAccountFragment)
                }
        pendingSubscription = Dismisser(builder)

        (findViewByIdCached(R.id.proceedButton) as MaterialButton).setOnClickListener {
            // The keyboard is hidden before validation runs.
            CodeWordDecoder.hideKeyboard(this); pendingSubscription?.validate()
        }
        observe(this, cvViewModel.packagesLiveData, BuyNewIptvAccountResultAction(this))
        bindStates(cvViewModel.buyResult, DisableProceedAction(this), EnableProceedAction(this), NavigateBackAction(this), IptvAccountStateRenderer(this))
        observeOnce(this, cvViewModel.optionsLiveData, IptvPackageSelectionHandler(this))
        observeOnce(this, cvViewModel.receiversLiveData, SuccessDialogPresenter(this))

        // The validator is started after all observers are registered and before packages are
        // requested.
        pendingSubscription?.start()
        cvViewModel.loadPackages()

        // orEmpty treats a null note like an empty one, so either case hides the basket button.
        if (session.getNote().orEmpty().isNotEmpty()) {
            accountViewModel.location = session.getNote().orEmpty()
            (findViewByIdCached(R.id.basketButton) as MaterialButton).visibility = View.VISIBLE
            (findViewByIdCached(R.id.basketButton) as MaterialButton).setOnClickListener {
                // The location is read at click time, which is the note stored above unless
                // something else has changed it since.
                selectBasket(accountViewModel.location)
            }
        } else {
            (findViewByIdCached(R.id.basketButton) as MaterialButton).visibility = View.GONE

        }
    }

    /**
     * Stores the id both as the shared location and as the session id, then navigates if this
     * screen is still current.
     */
    fun selectBasket(id: String) {
        accountViewModel.location = id
        session.setId(id)

        val r = findNavController()
        // Only moves on to the basket while this screen is the current destination
        if (r.currentDestination?.route == "buy_new_iptv") {
            // After navigation leaves this screen, a repeated tap fails the route check, so basket
            // is not navigated to twice.
            r.navigate("basket")
        }
        // Cleared whether or not navigation took place.
        lastRequestId = null
    }


    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.setTitle(R.string.buy_a_new_cv_account)
    }

    override fun clearCache() {
        // The base cache is cleared first, then this fragment's view cache.
        super.clearCache()
        viewCache.clear()
    }

    @JvmField
    var basketEvent: IptvAccountPackagesResponse.IptvOption? = null;

    @JvmField
    var basketState: IptvAccountPackagesResponse.IptvReceiver? = null;


    companion object {
        const val INITIAL_STATE = 0
    }
}
