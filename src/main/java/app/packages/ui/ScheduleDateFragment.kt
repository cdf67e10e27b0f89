/*
 * Screen where the user enters an alternative mobile number, an installation date and a preferred
 * time window, then sends the request. The view model comes lazily from the store given by
 * FragmentActivityStoreGetter, built by the injected factory, and its errorResult is shown through
 * ErrorDialogShower. The form controller is built and started in onActivityCreated, has
 * SubmitInstallationAction as its onValid action, and is stopped in onDestroyView.
 */
package app.packages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.di.BaseFragment
import app.validation.FormValidator as Dismisser
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import app.observer.ViewModelLazy
import app.util.CodeWordDecoder
import app.text.TextInputUtils
import app.validation.MobileNumberRule
import app.validation.NotEmptyRule
import app.packages.ui.PackagesViewModel2 as AccountSummary
import com.ixvadex.cablevision.R
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_schedule_date.*

class ScheduleDateFragment : BaseFragment() {
    // Must be injected before viewModel is first read, because the lazy delegate asks its lambda
    // for this factory.
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    // Throws on construction if the view-model class has no canonical name, as is the case for
    // local and anonymous classes.
    init {
        if (AccountSummary::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    internal val viewModel: AccountSummary by ViewModelLazy(
        AccountSummary::class,
        FragmentActivityStoreGetter(this)
    ) { viewModelFactory }

    // Null until onActivityCreated; a click before that validates nothing.
    var formController: Dismisser? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        CodeWordDecoder.observe(this, viewModel.errorResult, ErrorDialogShower(this))

        installationDateLayout.apply {
            setFragment(this@ScheduleDateFragment)
            // The lower bound is the moment this line runs.
            minDate = Calendar.getInstance()
        }
        fromPreferredTimeLayout.apply {
            setFragment(this@ScheduleDateFragment)
        }
        toPreferredTimeLayout.apply {
            setFragment(this@ScheduleDateFragment)
        }

        // The button only triggers validation; the click itself sends nothing.
        sendRequestButton.setOnClickListener {
            formController?.validate()
        }

        // The same rule instances are shared by every field.
        val notEmptyRule = NotEmptyRule()
        val mobileNumberRule = MobileNumberRule(getString(R.string.invalid_mobile_number))
        // Either drawable may be null, and then the fields receive null backgrounds through the
        // safe calls below.
        val regularBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        // Each field gets its own copy of the background drawables
        formController = Dismisser(
            Dismisser.Builder().apply {
                // Only the alternative number must also pass the mobile rule; the other three
                // fields only need to be non-empty.
                add(
                    TextInputUtils.validatedField(
                        alternativeNumberLayout,
                        listOf(notEmptyRule, mobileNumberRule),
                        regularBackground?.constantState?.newDrawable(alternativeNumberLayout.resources),
                        errorBackground?.constantState?.newDrawable(alternativeNumberLayout.resources)
                    )
                )
                add(
                    TextInputUtils.validatedField(
                        installationDateLayout,
                        listOf(notEmptyRule),
                        regularBackground?.constantState?.newDrawable(installationDateLayout.resources),
                        errorBackground?.constantState?.newDrawable(installationDateLayout.resources)
                    )
                )
                add(
                    TextInputUtils.validatedField(
                        fromPreferredTimeLayout,
                        listOf(notEmptyRule),
                        regularBackground?.constantState?.newDrawable(fromPreferredTimeLayout.resources),
                        errorBackground?.constantState?.newDrawable(fromPreferredTimeLayout.resources)
                    )
                )
                add(
                    TextInputUtils.validatedField(
                        toPreferredTimeLayout,
                        listOf(notEmptyRule),
                        regularBackground?.constantState?.newDrawable(toPreferredTimeLayout.resources),
                        errorBackground?.constantState?.newDrawable(toPreferredTimeLayout.resources)
                    )
                )
                // Installed as onValid, so the action runs from the controller rather than from
                // the button directly.
                onValid = SubmitInstallationAction(this@ScheduleDateFragment)
            }
        ).apply { start() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater.context, R.layout.fragment_schedule_date, 0, false)

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the controller started in onActivityCreated; it stays assigned, and is rebuilt the
        // next time onActivityCreated runs.
        formController?.stop()
    }

    // Sets the toolbar title once the screen is ready.
    override fun onScreenReady() {
        appCompatDelegate?.setTitle(R.string.schedule_date)
    }
}
