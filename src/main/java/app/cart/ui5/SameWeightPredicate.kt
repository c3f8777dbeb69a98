/*
 * Reports whether the entry at index has the same locationId as the first entry, and returns true
 * when the list is empty.
 */
package app.cart.ui5

import androidx.compose.runtime.State

class SameWeightPredicate(
    val index: Int,
    val weightsState: State<List<HomeTabUiModel>>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val weights = weightsState.value
        val cartWeight = weights.firstOrNull()
        return (cartWeight != null && weights.get(index).locationId == cartWeight.locationId) || weights.isEmpty()
    }
}
