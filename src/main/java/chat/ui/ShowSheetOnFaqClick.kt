/*
 * Sets bottomSheetVisible to true on click; calling it again while the sheet is shown leaves it
 * true.
 */
package chat.ui

import androidx.compose.runtime.MutableState

class ShowSheetOnFaqClick(
    private val bottomSheetVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        bottomSheetVisible.value = true
    }
}
