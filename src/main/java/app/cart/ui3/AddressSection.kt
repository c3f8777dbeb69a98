/*
 * Renders the cart's delivery-address block: a header row with a tiny change chip, then a rounded
 * card with an icon, the address label and an optional service-level badge, the address text, a
 * joined description and shipping-instruction line, and a far-away notice. All state comes from
 * the parameters. isFarAway switches the card background, icon, tint and notice together, while
 * isExpanded only lifts the line limit on the address text.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chip.Chip
import app.chip.ChipSize
import app.ui.model.AddressUIModel
import theme.AppColors
import com.fendavel.shop.R
import theme.ThemeAccess
import theme.ChipDimens

/**
 * Shows the delivery-address header with a change chip, then a tappable address card. The chip and
 * the card both call onChangeAddress, so there are two ways to reach the same action; neither
 * reacts unless isEditable.
 */
@Composable
public fun AddressSection(
    modifier: Modifier = Modifier,
    address: AddressUIModel = AddressUIModel(),
    isFarAway: Boolean = false,
    showBadge: Boolean = false,
    isEditable: Boolean = true,
    isExpanded: Boolean = false,
    onChangeAddress: () -> Unit = EmptyAction,
) {
    // The caller's modifier applies only to this outer Column; every inner element starts from a
    // fresh Modifier.
    Column(
        modifier = modifier,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the title all the width the chip leaves, which keeps the chip
            // pinned to the right end of the row.
            Text(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                style = ThemeAccess.typography.regularHeadline,
                color = ThemeAccess.colors.textPrimary,
                text = stringResource(id = R.string.delivery_address),
            )
            // When isEditable is false the chip is disabled, so its lambda never runs; the test
            // tag lets UI tests locate it.
            Chip(
                modifier = Modifier.align(Alignment.CenterVertically)
                    .testTag("btnGantiAlamat"),
                label = stringResource(R.string.change_address),
                size = ChipSize.TINY,
                enabled = isEditable,
                onClick = {
                    onChangeAddress.invoke()
                },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // isFarAway picks the accent or the default background, both drawn with 8dp rounded
        // corners. The padding sits on the inner Row, so clickable here makes the whole card,
        // padding included, respond to taps.
        Box(
            modifier = Modifier
                .background(
                    if (isFarAway) ThemeAccess.colors.accentBackground else ThemeAccess.colors.defaultBackground,
                    RoundedCornerShape(8.dp),
                )
                .clickable(enabled = isEditable) {
                    onChangeAddress.invoke()
                },
        ) {
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // The icon has its own box so the ChipDimens.iconSpacing end padding separates it
                // from the text column. The drawable and the tint both switch to the
                // information-circle variant when isFarAway is true.
                Box(
                    modifier = Modifier
                        .padding(end = ChipDimens.iconSpacing)
                        .align(Alignment.CenterVertically),
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(
                            id = if (isFarAway) R.drawable.ic_information_circle_blue else R.drawable.ic_marker,
                        ),
                        contentDescription = "",
                        tint = if (isFarAway) ThemeAccess.colors.iconAccent else ThemeAccess.colors.iconDefault,
                    )
                }
                // weight(1f) makes the text column take the rest of the row, so long texts are
                // ellipsized inside it instead of widening the card.
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                ) {
                    Row {
                        Text(
                            modifier = Modifier.padding(bottom = ChipDimens.labelSpacing),
                            text = address.labelAddress,
                            style = ThemeAccess.typography.semiboldSmall.copy(fontWeight = FontWeight.Bold),
                            color = ThemeAccess.colors.textPrimary,
                            maxLines = 1,
                        )

                        // The badge needs showBadge and a real location. A locationId of 0, or
                        // isLocationTypeVm, hides it even when showBadge is true: with
                        // showBadge=true and locationId=0, only the label is shown.
                        if (showBadge &&
                            !(address.locationId == 0 || address.isLocationTypeVm)
                        ) {
                            val badgeTextColor: Color
                            val badgeBackgroundColor: Color
                            // Only a serviceLevelTotalDuration of exactly 30 gets the
                            // tango-on-yellow pair; any other value, such as 29 or 60, uses
                            // AppColors.badgeText on galaxy blue.
                            if (address.serviceLevelTotalDuration == 30) {
                                badgeTextColor = colorResource(id = R.color.tango)
                                badgeBackgroundColor = colorResource(id = R.color.yellow_2)
                            } else {
                                badgeTextColor = AppColors.badgeText
                                badgeBackgroundColor = colorResource(id = R.color.color_galaxy_blue_6)
                            }
                            // Modifier order matters here. The 8dp start padding comes before clip
                            // and background, so it stays an uncoloured gap after the label. The
                            // background comes after clip, so it gets the 3dp rounded corners.
                            Box(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 8.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .align(Alignment.CenterVertically)
                                    .background(badgeBackgroundColor),
                            ) {
                                Text(
                                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                    text = address.serviceLevelName,
                                    color = badgeTextColor,
                                    style = ThemeAccess.typography.lightBody,
                                )
                            }
                        }
                    }

                    // Unless expanded, the address is cut to one line with an ellipsis, however long
                    // it is.
                    Text(
                        text = address.address,
                        color = ThemeAccess.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 1,
                        style = ThemeAccess.typography.semiboldSmall,
                    )

                    // This line is skipped when both strings are empty. Otherwise a non-empty
                    // string is shown alone, or both are joined with a comma and a space: "Gate B"
                    // and "Ring twice" give "Gate B, Ring twice", cut to one line.
                    if (address.description.isNotEmpty() || address.shippingInstruction.isNotEmpty()) {
                        Text(
                            text = if (address.description.isEmpty()) {
                                address.shippingInstruction
                            } else if (address.shippingInstruction.isEmpty()) {
                                address.description
                            } else {
                                "${address.description}, ${address.shippingInstruction}"
                            },
                            color = ThemeAccess.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.semiboldSmall,
                        )
                    }

                    // Shown only for far-away addresses, under the same flag that already switched
                    // the card background and the icon.
                    if (isFarAway) {
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = stringResource(R.string.location_far_away),
                            color = ThemeAccess.colors.farAwayText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.italicTiny,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Default for onChangeAddress. Being private, it can only be reached as that default, so a caller
 * that omits the callback gets taps that do nothing.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
