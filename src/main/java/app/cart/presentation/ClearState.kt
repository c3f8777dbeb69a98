/*
 * A sealed type whose only case, ClearedState, is a singleton object.
 */
package app.cart.presentation

sealed class ClearState {
  object ClearedState : ClearState()
}
