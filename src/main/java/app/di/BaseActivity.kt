package app.di

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.ixvadex.cablevision.features.iptv.IPTVActivity
import androidx.annotation.LayoutRes
import dagger.android.support.DaggerAppCompatActivity as BaseAppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import locale.LocaleWrapper as LocaleContextWrapper
import app.session.Session
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.cablevision.BuildConfig
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.blocks.LoadingLayout
import com.ixvadex.cablevision.ui.blocks.ToolbarLayout

/**
 * Abstract base activity that wraps its content in a loading layout and a toolbar layout.
 * By default it inflates the toolbar_default.xml layout.
 */
abstract class BaseActivity : BaseAppCompatActivity() {

    /** Injects the screens inside this one; its members injector sets it (Dagger's own field is package-private). */
    @JvmField
    var androidInjector: dagger.android.DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector!!

    var toolbarView: ToolbarLayout? = null
    var loadingLayout: LoadingLayout? = null
    var progressDialog: ProgressDialog? = null
    var errorShown: Boolean = false
    var bottomSheetDialog: BottomSheetDialog? = null

    var secondBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Returning true marks up navigation as handled. The activity finishes after its exit
     * transition.
     */
    override fun onSupportNavigateUp(): Boolean {
        finishAfterTransition()
        return true
    }

    /**
     * Run [action] if the session has an account, otherwise ask the user to create one.
     */
    fun requireAccount(
        session: Session,
        action: () -> Unit,
        onCancel: (() -> Unit)?,
    ) {
        // An accountId of -1 means the session has no account.
        if (session.accountId != -1L) {
            action()
        } else {
            val builder = AlertDialogBuilder(this, 0)
            builder.setMessage(R.string.please_create_account_message)
            builder.setPositiveButton(R.string.create) { _, _ -> showNewOptionsSheet() }
            // onCancel is passed to both the Cancel button and the dialog's cancel listener.
            builder.setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
            builder.setOnCancelListener { onCancel?.invoke() }
            builder.show()
        }
    }

    /**
     * Run [action] if the user is logged in, otherwise ask the user to log in.
     */
    fun requireLogin(
        session: Session,
        action: () -> Unit,
        onCancel: (() -> Unit)?,
    ) {
        if (session.isLoggedIn()) {
            action()
        } else {
            val builder = AlertDialogBuilder(this, 0)
            builder.setMessage(R.string.please_login_message)
            builder.setPositiveButton(R.string.login, RootActivityClickListener(0, this))
            builder.setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
            builder.setOnCancelListener { onCancel?.invoke() }
            builder.show()
        }
    }

    /**
     * Inflate the [layoutId] into the base layout.
     *
     * @param layoutId The layout to place inside the base layout
     * @param toolbarLayoutId The toolbar layout
     * @param padded Set to true if you want to wrap this layout in a [LoadingLayout]
     * @param hasToolbar Set to true if you want this layout to contain a toolbar
     */
    fun inflateLayout(
        @LayoutRes layoutId: Int,
        @LayoutRes toolbarLayoutId: Int,
        padded: Boolean,
        hasToolbar: Boolean,
    ) {
        // With a null parent, the layout_ attributes on the inflated root are not applied.
        var view = layoutInflater.inflate(layoutId, null)

        // The loading layout wraps the content before the toolbar wraps both, so the toolbar stays
        // outside the loading area.
        if (padded) {
            loadingLayout = LoadingLayout(this)
            loadingLayout!!.addView(view, 0)
            view = loadingLayout!!
        }

        if (hasToolbar) {
            toolbarView = ToolbarLayout(this, toolbarLayoutId)
            // -1 is MATCH_PARENT for both width and height.
            toolbarView!!.addView(view, ViewGroup.LayoutParams(-1, -1))
            view = toolbarView!!
            val toolbar = toolbarView?.getToolbar()
            setSupportActionBar(toolbar)
        }

        // This is the View overload, so it does not loop back through the final
        // setContentView(Int) below.
        setContentView(view)
    }

