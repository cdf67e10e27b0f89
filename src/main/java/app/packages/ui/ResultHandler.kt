/*
 * Forwards each CalculatorResponse given to this callback straight to the fragment's bindState,
 * with nothing else done.
 */
package app.packages.ui

import app.api.response.CalculatorResponse

internal class ResultHandler(private val fragment: PackagesCalculatorFragment) : (CalculatorResponse) -> Unit {
    override fun invoke(result: CalculatorResponse) {
        fragment.bindState(result)
    }
}
