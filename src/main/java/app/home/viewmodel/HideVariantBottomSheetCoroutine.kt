package app.home.viewmodel

internal class HideVariantBottomSheetCoroutine(
    private val viewModel: DynamicChannelViewModel,
) {
    /**
     * Only clears the loading flag; no other view-model state changes here.
     */
    fun run() {
        viewModel.mutableIsLoading.value = false
    }
}
