/*
 * Draws a loyalty coin screen in Jetpack Compose: a balance card at the top and a paged list of
 * coin transactions below it. CoinHistoryScreen reads two separate states. The customer coin state
 * decides whether CoinInfoCard is drawn, and the history state decides whether a LazyColumn of
 * CoinHistoryRow items is drawn. History rows are read through Paging's collectAsLazyPagingItems,
 * so pages load as the list is scrolled. The idle, loading and null cases draw nothing in their
 * slot.
 */
package app.loyalty.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse.CoinData
import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse.CoinHistoryData as CoinHistoryUiModel
import app.loyalty5.CoinHistoryState
import app.loyalty5.CustomerCoinState
import app.alert.AlertModel
import app.alert.AlertType
import app.alert.AlertVariant
import app.alert.TabbedPager
import app.activitysheet.LabeledText
import app.activitysheet.SearchBar
import kotlinx.collections.immutable.toImmutableList
import util.ValueUtils.formatNumber as formatThousands
import app.loyalty.ui.LoyaltyColors.SecondaryColor
import gradient.drawGradientBackground
import theme.ThemeAccess
import theme.ThemeColors

@Composable
fun CoinInfoCard(coinInfo: CoinData, modifier: Modifier = Modifier) {
    // Each end color is listed twice, so drawGradientBackground receives four color stops instead
    // of two.
    val gradientColors = listOf(
        ThemeColors.coinGradientStart,
        ThemeColors.coinGradientStart,
        ThemeColors.coinGradientEnd,
        ThemeColors.coinGradientEnd
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawGradientBackground(gradientColors),
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart
    ) {
        // The decorative image is drawn first, so the later text box sits above it. It is cropped
        // to the card's width and anchored to the bottom edge.
        Image(
            painter = painterResource(R.drawable.bg_coin_info),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop
        )
        // Being the last child of the outer Box, this padded box draws over the background image.
        Box(
            modifier = Modifier.padding(16.dp),
            propagateMinConstraints = false,
            contentAlignment = Alignment.BottomStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.loyalty_coin_history_your_coin),
                    color = SecondaryColor,
                    style = ThemeAccess.typography.italicTiny,
                    modifier = Modifier
                )

                // The balance goes through the number helper imported as formatThousands, and the
                // " Koin" suffix is a fixed literal rather than a string resource.
                Text(
                    text = "${formatThousands(coinInfo.coin)} Koin",
                    color = ThemeColors.primaryText,
                    style = ThemeAccess.typography.italicCaption,
                    modifier = Modifier
                )

                // orEmpty turns a null expiry text into "", so the isBlank check below covers
                // null, empty and whitespace-only text alike.
                val expiryInfo = coinInfo.expiryInfo.orEmpty()
                // The alert needs a positive balance and some expiry text. A balance of 0 hides it
                // even when text is present, so the CoinData(0) card built on failure never shows
                // it.
                if (coinInfo.coin > 0 && !expiryInfo.isBlank()) {
                    // The pager gets a one-item alert list. isExpire switches its type between
                    // DANGER and NEUTRAL, and the trailing lambda shows the same expiry text
                    // through LabeledText.
                    TabbedPager(
                        modifier = Modifier.padding(top = 16.dp),
                        alerts = listOf(
                            AlertModel(
                                content = expiryInfo,
                                alertVariants = AlertVariant.CustomVariant(
                                    icon = painterResource(R.drawable.ic_information_filled)
                                ),
                                alertType = if (coinInfo.isExpire) AlertType.DANGER else AlertType.NEUTRAL
                            )
                        ).toImmutableList()
                    ) {
                        LabeledText(text = expiryInfo)
                    }
                }
            }
        }
    }

}

/**
 * The annotation silences the lint warning about the Scaffold content lambda ignoring its padding
 * values. With the default arguments, a bare call shows only the top bar and the spacer.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CoinHistoryScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    customerCoinState: CustomerCoinState? = CustomerCoinState.Idle,
    coinHistoryState: CoinHistoryState? = CoinHistoryState.Loading,
) {
    Scaffold(
        topBar = {
            SearchBar(
                text = stringResource(R.string.loyalty_coin_history_toolbar),
                onClick = onBack,
            )
        }
    ) {
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            // null has its own branch because the parameter type is nullable, and the when lists
            // every case.
            when (customerCoinState) {
                // A failed balance request still shows the card, with an empty balance.
                is CustomerCoinState.Fail -> CoinInfoCard(
                    coinInfo = CoinData(0),
                )

                is CustomerCoinState.Idle -> {}
                CustomerCoinState.Loading -> {}
                null -> {}
                is CustomerCoinState.Success -> {
                    // Only the Success case carries a real CoinData, which is passed to the card
                    // unchanged.
                    CoinInfoCard(coinInfo = customerCoinState.coin)
                }
            }

            // The spacer is drawn in every state, so the history list always starts 16dp below the
            // card's slot, even when no card is shown.
            Spacer(modifier = Modifier.height(16.dp))

            when (coinHistoryState) {
                is CoinHistoryState.Loading, null -> {}

                is CoinHistoryState.Success -> {
                    // data is a paging flow. Because it is collected inside this branch,
                    // collection lasts only while the state stays Success.
                    val coinHistory = coinHistoryState.data.collectAsLazyPagingItems()
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Reading coinHistory[index] tells Paging which position is in view, and
                        // that is what triggers loading the next pages. A null entry, such as a
                        // placeholder, renders nothing for that index.
                        items(count = coinHistory.itemCount) { index ->
                            coinHistory[index]?.let { item -> CoinHistoryRow(data = item) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one history entry: an icon, a text column, the signed amount at the right, and a
 * divider underneath.
 */
@Composable
fun CoinHistoryRow(data: CoinHistoryUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon loads asynchronously from imageUrl into a fixed 32dp square and has no
            // content description.
            AsyncImage(
                contentScale = ContentScale.Fit,
                modifier = Modifier.width(32.dp).height(32.dp),
                model = data.imageUrl,
                contentDescription = null
            )
            // weight(1f) gives the text column all leftover width, which pushes the amount text to
            // the row's right end.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp)
            ) {
                Text(
                    text = data.title,
                    color = ThemeColors.primaryText,
                    style = ThemeAccess.typography.semiboldLabel,
                    modifier = Modifier
                )

                Text(
                    text = data.description,
                    color = ThemeColors.secondaryText,
                    style = ThemeAccess.typography.regularCaption,
                    modifier = Modifier
                )

                Text(
                    text = data.dateTime,
                    color = ThemeColors.secondaryText,
                    style = ThemeAccess.typography.italicLarge,
                    modifier = Modifier
                )
            }

            // coin is already a string, and only its first character chooses the color. For
            // example, "-50" uses the negative color, while "+50" or "50" use the positive one.
            Text(
                text = data.coin,
                color = if(data.coin.startsWith("-")) ThemeColors.negativeAmount else ThemeColors.positiveAmount,
                style = ThemeAccess.typography.semiboldLabel,
                modifier = Modifier
            )
        }
        // The divider sits inside each row's column, so the LazyColumn's 16dp spacing falls
        // between a divider and the next row.
        Divider()
    }
}
