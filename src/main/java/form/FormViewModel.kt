package form

import androidx.lifecycle.ViewModel

/**
 * A view model of a form whose field states MultiFunction combines into one.
 */
abstract class FormViewModel : ViewModel()
