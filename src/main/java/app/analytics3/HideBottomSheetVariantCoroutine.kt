/*
 * Resets the variant bottom sheet state by clearing selectedActionType to an empty string and
 * setting isProductVariant to false.
 */
package app.analytics3

class HideBottomSheetVariantCoroutine(private val viewModel: DynamicLandingPageViewModel) {
    suspend fun run() {

        viewModel.selectedActionType.value = ""
        viewModel.isProductVariant.value = false

    }
}
