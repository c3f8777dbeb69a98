/*
 * Closed state type whose only case is the Idle singleton.
 */
package app.galdatro.place

sealed class PlaceSelectionState {
    object Idle : PlaceSelectionState()
}
