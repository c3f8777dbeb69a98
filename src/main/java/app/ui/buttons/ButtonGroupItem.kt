/*
 * Sealed ButtonGroup branch whose nested objects StandardButton.items gathers by reflection.
 */
package app.ui.buttons

sealed class ButtonGroupItem: ButtonGroup() {

}
