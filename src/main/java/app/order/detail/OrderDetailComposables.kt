/*
 * Holds composable content lambdas for the order detail rows and list items: a share icon, the
 * help and reorder text labels, and the delivery_direct heading.
 */
package app.order.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import com.fendavel.shop.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import resources.localizedString as stringRes
import styling.applyTheme
import theme.ThemeAccess
import theme.Typography2

/**
 * It has RowScope as its receiver, so it can only be placed inside a Row. There it shows the share
 * drawable with 4dp of vertical padding.
 */
internal val shareIconButton: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = "",
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/**
 * Shows the help label in the current MaterialTheme's h6 typography, tinted with the palette's
 * help colour. It has the same 4dp vertical padding as the share icon.
 */
internal val helpButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringRes(R.string.text_bantuan),
        color = ColorPalette.helpLabelColor,
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/**
 * It has the same layout as helpButton and differs only in its reorder string and the palette's
 * reorder colour.
 */
internal val reorderButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringRes(R.string.text_reorder),
        color = ColorPalette.reorderLabelColor,
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/**
 * It renders the same thing as deliveryDirectRow: it applies the theme, then shows the localized
 * heading with 16dp padding at the start and top.
 */
internal val deliveryDirectItem: @Composable LazyItemScope.() -> Unit = {
    applyTheme(ThemeAccess.instance)
    Text(
        text = stringRes(R.string.delivery_direct),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        style = Typography2.regularHeadline,
    )
}
