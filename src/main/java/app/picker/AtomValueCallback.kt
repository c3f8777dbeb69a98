package app.picker

import app.ui.buttons.DefaultStyle

/**
 * Default no-op callback of type `(DefaultStyle) -> Unit`.
 */
object AtomValueCallback {
    /**
     * One shared empty lambda, so the default is the same object on every call.
     */
    val instance: (DefaultStyle) -> Unit = { }
}
