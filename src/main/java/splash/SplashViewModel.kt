package splash

import androidx.lifecycle.ViewModel

/** The view model that the component registers for the splash screen; the screen itself runs on ProfileViewModel. */
class SplashViewModel : ViewModel()
