/*
 * The lazy-item lambda is built once when the object loads and is shared by every caller. It emits
 * a ChipSpacers spacer with the modifier from f_2.h(Modifier, 0).
 */
package app.cart.ui5

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import spacing.ChipSpacers

// Cached lazy item content
internal object ChannelComposables {
    val cachedComposable: @Composable LazyItemScope.() -> Unit = {
        ChipSpacers.spacer(f_2.h(Modifier, 0))
    }
}
