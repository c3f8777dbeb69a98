/*
 * Calls d() on the given g5 sheet state from a suspending function.
 */
package app.cart.atcsheet

import app.material.g5

suspend fun sheetLaunchedEffect(sheetState: g5) {
    sheetState.d()
}
