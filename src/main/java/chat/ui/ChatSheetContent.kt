/*
 * Builds the chat sheet's top app bar. The actions slot is TopBarActions, which can open the
 * bottom sheet. The navigation click is a remembered EmitNavigationClicked that sends
 * ChatSideEffect.NavigationClicked, and it is rebuilt only when onEvent changes. The other
 * SimpleTopAppBar arguments are fixed nulls and zeros.
 */
package chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.activitysheet.SimpleTopAppBar

class ChatSheetContent(
    flags: Int,
    private val bottomSheetVisible: MutableState<Boolean>,
    private val onEvent: (ChatSideEffect) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips when the composer can skip and the flags show that no input changed.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val actions = b1.b_2.b(p1, -1702845392, TopBarActions(bottomSheetVisible))
            // Cached navigation callback, rebuilt only when onEvent changes
            p1.startReplaceableGroup(1157296644)
            val invalid = p1.changed(onEvent)
            var onNavigationClick = p1.rememberedValue()
            if (invalid || onNavigationClick === Composer.Empty) {
                onNavigationClick = EmitNavigationClicked(onEvent)
                p1.updateRememberedValue(onNavigationClick)
            }
            p1.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            SimpleTopAppBar(null, 0.0f, null, 0, actions, onNavigationClick as () -> Unit, p1, 24576, 15)
        }
    }
}
