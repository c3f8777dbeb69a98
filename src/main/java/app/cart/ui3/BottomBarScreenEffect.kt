/*
 * Suspending function that immediately reports BottomSheetState.Opened to the given callback,
 * once.
 */
package app.cart.ui3

import app.cart.ui2.BottomSheetState

suspend fun BottomBarScreenEffect(onEvent: (BottomSheetState) -> Unit) { onEvent(BottomSheetState.Opened) }
