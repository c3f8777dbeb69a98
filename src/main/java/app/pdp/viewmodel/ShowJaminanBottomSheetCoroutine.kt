/*
 * When run, sets the given bottom-sheet event on the view model's events LiveData, which LiveData
 * requires to happen on the main thread.
 */
package app.pdp.viewmodel

import app.state4.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowJaminanBottomSheetCoroutine(private val viewModel: RefundViewModel, private val event: BottomSheetState) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.events.value = event
  }
}
