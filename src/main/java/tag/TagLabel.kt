package tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Look of a tag: its text colour on its fill. */
sealed class TagStyle(val content: Color, val container: Color) {
    sealed class Filled(content: Color, container: Color) : TagStyle(content, container) {
        object Info : Filled(Color.White, Color(0xFF1F6FEB))
    }
}

enum class TagSize(val padding: Int, val fontSize: Int) { SMALL(4, 10) }

/** A short rounded tag with [text], such as a channel's benefit beside its name. */
@Composable
fun TagLabel(text: String, style: TagStyle, modifier: Modifier = Modifier, size: TagSize = TagSize.SMALL) {
    Text(
        text = text,
        color = style.content,
        fontSize = size.fontSize.sp,
        modifier = modifier
            .background(style.container, RoundedCornerShape(4.dp))
            .padding(horizontal = size.padding.dp, vertical = 1.dp)
    )
}
