package app.picker

import app.ui.buttons.ButtonColor

/**
 * Default no-op callback of type `(ButtonColor) -> Unit`.
 */
object AtomOptionCallback {
    /**
     * One shared empty lambda, so the default is the same object on every call.
     */
    val instance: (ButtonColor) -> Unit = { }
}
