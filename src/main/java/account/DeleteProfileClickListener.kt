package account

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di.LiveUseCaseTask

/**
 * The confirm button of the delete-profile dialog (`app.di.ViewClickDispatcher` 3): kind 0 closes
 * the dialog and deletes the profile (ProfileDelete); the answer goes to messageState.
 */
class DeleteProfileClickListener(val kind: Int, val dialog: AlertDialog, val fragment: MyProfileFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        val viewModel = fragment.viewModel
        LiveUseCaseTask(viewModel.deleteProfileUseCase, Unit, viewModel.messageState, viewModel.appExceptionFactory).execute()
    }
}
