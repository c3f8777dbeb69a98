/*
 * Holds one shared composable drawing the label "Next", which PagedScreenContent uses for its
 * button.
 */
package ui.content

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableHolder {

    val content: @Composable () -> Unit = {
        Text("Next")
    }

}
