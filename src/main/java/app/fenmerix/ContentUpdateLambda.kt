/*
 * Stores the arguments of one ColorRow call and, when invoked with a Composer, calls ColorRow
 * again with those same values.
 */
package app.fenmerix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts [ColorRow] with the same arguments when its scope is recomposed. */
class ContentUpdateLambda(
    private val count: Int,
    private val selectedIndex: Int,
    private val changed: Int,
    private val defaults: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val modifier: Modifier
        ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags with bit 1 set are passed on; the invoke parameter named changed is
        // ignored, since this.changed picks the field.
        ColorRow(count,
            selectedIndex,
            updateChangedFlags(this.changed or 1),
            defaults,
            selectedColor,
            unselectedColor,
            composer, modifier)
    }
}
