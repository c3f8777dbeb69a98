/*
 * Draws a lazily scrolled list of saved payment cards as tappable rows. CardList passes each
 * CardItemDataModel to CardItem. CardItem lays out the card image, the card number cut to its last
 * four digits, a badge when the card is the default, a right-aligned chevron and a divider below.
 * Taps report the card's id through the onClick that all rows share. A row whose id is null
 * ignores taps. Beyond the remembered interaction source, neither composable holds state.
 */
package app.payment.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.CardItemDataModel
import palette.DividerColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppColors
import theme.Typography2

/**
 * One card row followed by its divider; the defaults let it be called with no arguments.
 */
@Composable
fun CardItem(modifier: Modifier = Modifier, item: CardItemDataModel = CardItemDataModel(), onClick: (Int) -> Unit = NoOpIntCallback) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The fixed 56dp height minus 17dp top and 17dp bottom padding leaves 22dp for the
        // content, which is centred vertically. Indication is null, so taps show no ripple. The
        // interaction source is remembered, so it survives recomposition.
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(top = 17.dp, bottom = 17.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { item.id?.let { onClick(it) } },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loads cardImageUrl asynchronously into a 32dp box and shows a spinner until it
            // resolves. Fit scales the image to fit the box without cropping.
            SubcomposeAsyncImage(
                model = item.cardImageUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Fit
            )
            // Only the last four digits of the card number are shown
            val cardNumber = item.cardNumber?.let { it.substring(it.length - 4) } ?: ""
            Text(
                text = cardNumber,
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .padding(start = 12.dp, end = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography2.regularHeadline
            )
            // defaultCard is nullable, so null hides the badge just as false does.
            if (item.defaultCard == true) {
                // RoundedCornerShape(100) rounds the corners by 100 percent, giving a pill-shaped
                // background behind the label.
                Text(
                    text = stringResource(R.string.account_payment_default),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .background(AppColors.badgeBackground, RoundedCornerShape(100))
                        .padding(start = 8.dp, top = 1.dp, end = 8.dp, bottom = 2.dp),
                    color = AppColors.onBadge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography2.lightHint
                )
            }
            // weight(1f, true) gives the chevron all the width the number and badge leave over.
            // wrapContentWidth(End) then pins it to the right edge of that space.
            Icon(
                painter = painterResource(R.drawable.ic_account_chevron_right),
                contentDescription = "chevron-right",
                modifier = Modifier
                    .padding(end = 6.dp)
                    .weight(1f, true)
                    .wrapContentWidth(Alignment.End)
            )
        }
        // A full-width 1dp divider is drawn under every row, including the last one.
        Divider(modifier = Modifier.fillMaxWidth(1f), color = DividerColor, thickness = 1.dp)
    }
}

/**
 * Every row shares the same onClick, which receives the tapped card's id rather than its position
 * in the list.
 */
@Composable
fun CardList(modifier: Modifier = Modifier, items: ImmutableList<CardItemDataModel> = persistentListOf(), onClick: (Int) -> Unit = DefaultIndexCallback) {
    // LazyColumn composes only the rows currently on screen and puts 16dp of padding around the
    // whole list.
    LazyColumn(modifier = Modifier.padding(16.dp)) {
        // No key is given, so rows are identified by their position in items.
        items(items) { item ->
            CardItem(item = item, onClick = onClick)
        }
    }
}
