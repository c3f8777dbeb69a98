/*
 * Loads product detail for the chosen variant ids, quantity and selection flag, then asks the view
 * model to show the variant bottom sheet.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class VariantSelectHandler(
    private val activity: ProductDetailPageActivity
) : (String, Int, Boolean) -> Unit {

    override fun invoke(variantIds: String, qty: Int, selected: Boolean) {
        activity.productViewModel.getProductDetail(variantIds, qty, selected)
        activity.productViewModel.showBottomSheetVariant()
    }
}
