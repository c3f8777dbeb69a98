/*
 * Lays out each alert as a rounded, tinted row. Each row has a remote icon, text that fills the
 * remaining width, and an optional trailing image. A tap reports the row's bottom sheet image url.
 */
package alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.alert.AlertUiModel
import app.alert.AlertVariant
import image.RemoteImage
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme
import util.hexToColor

/**
 * A column of alert rows, each on its own background with a remote leading icon, the text and the
 * variant's trailing icon. A tap hands the row's bottom sheet image to [onClick].
 */
@Composable
fun AlertList(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    items: ImmutableList<AlertUiModel>
) {
    // The rows sit 8dp apart. An empty list gives an empty column.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows are emitted in list order with no keys, so Compose matches them by position.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(hexToColor(item.backgroundColor))
                    .clickable { onClick(item.bottomSheetImageUrl) }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading icon is fixed at 24dp. It has no content description, so
                // accessibility services skip it.
                RemoteImage(url = item.iconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
                // weight(1f) gives the text all width the icon and trailing image leave, keeping
                // the trailing image at the end. The variant's iconSpacing pads both sides of the
                // text. Only a CustomVariant draws a trailing image.
                Text(
                    text = item.content,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = item.alertVariants.iconSpacing.dp),
                    style = AppTheme.typography.paragraphRegular
                )
                (item.alertVariants as? AlertVariant.CustomVariant)?.let { Image(it.icon, null) }
            }
        }
    }
}
