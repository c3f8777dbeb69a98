package theme

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static, so changing it recomposes everything below; unprovided reads get AppColors.
 */
@SuppressLint("ComposeCompositionLocalUsage")
val LocalColors = staticCompositionLocalOf<AppColors> {
    AppColors
}
