/*
 * Shared empty composable for optional content slots that should render nothing.
 */
package app.activitysheet

import androidx.compose.runtime.Composable

object PlaceholderComposables {
    val placeholderLambda: @Composable () -> Unit = {}
}
