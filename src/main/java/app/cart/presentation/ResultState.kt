/*
 * A result state whose only case is the singleton Empty.
 */
package app.cart.presentation

sealed class ResultState {
    object Empty : ResultState()
}
