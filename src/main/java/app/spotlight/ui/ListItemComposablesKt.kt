/*
 * Renders a card-style list row with a 32dp leading icon, an optional one-line headline, up to two
 * lines of annotated body text, an optional horizontally scrolling cross-sell strip and a 16dp
 * trailing icon. IconContent and UrlIconContent differ only in where the leading icon comes from,
 * a drawable resource or an image URL, and pass everything else unchanged to ContentRow, which
 * does all the layout. Clicks leave through callbacks: the card and body text report through
 * onCardClick and onValueClick, and the trailing icon through onTrailingIconClick.
 */
package app.spotlight.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/**
 * Both icons come from resource ids, and since leadingIconRes is non-null here, ContentRow never
 * loads a URL for the leading icon.
 */
@Composable
fun IconContent(
    leadingIconRes: Int,
    trailingIconRes: Int,
    content: AnnotatedString,
    modifier: Modifier = Modifier,
    text: String = "",
    crossSell: CrossSellResult = CrossSellResult.None,
    onTrailingIconClick: () -> Unit = {},
    onValueClick: (String) -> Unit = {},
    onCardClick: () -> Unit = {},
) {
    ContentRow(
        content = content,
        modifier = modifier,
        leadingIconRes = leadingIconRes,
        trailingIconRes = trailingIconRes,
        text = text,
        crossSell = crossSell,
        onTrailingIconClick = onTrailingIconClick,
        onValueClick = onValueClick,
        onCardClick = onCardClick,
    )
}

/**
 * Only the leading icon is loaded from a URL and the trailing icon is still a resource id, so
 * neither wrapper can produce a URL-based trailing icon; that needs a direct ContentRow call.
 */
@Composable
fun UrlIconContent(
    leadingIconUrl: String,
    trailingIconRes: Int,
    content: AnnotatedString,
    modifier: Modifier = Modifier,
    text: String = "",
    crossSell: CrossSellResult = CrossSellResult.None,
    onTrailingIconClick: () -> Unit = {},
    onValueClick: (String) -> Unit = {},
    onCardClick: () -> Unit = {},
) {
    ContentRow(
        content = content,
        leadingIconUrl = leadingIconUrl,
        modifier = modifier,
        trailingIconRes = trailingIconRes,
        text = text,
        crossSell = crossSell,
        onTrailingIconClick = onTrailingIconClick,
        onValueClick = onValueClick,
        onCardClick = onCardClick,
    )
}

/**
 * Each icon is resolved from its resource id first and its URL second, so when both are passed the
 * URL is ignored. The headline appears only for non-empty text and the cross-sell strip only when
 * crossSell is Loaded.
 */
@Composable
fun ContentRow(
    content: AnnotatedString,
    modifier: Modifier = Modifier,
    leadingIconUrl: String? = null,
    trailingIconUrl: String? = null,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    text: String = "",
    crossSell: CrossSellResult = CrossSellResult.None,
    onTrailingIconClick: () -> Unit = {},
    onValueClick: (String) -> Unit = {},
    onCardClick: () -> Unit = {},
) {
    val background = ThemeAccess.colors.surface

    // The clickable comes after shadow and background, so a tap anywhere on the card, padding
    // included, reaches onCardClick.
    Row(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(ThemeAccess.sizes.cornerRadius),
            )
            .background(
                color = background,
                shape = ThemeAccess.shapes.medium,
            )
            .clickable { onCardClick() },
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(ThemeAccess.sizes.spacing),
            ) {
                Box(
                    modifier = Modifier
                        .padding(end = ThemeAccess.sizes.spacing)
                        .align(Alignment.CenterVertically),
                ) {
                    // A resource id takes precedence over the URL
                    val leadingPainter = if (leadingIconRes != null) {
                        painterResource(id = leadingIconRes)
                    } else {
                        // With neither a resource nor a URL, an empty string is handed to the
                        // async painter as its model.
                        rememberAsyncImagePainter(model = leadingIconUrl ?: "")
                    }
                    // Color.Unspecified keeps the image's own colors, while the trailing icon is
                    // recolored with ColorPalette.iconTint.
                    Icon(
                        painter = leadingPainter,
                        contentDescription = "",
                        modifier = Modifier.size(32.dp),
                        tint = Color.Unspecified,
                    )
                }

                // weight(1f) gives the text column all the width left between the two icon boxes,
                // so long text ellipsizes instead of pushing the trailing icon out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // Empty text, the default in both wrappers, leaves out the headline entirely
                    // instead of keeping a blank line.
                    if (text.isNotEmpty()) {
                        Text(
                            text = text,
                            color = ThemeAccess.colors.onSurface,
                            maxLines = 1,
                            style = ThemeAccess.typography.regularHeadline,
                        )
                    }

                    // On each tap a NullableStringClickHandler is built from onCardClick and
                    // onValueClick. It is then given either the item of the first string
                    // annotation covering the tapped offset or null, so taps on annotated spans
                    // and on plain text go through the same handler.
                    ClickableText(
                        text = content,
                        style = ThemeAccess.typography.regularBody.copy(
                            color = ThemeAccess.colors.onSurface,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        onClick = { offset ->
                            val clickHandler = NullableStringClickHandler(
                                simpleCallback = onCardClick,
                                valueCallback = onValueClick,
                            )
                            // Pass the annotation under the tapped offset, or null if there is none
                            content.getStringAnnotations(offset, offset).firstOrNull()
                                ?.let { clickHandler(it.item) }
                                ?: clickHandler(null)
                        },
                    )

                    // None and any other non-Loaded result draw nothing here. The LazyRow holds a
                    // single item, so SpotlightItemsRenderer's output scrolls sideways as one
                    // block, and its clicks share onValueClick with the body text.
                    if (crossSell is CrossSellResult.Loaded) {
                        LazyRow(
                            modifier = Modifier.wrapContentHeight(),
                        ) {
                            item {
                                SpotlightItemsRenderer(crossSell, onValueClick)
                            }
                        }
                    }
                }

                // This box is aligned to the top of the row, while the leading icon is centered
                // vertically.
                Box(
                    modifier = Modifier
                        .padding(start = ThemeAccess.sizes.spacing)
                        .align(Alignment.Top),
                ) {
                    // The same rule applies as for the leading icon: the resource id wins, then
                    // the URL, then an empty string.
                    val trailingPainter = if (trailingIconRes != null) {
                        painterResource(id = trailingIconRes)
                    } else {
                        rememberAsyncImagePainter(model = trailingIconUrl ?: "")
                    }
                    // The clickable comes after size(16.dp), so only the 16dp icon area responds,
                    // and because it is nested inside the card's clickable, a tap here goes to
                    // onTrailingIconClick and not to onCardClick.
                    Icon(
                        painter = trailingPainter,
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .clickable { onTrailingIconClick() },
                        tint = ColorPalette.iconTint,
                    )
                }
            }
        }
    }
}
