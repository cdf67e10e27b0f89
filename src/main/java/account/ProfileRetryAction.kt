package account

import app.di.LiveUseCaseTask

// Reloads the profile; a failed load can be retried with a fresh instance of this action
internal class ProfileRetryAction(private val viewModel: MyProfileViewModel) : () -> Unit {
    /**
     * Each retry passes a new instance, so a load can be retried any number of times.
     */
    override fun invoke() {
        LiveUseCaseTask(viewModel.getProfileData, Unit, viewModel.profileState, viewModel.appExceptionFactory,
            ProfileRetryAction(viewModel)).execute()
    }
}
