package app.ticker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

/**
 * A notice card of the home ticker row: [icon], the [message] and a close icon. A tap on an
 * annotated span of the message hands the span's item to [onAction].
 */
@Composable
fun TickerMessage(
    @DrawableRes icon: Int,
    @DrawableRes closeIcon: Int,
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onAction: (String) -> Unit,
) {
    Row(
        modifier = modifier
            .border(1.dp, ThemeAccess.colors.searchBorder, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(8.dp))
        ClickableText(
            text = message,
            modifier = Modifier.weight(1f),
            style = ThemeAccess.typography.caption,
            onClick = { offset -> message.getStringAnnotations(offset, offset).firstOrNull()?.let { onAction(it.item) } },
        )
        Icon(
            painter = painterResource(closeIcon),
            contentDescription = null,
            modifier = Modifier.clickable { onClose() },
            tint = Color.Unspecified,
        )
    }
}

/**
 * A ticker or order widget card of the home ticker row: its [text] as the title, [annotated] as
 * the body, an optional [label] and a close icon. A tap on the card runs [onClick].
 */
@Composable
fun TickerRow(
    text: String,
    @DrawableRes closeIcon: Int,
    annotated: AnnotatedString,
    modifier: Modifier = Modifier,
    label: String,
    onClose: () -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .border(1.dp, ThemeAccess.colors.searchBorder, RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, fontWeight = FontWeight.Bold, style = ThemeAccess.typography.caption)
            Text(text = annotated, style = ThemeAccess.typography.caption, maxLines = 2)
            if (label.isNotEmpty()) Text(text = label, style = ThemeAccess.typography.caption)
        }
        Icon(
            painter = painterResource(closeIcon),
            contentDescription = null,
            modifier = Modifier.clickable { onClose() },
            tint = Color.Unspecified,
        )
    }
}
