/*
 * Calls HomeHeaderSection.KoinEntryPoint again with the captured index, modifier, callback and
 * flags. The lowest bit of flags is set before SdkUtils.updateChangedFlags, and changedFlags is
 * passed through as given.
 */
package app.cart.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.SdkUtils

// Restarts the composable with the captured arguments
internal class ModifierWrapper(
    private val modifier: Modifier,
    private val index: Int,
    private val onClick: (Int) -> Unit,
    private val flags: Int,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        HomeHeaderSection.KoinEntryPoint(index, SdkUtils.updateChangedFlags(flags or 1), changedFlags, composer, modifier, onClick)
    }
}
