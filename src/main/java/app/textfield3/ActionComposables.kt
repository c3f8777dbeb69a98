/*
 * Holds two composable lambdas that draw the attach and send icons when invoked.
 */
package app.textfield3

import androidx.compose.runtime.Composable

object ActionComposables {
    val attachAction: @Composable () -> Unit = {
        AttachActionContent()
    }

    val sendAction: @Composable () -> Unit = {
        SendActionContent()
    }
}
