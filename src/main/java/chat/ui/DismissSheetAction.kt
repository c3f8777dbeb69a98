/*
 * Hides a sheet when invoked, by writing false to the shared visibility state.
 */
package chat.ui

import androidx.compose.runtime.MutableState

class DismissSheetAction(private val sheetVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        sheetVisible.value = false
    }
}
