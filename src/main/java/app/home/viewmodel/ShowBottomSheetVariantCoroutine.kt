/*
 * Marks the home view model's bottom sheet as shown by setting isBottomSheetShown to true.
 */
package app.home.viewmodel

internal class ShowBottomSheetVariantCoroutine(
    private val viewModel: HomeViewModel,
) {
    fun run() {
        viewModel.isBottomSheetShown.value = true
    }
}
