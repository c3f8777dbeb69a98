/*
 * Holds the loading dialog's body: a 64dp box with a centered spinner.
 */
package app.activitysheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** What [ClearAction]'s loading dialog shows: a progress spinner. */
object ClearActionDefaults {
    /**
     * The lambda is created once, and every read of this property returns that same instance.
     */
    val dialogContent: @Composable () -> Unit = {
        Box(modifier = Modifier.size(64.dp), contentAlignment = Alignment.Center) {
            // The spinner has no progress value, so it spins without end, in the top bar action
            // color.
            CircularProgressIndicator(color = AppColors.topBarAction)
        }
    }
}
