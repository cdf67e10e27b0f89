/*
 * Injectable fragment base holding shared screen plumbing: once the activity is created it reports
 * the screen to analytics under its class name, then calls onScreenReady, while onViewCreated
 * calls onViewReady. createContentView wraps a layout in optional loading and toolbar containers,
 * and the loading and toolbar helpers act on those stored containers, so they do nothing until it
 * has run with the matching options. Views found by id are cached until onDestroyView, and
 * subscriptions live until onDestroy. Dialog helpers check an OrderRecord's account and login
 * state and route to account creation, login or new-service options.
 */
package app.di

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvadex.cablevision.NavMainGraphDirections
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.blocks.LoadingLayout
import dagger.android.support.DaggerFragment as InjectableFragment
import app.session.OrderRecord
import io.reactivex.disposables.CompositeDisposable as Subscriptions
import com.ixvadex.cablevision.ui.blocks.ToolbarLayout
import android.os.Parcelable
import android.content.Intent
import com.ixvadex.cablevision.features.launch.RootActivity
import androidx.core.os.bundleOf

abstract class BaseFragment : InjectableFragment(){

    /** Injects the screens inside this one; its members injector sets it (Dagger's own field is package-private). */
    @JvmField
    var androidInjector: dagger.android.DispatchingAndroidInjector<Any>? = null

    /**
     * Throws a NullPointerException if asked before the members injector has set the field.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector!!

    /**
     * Must be set before onActivityCreated, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var toolbarContainer: ToolbarLayout? = null
    private var loadingLayout: LoadingLayout? = null
    /**
     * Holds the latest dialog showProgressDialog built; each call replaces it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Disposed in onDestroy if set; nothing in this class creates it.
     */
    var subscriptions: Subscriptions? = null
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    // Cached views, cleared when the view is destroyed.
    private val cache = mutableMapOf<Any, Any>()

