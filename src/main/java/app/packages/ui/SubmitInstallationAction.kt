/*
 * Reads the alternative phone number, installation date and preferred time window from the
 * fragment's view. It then runs a LiveUseCaseTask with the view model's requestSpecialOffer use
 * case, sending errors to errorResult through appExceptionFactory.
 */
package app.packages.ui

import app.request.TvAvailabilityUseCase
import app.di.LiveUseCaseTask
import app.text.TextInputUtils
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.date.MaterialDateTimeTextInput

class SubmitInstallationAction(
    private val owner: ScheduleDateFragment
) : () -> Unit {
    override fun invoke() {
        // requireView() throws IllegalStateException when the fragment has no view, so this must
        // run only while the view exists.
        val accountSummary = owner.viewModel
        val alternativeNumber =
            TextInputUtils.requireText(
                owner.requireView().findViewById<TextInputLayout>(R.id.alternativeNumberLayout)
            )
        // Each picker must already hold a selected calendar; otherwise the !! throws
        // NullPointerException. The date and both times are sent as epoch milliseconds.
        val installationDate =
            owner.requireView().findViewById<MaterialDateTimeTextInput>(R.id.installationDateLayout)
                .dateSelectedCalendar!!.timeInMillis
        val fromPreferredTime =
            owner.requireView().findViewById<MaterialDateTimeTextInput>(R.id.fromPreferredTimeLayout)
                .dateSelectedCalendar!!.timeInMillis
        val toPreferredTime =
            owner.requireView().findViewById<MaterialDateTimeTextInput>(R.id.toPreferredTimeLayout)
                .dateSelectedCalendar!!.timeInMillis
        with(accountSummary) {
            // pendingRequests from the view model is sent as the number of TVs along with the
            // collected contact and schedule values.
            LiveUseCaseTask(
                requestSpecialOffer,
                TvAvailabilityUseCase.Params(
                    numberOfTVs = pendingRequests,
                    mobile = alternativeNumber,
                    preferredDate = installationDate,
                    fromTime = fromPreferredTime,
                    toTime = toPreferredTime
                ),
                errorResult,
                appExceptionFactory, null
            ).execute()
        }
    }
}
