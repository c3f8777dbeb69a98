/*
 * Draws a rounded information box of notices. Each NoticeItem pairs a message with a NoticeIcon,
 * and NoticeList lays the items out as rows of a 16 dp icon followed by the text. The sealed
 * NoticeIcon lets each row pick how to draw its icon by the icon's kind.
 */
package notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import theme.AppColors
import theme.Typography2

/** The icon in front of a notice. */
sealed class NoticeIcon {
    data class Drawable(val painter: Painter) : NoticeIcon()
}

/** One line of a notice box. */
data class NoticeItem(val message: String, val icon: NoticeIcon)

/** An information box listing [items], one icon and message per row. */
@Composable
fun NoticeList(items: ImmutableList<NoticeItem>, modifier: Modifier = Modifier) {
    /**
     * The 12 dp padding sits inside the background, and rows are spaced 8 dp apart. An empty list
     * still draws an empty 24 dp box.
     */
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.infoBackground, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each NoticeIcon kind is drawn only through its branch here. A null description
                // makes the icon decorative to screen readers.
                when (val icon = item.icon) {
                    is NoticeIcon.Drawable -> Image(
                        painter = icon.painter,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                // The 8 dp start padding keeps the text off the icon.
                Text(
                    text = item.message,
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppColors.textPrimary,
                    style = Typography2.body
                )
            }
        }
    }
}
