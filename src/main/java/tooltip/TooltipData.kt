package tooltip

import androidx.compose.ui.Modifier
import app.tooltip.ArrowPosition

/**
 * One step of a spotlight tour: the tooltip shown beside the highlighted element, its place in
 * the tour, where its arrow points and the modifier that positions it.
 */
class TooltipData {
    var order: Int = 0
    var title: String = ""
    var description: String = ""
    var alignment: ArrowPosition = ArrowPosition.LEFT
    var modifier: Modifier = Modifier
}
