/*
 * Sets the super home's bottom sheet to visible.
 */
package app.home.viewmodel

class ShowBottomSheetVariantCoroutine2(
    private val viewModel: SuperHomeViewModel) {
    internal operator fun invoke() {
        viewModel.bottomSheetVisible.value = true
    }
}
