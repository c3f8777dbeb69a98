/*
 * When invoked as a suspend function of a CoroutineScope, sets the dynamic channel view model's
 * _isLoading flag to false.
 */
package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class HideVariantBottomSheetCoroutine(
    private val viewModel: DynamicChannelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isLoading.value = false
    }
}
