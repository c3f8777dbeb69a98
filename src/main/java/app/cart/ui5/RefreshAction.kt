/*
 * On invoke, hides the variant bottom sheet through the given view model.
 */
package app.cart.ui5

import app.home.viewmodel.SuperHomeViewModel

internal class RefreshAction(
    private val viewModel: SuperHomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.hideBottomSheetVariant()
    }
}