    /**
     * Read once and then kept, including a null result, so reading it before attachment or from a
     * non-AppCompat activity leaves it null for the fragment's life.
     */
    val appCompatDelegate: ActionBar? by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }

    /**
     * Runs at the end of onActivityCreated, after the analytics report.
     */
    protected open fun onScreenReady() {}

    /** Runs once the content view is created, before the screen is reported. */
    protected open fun onViewReady(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both screen name and class come from the runtime class, so each subclass reports under
        // its own simple name.
        firebaseAnalytics.setCurrentScreen(
            requireActivity(),
            javaClass.simpleName,
            javaClass.simpleName
        )
        onScreenReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without clearing, findCachedViewById would hand back views from the destroyed hierarchy
        // after the view is recreated.
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Done here rather than in onDestroyView, so subscriptions outlive a view recreation, such
        // as a trip to the back stack, and end with the fragment.
        subscriptions?.dispose()
    }

    fun requireAccount(orderRecord: OrderRecord, action: () -> Unit) {
        // An accountId of -1 marks no account; without an attached activity neither the action nor
        // the dialog runs.
        if (orderRecord.accountId != -1L) {
            action()
        } else {
            activity?.let { context ->
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.please_create_account_message)
                    .setPositiveButton(R.string.create) { _, _ ->
                        findNavController().navigate(NavMainGraphDirections.actionAccountsFragment(orderRecord.toParcelized()))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }

    fun requireLogin(orderRecord: OrderRecord, action: () -> Unit) {
        // When not logged in, the positive button opens the launch screen at login instead of
        // running the action.
        if (orderRecord.isLoggedIn()) {
            action()
        } else {
            activity?.let { context ->
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.please_login_message)
                    .setPositiveButton(R.string.login) { _, _ -> navigateToLogin() }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }

    fun showCloseAlert(message: String, buttonTitle: String = getString(R.string.close)) {
        // The default title is resolved when called, which needs an attached fragment.
        showAlert(message, buttonTitle, null)
    }

    fun showProgressDialog(title: String) {
        // Dismissing first keeps only one progress dialog showing; with no activity the old one is
        // dismissed but stays in the field.
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        activity?.let {
            progressDialog = ProgressDialog(it)
            progressDialog?.setMessage(title)
            // Back presses can't close it, so only dismissProgressDialog does.
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun createContentView(
        context: Context,
        layoutResId: Int,
        toolbarResId: Int,
        withLoadingLayout: Boolean
    ): View {
        // The throwaway LinearLayout parent lets the XML root's layout params be read without
        // attaching the view anywhere.
        val contentView = LayoutInflater.from(context).inflate(layoutResId, LinearLayout(context), false)
        // A toolbarResId of 0 means no toolbar.
        val hasToolbarLayout = toolbarResId != 0

        val tempView: View
        if (withLoadingLayout) {
            loadingLayout = LoadingLayout(context)
            // Content goes in as the loading layout's first child.
            loadingLayout?.addView(contentView, 0)
            tempView = loadingLayout!!
        } else {
            tempView = contentView
        }

        // Nesting is toolbar outside, loading inside it, content innermost: both options give
        // ToolbarLayout > LoadingLayout > content, neither gives the bare content; each call
        // replaces the stored containers.
        return if (hasToolbarLayout) {
            toolbarContainer = ToolbarLayout(context, toolbarResId)
            toolbarContainer?.addView(tempView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            toolbarContainer!!
        } else {
            tempView
        }
    }

    fun hideLoading() {
        loadingLayout?.showContent()
    }

    fun showLoading() {
        loadingLayout?.hideContent()
        loadingLayout?.loadingView?.setLoadingVisible(true)
    }

    fun showLoadingMessage(message: String) {
        loadingLayout?.hideContent()
        // Message-only state: spinner, icon and action are all hidden.
        loadingLayout?.loadingView?.apply {
            setLoadingVisible(false)
            setMessage(message)
            setIconVisible(false)
            setActionVisible(false)
        }
    }

    fun showLoadingRetry(message: String, buttonText: String?, retry: () -> Unit) {
        loadingLayout?.hideContent()
        loadingLayout?.loadingView?.apply {
            setLoadingVisible(false)
            setMessage(message)
            setActionVisible(true)
            setActionText(buttonText)
            // The same listener goes to both the view's field and its button, and each call
            // replaces it, so only the latest retry lambda runs.
            val retryListener = View.OnClickListener { retry() }
            actionClickListener = retryListener
            actionButton.setOnClickListener(retryListener)
        }
    }

    /**
     * Null until createContentView has built a toolbar container.
     */
    val toolbar: Toolbar?
        get() = toolbarContainer?.getToolbar()

    /** Looks a view up in the content view, remembering each one found until the view is destroyed. */
    open fun findCachedViewById(id: Int): View? {
        // Keyed by id; a miss with no view or no match returns null and caches nothing, so later
        // calls look again.
        return cache[id] as View? ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    fun closeScreen() {
        // Acts as the system back press would, popping the back stack or finishing the activity;
        // throws if not attached.
        requireActivity().onBackPressed()
    }

    /**
     * Gives Java callers an overload without the callback; does nothing when the host isn't a
     * BaseActivity.
     */
    @JvmOverloads
    fun showActivityMessage(message: String, onDismissButton: () -> Unit = {}) {
        (activity as? BaseActivity)?.showErrorDialog(message, onDismissButton)
    }

    fun showSnackbar(message: String) {
        // Skipped when the fragment has no view.
        view?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun showAlert(message: String, buttonTitle: String, onClick: (() -> Unit)? = null) {
        // Unlike most helpers here, this throws IllegalStateException when detached instead of
        // skipping; with no onClick the button only dismisses the dialog.
        requireActivity().let { context ->
            MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(buttonTitle) { _, _ -> onClick?.invoke() }
                .show()
        }
    }

    fun showNewOptionsDialog(
        orderRecord: OrderRecord,
        isFromHotspot: Boolean = false
    ) {
        activity?.let { context ->
            val layout = layoutInflater.inflate(R.layout.dialog_new_options, FrameLayout(context), false)

            // Created but not shown yet, so the button listeners below can close this instance.
            val dialog = MaterialAlertDialogBuilder(context)
                .setView(layout)
                .create()

            // The satellite option opens its options sheet; the others dismiss the dialog before
            // navigating, passing the record in parcelable form.
            layout.findViewById<MaterialButton>(R.id.cablevision_satellite)?.setOnClickListener(
                SatelliteOptionsClickListener(dialog, this, orderRecord, isFromHotspot)
            )

            layout.findViewById<MaterialButton>(R.id.cv_streaming)?.setOnClickListener {
                dialog.dismiss()
                findNavController().navigate(NavMainGraphDirections.actionPackagesFragment(orderRecord.toParcelized(), false))
            }

            // Safe calls mean any button missing from the layout is just left without a listener.
            layout.findViewById<MaterialButton>(R.id.newOptionsCancelButton)?.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /** Opens the launch screen straight at login. */
    private fun navigateToLogin() {
        // Starts RootActivity in the current task with the boolean extra "show_login" set to true.
        startActivity(Intent(requireContext(), RootActivity::class.java).putExtra("show_login", true))
    }

    /**
     * Overrides should call super, or cached views carry over into the next view hierarchy.
     */
    protected open fun clearCache() {
        cache.clear()
    }

    /** The session in the parcelable form the main graph's global actions carry. */
    private fun OrderRecord.toParcelized(): Parcelable =
        bundleOf("accountId" to accountId, "isLoggedIn" to isLoggedIn())

    companion object {
        const val DEFAULT_ID = 0
    }
}
