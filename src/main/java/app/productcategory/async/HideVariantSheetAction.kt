/*
 * Hides the variant sheet by setting the view model's variant flag to false.
 */
package app.productcategory.async

class HideVariantSheetAction(
    private val viewModel: ProductCategoryViewModel
) {
    operator fun invoke() {
        viewModel.isProductVariantLiveData.value = false
    }
}
