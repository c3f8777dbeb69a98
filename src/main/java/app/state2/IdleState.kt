/*
 * Sealed type whose only case is its nested IdleState object.
 */
package app.state2

sealed class IdleState {
    /**
     * The parent is named by its full path because the nested object has the same name.
     */
    object IdleState : app.state2.IdleState()
}
