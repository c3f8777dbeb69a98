/*
 * Supplies ChipDimens to composables; reads without a provider get ChipDimens itself.
 */
package theme

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf

@SuppressLint("ComposeCompositionLocalUsage")
val LocalSizes = staticCompositionLocalOf<ChipDimens> {
    ChipDimens
}
