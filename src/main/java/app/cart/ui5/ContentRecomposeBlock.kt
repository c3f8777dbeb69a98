/*
 * Replays an ErrorBanner call as a (Composer, Int) function, holding the modifier, texts, action
 * and flag values it was built with.
 */
package app.cart.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.SdkUtils

// Recomposes ErrorBanner with the captured arguments and updated changed flags.
internal class ContentRecomposeBlock(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val onAction: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored; only the stored flags reach ErrorBanner.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // changedFlags gets its lowest bit set (4 becomes 5) before SdkUtils.updateChangedFlags;
        // defaultFlags passes unchanged.
        ErrorBanner(
            modifier,
            title,
            subtitle,
            onAction,
            composer,
            SdkUtils.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
