package app.fenmerix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restarts [TextSection] with the same arguments when its scope is recomposed.
 */
class LabelUpdateLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val label: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

        // ORing 1 forces the restart. The stored flags are used, not the invoke parameter.
        TextSection(updateChangedFlags(this.changed or 1), defaults, composer, modifier, label)
    }
}
