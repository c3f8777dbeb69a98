/*
 * Sealed EmptyShowcase branch whose nested objects StandardButton.selected collects by reflection.
 */
package app.ui.buttons

import showcase.EmptyShowcase

sealed class ButtonVariant: EmptyShowcase() {
}
