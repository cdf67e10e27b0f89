/*
 * A function object that passes each CalculatorResponse to the calculator fragment's bindState.
 */
package app.packages.ui

import app.api.response.CalculatorResponse

class OnStateChangedHandler(
    private val owner: PackagesCalculatorFragment
) : (CalculatorResponse) -> Unit {
    override fun invoke(state: CalculatorResponse) {
        owner.bindState(state)
    }
}
