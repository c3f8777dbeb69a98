/*
 * Provides two row-scoped decoration lambdas that draw nothing, for slots that require some
 * content.
 */
package app.textfield3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object DecorationComposables {
    val decorationA: @Composable RowScope.() -> Unit = {}

    val decorationB: @Composable RowScope.() -> Unit = {}
}
