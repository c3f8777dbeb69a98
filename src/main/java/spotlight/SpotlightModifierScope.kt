package spotlight

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntRect

/**
 * Receiver of the highlight content: lays a composable out against the highlighted [target].
 */
class SpotlightModifierScope(val target: IntRect) : SpotlightModifierFactory2 {

    override fun createModifier(alignment: Alignment.Horizontal, enabled: Boolean): Modifier {
        val policy = SpotlightMeasurePolicy(this, enabled, alignment)
        return Modifier.layout { measurable, constraints -> policy(this, measurable, constraints) }
    }
}
