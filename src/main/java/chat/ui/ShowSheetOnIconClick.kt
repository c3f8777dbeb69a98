/*
 * Sets bottomSheetVisible to true when the icon is clicked; repeated clicks leave it true.
 */
package chat.ui

import androidx.compose.runtime.MutableState

class ShowSheetOnIconClick(
    private val bottomSheetVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        bottomSheetVisible.value = true
    }
}
