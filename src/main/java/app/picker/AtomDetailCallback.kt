package app.picker

import app.ui.buttons.ButtonGroup

/**
 * Default no-op callback of type `(ButtonGroup) -> Unit`.
 */
object AtomDetailCallback {
    /**
     * One shared empty lambda, so the default is the same object on every call.
     */
    val instance: (ButtonGroup) -> Unit = { }
}
