/*
 * On true, loads more products only if the current product state says more exist; a null state
 * skips loading.
 */
package app.category.grid

import category.SubCategoryViewModel

class RefreshOnTrue(
    private val viewModel: SubCategoryViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            if (viewModel.productStateLiveData.value?.hasNextProducts == true) {
                viewModel.loadProducts()
            }
        }
    }
}
