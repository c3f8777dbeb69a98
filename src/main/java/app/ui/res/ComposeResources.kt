package app.ui.res

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/** Resource look-ups from composition. */
object ComposeResources {
    /** The context's resources; reading the configuration recomposes the caller when it changes. */
    @Composable
    fun rememberResources(): Resources {
        LocalConfiguration.current
        return LocalContext.current.resources
    }

    @Composable
    fun stringResource(@StringRes id: Int, formatArgs: Array<out Any>): String =
        rememberResources().getString(id, *formatArgs)
}
