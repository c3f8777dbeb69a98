/*
 * Clears a search field in three steps: it empties the shared text reference, reports "" through
 * onTextChanged, then drops focus.
 */
package app.activitysheet

import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Ref

class ClearTextAction(val textRef: Ref.ObjectRef<String>, val onTextChanged: (String) -> Unit, val focusManager: FocusManager) : () -> Unit {

    override fun invoke() {
        textRef.element = ""
        onTextChanged.invoke("")
        focusManager.clearFocus(false)
    }
}
