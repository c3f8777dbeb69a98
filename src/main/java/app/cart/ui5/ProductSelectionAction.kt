/*
 * Forwards a selection call to onSelected and appends selectedState's value.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState

private class ProductSelectionAction(
    private val onSelected: Function4<Boolean, Int, String, Boolean, Unit>,
    private val selectedState: MutableState<Boolean>
) : Function3<Boolean, Int, String, Unit> {

    override fun invoke(isSelected: Boolean, index: Int, productGrammation: String) {
        // The state is read at each call, so the newest value is passed.
        onSelected(isSelected, index, productGrammation, selectedState.value)
    }
}