    /**
     * Show a non-cancelable error dialog, only once per activity.
     *
     * @param error The error message to user will see
     */
    fun showErrorDialog(error: String, action: (() -> Unit)?) {
        if (!errorShown) {
            val builder = AlertDialogBuilder(this, 0)
                .setTitle(R.string.error)
                .setMessage(error)
                .setPositiveButton(R.string.login, RootActivityClickListener(0, this))
                .setNegativeButton(R.string.quit, FinishClickListener(0, this))
                .setCancelable(false)
            builder.show()
            // errorShown is set here and never reset in this class. Every later error dialog in
            // this activity is dropped.
            errorShown = true
        }
    }

    /** Looks a view up in the content view. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** The ways to add an account: link a satellite receiver, or buy a streaming receiver. */
    private fun showNewOptionsSheet() {
        val sheet = BottomSheetDialog(this)
        val layout = layoutInflater.inflate(R.layout.dialog_new_options, null)
        sheet.setContentView(layout)
        layout.findViewById<View>(R.id.cablevision_satellite)?.setOnClickListener {
            sheet.dismiss()
            navigateInMain(R.id.addExistingAccountFragment)
        }
        layout.findViewById<View>(R.id.cv_streaming)?.setOnClickListener {
            sheet.dismiss()
            showStreamingOptionsSheet()
        }
        layout.findViewById<View>(R.id.newOptionsCancelButton)?.setOnClickListener { sheet.dismiss() }
        bottomSheetDialog = sheet
        sheet.show()
    }

    /** The CV+ streaming sheet (`StreamingOptionsClickListener` 0): buy an account, enroll one, or buy a receiver. */
    private fun showStreamingOptionsSheet() {
        val sheet = secondBottomSheetDialog ?: BottomSheetDialog(this).also { sheet ->
            sheet.setContentView(R.layout.dialog_cv_streaming_options)
            sheet.findViewById<View>(R.id.buy_cv_account)?.setOnClickListener {
                sheet.dismiss()
                startActivity(IPTVActivity.IntentFactory.create(this, 1))
            }
            sheet.findViewById<View>(R.id.enroll_cv_account)?.setOnClickListener(AddExistingCvClickListener(sheet, this, 1))
            // The receiver's schedule-date step is only in IPTVActivity (the fragment's sheet starts mode 3 too).
            sheet.findViewById<View>(R.id.buy_cv_receiver)?.setOnClickListener {
                sheet.dismiss()
                startActivity(IPTVActivity.IntentFactory.create(this, 3))
            }
            secondBottomSheetDialog = sheet
        }
        sheet.show()
    }

    private fun navigateInMain(destinationId: Int) {
        if (findViewById<View>(R.id.nav_host_main) != null) {
            Navigation.findNavController(this, R.id.nav_host_main).navigate(destinationId)
        }
    }

    /**
     * Show a snackbar at the bottom of the activity root view
     *
     * @param text The text to show within the snackbar
     */
    fun showSnackbar(text: String) {
        Snackbar.make(findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_LONG).show()
    }

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Use the base context's configuration but keep the requested ui mode
        if (overrideConfiguration != null) {
            // uiMode is saved before setTo() overwrites the whole configuration, then put back.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.getResources().getConfiguration())
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun attachBaseContext(newBase: Context) {
        if (BuildConfig.MULTI_LANG) {
            // When MULTI_LANG is on, resources resolve through the wrapped, locale-aware context.
            super.attachBaseContext(LocaleContextWrapper(newBase).wrap())
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if(bottomSheetDialog!=null) {
            bottomSheetDialog?.dismiss()

        }
    }
    /**
     * Final, so every subclass layout set by resource id gets the default toolbar and the loading
     * wrapper.
     */
    final override fun setContentView(@LayoutRes layoutResId: Int) {
        inflateLayout(layoutResId, R.layout.toolbar_default, true, true)
    }
    companion object {

        @JvmStatic
        fun showLocationAlert(
            activity: BaseActivity,
            url: String
        ) {
            val builder = AlertDialogBuilder(activity, 0)
            builder.setMessage("Please choose a district and a city in order to proceed")
            builder.setPositiveButton(url, null)
            builder.show()
        }
        const val DEFAULT_VALUE: Int = 0

    }
}
