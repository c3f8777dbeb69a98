/*
 * Draws a horizontal promotional strip over a background image: a header row with the campaign
 * title and an optional see-all link, then a lazily built row of product cards. The data comes
 * only from a Success state. Any other state yields null, so the frame still draws, with an empty
 * title and no cards. The card callbacks are passed straight through, except add-to-cart, which
 * each card gets wrapped in its own AddToCartAction so that its item and a quantity of one reach
 * onAddToCart. A local string state controls an optional tooltip popup.
 */
package app.cart.weight

import app.state.HomePwpState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import theme.ThemeAccess
import app.tooltip.Tooltip
import app.tooltip.TooltipColor
import app.tooltip.ArrowPosition
import app.activitysheet.PwpContent

@Composable
fun ProductWeightList(
    modifier: Modifier = Modifier,
    state: HomePwpState = HomePwpState.Loading,
    onSeeAll: () -> Unit = {},
    onAddToCart: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    onItemChanged: (Int, PwpContent) -> Unit = { _, _ -> },
    onItemSelect: (Int, PwpContent) -> Unit = { _, _ -> },
    onRemove: (Int, PwpContent) -> Unit = { _, _ -> }
) {
    // Keyed on state, so a new state object rebuilds the derivation; casting anything other than
    // Success gives null rather than throwing.
    val homePwp by remember(state) { derivedStateOf { (state as? HomePwpState.Success)?.homePwpUiModel } }
    val showTooltip = remember { mutableStateOf("") }

    // The section is hidden when the loaded campaign has no items.
    if (homePwp?.content?.isEmpty() == true) return

    // Height is kept between 190dp and 200dp, so the image and cards share a near-fixed band
    // whatever the content size.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 190.dp, max = 200.dp)
            .padding(top = ThemeAccess.spacing.sectionPadding)
    ) {
        // Declared first inside the Box, so it is drawn beneath the column and stretched to fill
        // it; a null URL leaves the background empty.
        AsyncImage(
            model = homePwp?.backgroundUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ThemeAccess.spacing.sectionPadding, bottom = ThemeAccess.spacing.itemSpacing)
                    .padding(horizontal = ThemeAccess.spacing.sectionPadding)
            ) {
                Text(
                    text = homePwp?.title ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = ThemeAccess.typography.boldBody2,
                    color = ThemeAccess.colors.titleText
                )
                // The see-all link appears only with two or more items. With exactly one item, or
                // with null content, the header shows just the title.
                if ((homePwp?.content?.size ?: 0) > 1) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable { onSeeAll() },
                        text = stringResource(R.string.text_see_all),
                        style = ThemeAccess.typography.regularLabel,
                        color = ThemeAccess.colors.linkText
                    )
                }
            }

            LazyRow(
                modifier = Modifier.padding(bottom = ThemeAccess.spacing.sectionPadding),
                contentPadding = PaddingValues(
                    start = ThemeAccess.spacing.sectionPadding,
                    end = ThemeAccess.spacing.sectionPadding
                ),
                horizontalArrangement = Arrangement.spacedBy(ThemeAccess.spacing.itemSpacing)
            ) {
                // Each item gets its own AddToCartAction capturing that pwpContent, so a tap adds
                // the product it was drawn for; null content renders no cards.
                items(homePwp?.content ?: emptyList()) { pwpContent ->
                    PwpProductItem(
                        item = pwpContent,
                        onAddToCart = AddToCartAction(onAddToCart, pwpContent, onItemChanged),
                        onItemSelect = onItemSelect,
                        onRemove = onRemove
                    )
                }
            }
        }

        // The popup exists only while the string holds non-blank text; dismissing it resets the
        // text to empty, which removes it on the next recomposition.
        if (!showTooltip.value.isBlank()) {
            // The offset of 400 moves the popup down 400 pixels from the centre of the Box;
            // focusable lets outside taps and back presses trigger onDismissRequest.
            Popup(
                alignment = Alignment.Center,
                offset = IntOffset(0, 400),
                onDismissRequest = { showTooltip.value = "" },
                properties = PopupProperties(focusable = true)
            ) {
                Tooltip(
                    text = showTooltip.value,
                    arrowPosition = ArrowPosition.TOP_CENTER,
                    color = TooltipColor.DARK
                )
            }
        }
    }
}
