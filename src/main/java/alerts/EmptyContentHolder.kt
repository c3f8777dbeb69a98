/*
 * Provides a composable lambda that emits nothing, for slots that require content but should
 * render none.
 */
package alerts

import androidx.compose.runtime.Composable

object EmptyContentHolder {

    val emptyContent: @Composable () -> Unit = {
        EmptyContent()
    }

    object EmptyContent {
        @Composable
        operator fun invoke() {
        }
    }
}
