/*
 * Implements t0_2 so that a() hands scope and a lambda that runs sheetLaunchedEffect on the held
 * sheetState to f_2.c.
 */
package app.cart.atcsheet

import app.coroutines.e0_2
import app.coroutines.f_2
import app.material.g5
import u0.t0_2

class SheetCoroutineLauncher(
    val sheetState: g5,
    val scope: e0_2
) : t0_2 {
    override fun a() {
        f_2.c(scope, null, 0, { sheetLaunchedEffect(sheetState) }, 3)
    }
}
