/*
 * Forwards a filter change to onFilterChanged unchanged and appends isEnabled's value as read at
 * the moment of the call.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState

internal class FilterChangeHandler(
    private val onFilterChanged: Function4<Boolean, Int, String, Boolean, Unit>,
    private val isEnabled: MutableState<Boolean>
) : Function3<Boolean, Int, String, Unit> {
    override fun invoke(selected: Boolean, position: Int, productGrammation: String) {
        onFilterChanged(selected, position, productGrammation, isEnabled.value)
    }
}
