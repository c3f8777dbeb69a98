/*
 * Sealed branch of ButtonColor whose nested objects StandardButton.hidden collects by reflection.
 */
package app.ui.buttons

sealed class ButtonColorItem: ButtonColor() {
}
