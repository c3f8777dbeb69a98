/*
 * Renders the customer's address header: a tappable address label with a down arrow, then at most
 * one alert pager, then a greeting built from the first name. The pager shows a single danger
 * alert when the location close reason has non-blank content; only otherwise, and only for a
 * Success ticker state, it shows one alert per ticker. Taps go out through onClick and
 * onTickerClick.
 */
package account.address.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.alert.AlertModel
import app.alert.AlertType
import app.alert.PagerWithoutTabs
import app.customer.address2.CustomerAddressUiModel
import fonts.appFontFamily
import app.state3.TickerState
import app.functional2.Colors
import theme.TextSizes
import util.orZero
import com.fendavel.shop.R
import kotlinx.collections.immutable.toImmutableList

/**
 * The caller's modifier applies to the inner Column, not the outer Box; both callbacks default to
 * no-ops so callers may omit them.
 */
@Composable
fun CustomerAddressSection(
    customerAddress: CustomerAddressUiModel,
    tickerState: TickerState,
    firstName: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onTickerClick: (tickerId: Int) -> Unit = {}
) {
    // Read once and used for both the arrow's content description and the greeting template.
    val context = LocalContext.current
    Box {
        Column(
            modifier = modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
        ) {
            // Only this label-and-arrow row is clickable; the pager and greeting below it never
            // trigger onClick.
            Row(
                modifier = Modifier.clickable {
                    onClick.invoke()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = customerAddress.labelAddress,
                    style = TextStyle(
                        color = Colors.TextPrimary,
                        fontSize = TextSizes.body,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily
                    )
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = context.resources.getString(R.string.account_cd_down_arrow),
                    modifier = Modifier.padding(start = 8.dp),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }

            when {
                // Branches are checked in order, so a non-blank close reason hides the tickers
                // even when the ticker state is Success; a blank or whitespace-only reason falls
                // through, and any other ticker state shows no pager.
                customerAddress.locationCloseReason.reasonContent.isNotBlank() -> {
                    PagerWithoutTabs(
                        data = listOf(
                            AlertModel(
                                content = customerAddress.locationCloseReason.reasonContent,
                                alertType = AlertType.DANGER,
                                title = customerAddress.locationCloseReason.reasonTitle
                            )
                        ).toImmutableList(),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }

                // The is check smart-casts tickerState, which is what lets tickers be read below.
                tickerState is TickerState.Success -> {
                    // Each ticker becomes one alert with content capped at two lines and null
                    // title or content shown as empty text; an empty ticker list still passes an
                    // empty list to the pager.
                    PagerWithoutTabs(
                        data = tickerState.tickers.map { ticker ->
                            AlertModel(
                                content = ticker.tickerContent.orEmpty(),
                                title = ticker.tickerTitle.orEmpty(),
                                maxContentLine = 2,
                                trailingIcon = {
                                    Icon(
                                        painter = rememberVectorPainter(Icons.Filled.KeyboardArrowRight),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(16.dp)
                                            .clickable {
                                                // Only the small trailing arrow reports the tap, not
                                                // the whole alert, and a null tickerId goes through
                                                // orZero before being sent.
                                                onTickerClick.invoke(ticker.tickerId.orZero())
                                            },
                                        tint = Color.Unspecified
                                    )
                                }
                            )
                        }.toImmutableList(),
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }

            Row {
                // String.format fills the localized greeting template with firstName, so the
                // template needs one format specifier for it.
                Text(
                    text = String.format(context.resources.getString(R.string.account_greetings), firstName),
                    modifier = Modifier.padding(top = 12.dp),
                    style = TextStyle(
                        color = Colors.TextPrimary,
                        fontSize = TextSizes.Title,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                )
            }
        }
    }
}
