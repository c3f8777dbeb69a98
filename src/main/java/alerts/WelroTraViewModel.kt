/*
 * Acts as a composable lambda that draws CartQuantityButton with the quantity, flags, modifier and
 * click handler it captured.
 */
package alerts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class WelroTraViewModel(
    private val quantity: Int,
    private val changedFlags: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is not used. The captured changed flags get bit 1 set and pass through
     * updateChangedFlags before the call.
     */
    override fun invoke(composer: Composer, i: Int) {
        CartQuantityButton(
            quantity,
            updateChangedFlags(changedFlags or 1),
            flags,
            composer,
            modifier,
            onClick
        )
    }
}
