/*
 * Hides the variant bottom sheet only when called with false. A true value does nothing.
 */
package app.cart.ui5

import app.home.viewmodel.SuperHomeViewModel

internal class ErrorRetryHandler(
    private val viewModel: SuperHomeViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(hasError: Boolean) {
        if (!hasError) {
            viewModel.hideBottomSheetVariant()
        }
    }
}
