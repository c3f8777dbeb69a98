/*
 * Turns branding entries into alert models and shows them together in a promo banner, padded with
 * the chip horizontal padding. Tapping an alert that has a bottom-sheet image URL reports a shown
 * sheet state for that URL through onShow.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.alert.AlertSpacing
import app.alert.AlertUiModel
import app.alert.PromoBanner
import app.display.DeferredAwaiter
import app.state4.BottomSheetState
import com.fendavel.shop.R
import product.pdp.BrandingContent
import theme.ChipDimens
import theme.ThemeAccess

@Composable
fun  drawVariantList (
    modifier: Modifier = Modifier,
    branding: List<BrandingContent> = emptyList(),
    onShow: (BottomSheetState) -> Unit = {},
) {
    // Reads the theme local before applying the padding
    ThemeAccess.current

    val mbh = modifier.padding(ChipDimens.horizontalPadding)

    // Remembered per onShow, so the banner gets the same callback across recompositions. A tap on
    // an alert with an empty bottomSheetImageUrl does nothing.
    val onClick: (AlertUiModel) -> Unit = remember(onShow) {
        { alert: AlertUiModel ->
            if (alert.bottomSheetImageUrl.isNotEmpty()) {
                onShow(BottomSheetState.Shown(alert.bottomSheetImageUrl))
            }
        }
    }

    // One alert per branding entry, kept in order. Every alert gets the same left-arrow icon. An
    // empty branding list passes an empty list on to the banner.
    val alerts = branding.map {
        AlertUiModel(
            content = it.text,
            alertVariants = AlertSpacing.Icon(icon = painterResource(R.drawable.ic_arrow_left)),
            title = it.title,
            backgroundColor = it.carouselBackgroundColor,
            iconUrl = it.iconUrl,
            type = it.type,
            bottomSheetImageUrl = it.bottomSheetImageUrl,
        )
    }
    PromoBanner(mbh, onClick, DeferredAwaiter.toImmutableList(alerts), true)
}
