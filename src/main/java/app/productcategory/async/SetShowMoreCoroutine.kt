/*
 * Sets the visibility flag for one index in the view model's sort options map.
 */
package app.productcategory.async

class SetShowMoreCoroutine(
    private val viewModel: ProductSubCategoryViewModel,
    private val index: Int,
    private val visible: Boolean
) {
    operator fun invoke() {
        // The map is copied and reassigned, not mutated in place, so the holder receives a new
        // value.
        val options = viewModel.sortOptionsLiveData.value.toMutableMap()
        options[index] = visible
        viewModel.sortOptionsLiveData.value = options
    }
}
