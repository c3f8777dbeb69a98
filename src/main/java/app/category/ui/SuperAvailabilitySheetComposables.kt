/*
 * Holds replaceable composable sheet content that by default draws nothing.
 */
package app.category.ui

import androidx.compose.runtime.Composable

object SuperAvailabilitySheetComposables {
    /** Empty sheet content. */
    var sheetContent: @Composable () -> Unit = {}
}
