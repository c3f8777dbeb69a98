/*
 * State type whose only case is a single idle singleton.
 */
package app.state4

sealed class ObjectState {
    object Idle : ObjectState()
}
