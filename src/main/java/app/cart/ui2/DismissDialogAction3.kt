/*
 * Returns an action that calls dismiss on what a() returns and skips the call when that is null.
 */
package app.cart.ui2

import app.material.b7_2

fun DismissDialogAction3(dialogState: b7_2) = {
    dialogState.a()?.dismiss()
}
