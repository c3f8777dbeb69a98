package label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.Typography2

/** Look of a label: its text colour on its fill. */
sealed class LabelStyle(val content: Color, val container: Color) {
    /** Labels that tell a state: a warning (amber) or a danger (red). */
    sealed class Status(content: Color, container: Color) : LabelStyle(content, container) {
        object Warning : Status(Color(0xFF9A6700), Color(0xFFFFF4D6))
        object Danger : Status(Color(0xFFD64545), Color(0xFFFDECEC))
    }
}

/** A small rounded label with [text] in the colours of [style]. */
@Composable
fun StatusLabel(text: String, style: LabelStyle, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = style.content,
        style = Typography2.caption,
        modifier = modifier
            .background(style.container, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
