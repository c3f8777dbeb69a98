/*
 * Lists placeholder conditions as plain objects, none of which carries data.
 */
package app.chat

internal sealed class PlaceholderState {
    object Idle : PlaceholderState()
    object Loading : PlaceholderState()
    object Empty : PlaceholderState()
    object Error : PlaceholderState()
}
