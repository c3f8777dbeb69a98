/*
 * The events a text input can send: a changed value, a submit or a reset.
 */
package alerts

sealed class InputEvent {
    data class OnValueChange(val value: String) : InputEvent()

    object Submit : InputEvent()

    object Reset : InputEvent()
}
