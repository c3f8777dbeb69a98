/*
 * Sealed text payload built with null text, extended by ButtonGroupItem.
 */
package app.ui.buttons

import common.model.TextPayload

sealed class ButtonGroup: TextPayload(null) {
}
