/*
 * Sealed ButtonColor subtype whose nested objects TextInputScreen collects for hidden.
 */
package app.textinput

import app.ui.buttons.ButtonColor

sealed class TextInputGroup : ButtonColor()
