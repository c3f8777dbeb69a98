/*
 * Renders a home section as one vertical column: a banner carousel, a title, then a row of
 * clickable delivery-type cards. The caller supplies all data as immutable lists and receives user
 * actions through three callbacks. Each callback defaults to a shared lambda that does nothing, so
 * the section can be shown without wiring any of them. Banner clicks and page changes go straight
 * to GlobalHomeBanner, while a card click returns the tapped DeliveryTypesItem unchanged.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import app.customer.address.BannerUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.ChipDimens
import theme.ThemeAccess
import theme.Typography2

object DeliveryTypesSection {

    /**
     * Holds no state of its own, so everything drawn comes from the parameters. An empty
     * deliveryTypes list still shows the banner, the title and an empty row.
     */
    @Composable
    fun showDeliveryTypes(
        modifier: Modifier = Modifier,
        title: String = "",
        deliveryTypes: ImmutableList<DeliveryTypesItem> = persistentListOf(),
        banners: ImmutableList<BannerUiModel> = persistentListOf(),
        onBannerClick: (BannerUiModel, Int) -> Unit = NoOpStepAction,
        onBannerImpression: (BannerUiModel, Int) -> Unit = NoOpSizeAction,
        onDeliveryTypeClick: (DeliveryTypesItem) -> Unit = NoOpDeliveryItemClick
    ) {
        Column(modifier = modifier.padding(bottom = 18.dp)) {
            // onBannerClick is passed as onBannerIndex and onBannerImpression as onPageChange, so
            // both receive a banner model with an Int from GlobalHomeBanner.
            GlobalHomeBanner(
                banners = banners,
                onBannerIndex = onBannerClick,
                onPageChange = onBannerImpression
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = title,
                color = ThemeAccess.instance.colors.textColor,
                style = Typography2.boldBody2
            )
            Spacer(modifier = Modifier.height(ChipDimens.titleSpacing))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One card is drawn per item, in list order. Every card carries weight 0.5f, and
                // because the weights are equal, the row width left after the 8dp gaps is split
                // evenly: two cards get half each, three get a third each.
                deliveryTypes.forEach { deliveryType ->
                    Box(
                        modifier = Modifier
                            .clickable {
                                // The tapped item is passed back as is, with no index, so callers
                                // tell cards apart by the item itself.
                                onDeliveryTypeClick(deliveryType)
                            }
                            .weight(0.5f)
                            .shadow(2.dp, RoundedCornerShape(12.dp))
                            .background(ThemeAccess.instance.colors.cardBackground)
                    ) {
                        // Drawn first, so it fills the card behind the text column; Crop keeps the
                        // aspect ratio and trims whatever overflows the card.
                        AsyncImage(
                            model = deliveryType.imageUrl,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
                            Row {
                                AsyncImage(
                                    model = deliveryType.iconUrl,
                                    contentDescription = "",
                                    modifier = Modifier.size(20.dp)
                                )
                                Spacer(modifier = Modifier.width(ChipDimens.iconSpacing))
                                // A null title or subtitle is shown as empty text, so the card
                                // layout stays in place.
                                Text(
                                    text = deliveryType.title ?: "",
                                    fontSize = ChipDimens.labelTextSize,
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = deliveryType.subTitle ?: "",
                                style = Typography2.semiboldLabel,
                                color = ThemeAccess.instance.colors.textColor
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The three no-op defaults are held as single vals, so every call that omits a callback uses
     * the same lambda instance.
     */
    val NoOpStepAction: (BannerUiModel, Int) -> Unit = { _, _ -> }

    val NoOpSizeAction: (BannerUiModel, Int) -> Unit = { _, _ -> }

    val NoOpDeliveryItemClick: (DeliveryTypesItem) -> Unit = { }

}
