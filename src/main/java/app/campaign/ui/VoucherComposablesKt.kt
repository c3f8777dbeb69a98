/*
 * Draws vouchers as rounded, bordered cards and lays a list of them out in a horizontal pager,
 * with a title above and a divider below. VoucherPager hands each page's model to
 * VoucherDetailItem and passes its onPageSelected callback in as every card's click handler. That
 * callback therefore runs when a card is tapped, not when the pager is swiped. Both composables
 * fall back to no-op callbacks, so they can be composed without wiring any handlers. Every color,
 * size and text style comes from ThemeAccess.
 */
package app.campaign.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.data.product.model.VoucherDataModel
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.ThemeAccess
import resources.StringResources
import app.ui.divider.divider

/**
 * Reports its own model to onClick when tapped. With no arguments it shows a default
 * VoucherDataModel and ignores clicks.
 */
@Composable
fun VoucherDetailItem(modifier: Modifier = Modifier, model: VoucherDataModel = VoucherDataModel(), onClick: (VoucherDataModel) -> Unit = VoucherNoOpHandler) {
  // The background and the border share one rounded shape, so the fill stays inside the curved
  // corners. The clickable modifier comes after both, so the whole card surface is the tap area.
  Box(
    modifier = modifier
            .fillMaxWidth()
            .background(ThemeAccess.colors.background, RoundedCornerShape(ThemeAccess.sizes.cornerRadius))
            .border(BorderStroke(1.dp, ThemeAccess.colors.border), RoundedCornerShape(ThemeAccess.sizes.cornerRadius))
            .clickable { onClick(model) },
  ) {
    Row(
      modifier = Modifier
              .fillMaxWidth()
              .padding(ThemeAccess.sizes.padding)
    ) {
      // Coil loads imageUrl asynchronously into a fixed 32dp box. Fit scales the image to fit
      // inside that box and keeps its aspect ratio.
      AsyncImage(
        model = model.imageUrl,
        contentDescription = "",
        modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterVertically),
        contentScale = ContentScale.Fit
      )
      Column(
        modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .padding(start = ThemeAccess.sizes.spacing)
      ) {

        Text(
          text = model.voucherTitle,
          color = ThemeAccess.colors.title,
          style = ThemeAccess.typography.regularHeadline
        )
        Spacer(modifier = Modifier.height(ThemeAccess.sizes.spacingSmall))
        Row {
          Text(
            text = model.voucherMinimumFmt,
            color = ThemeAccess.colors.title,
            style = ThemeAccess.typography.boldBody1
          )

          // This text has its own clickable that calls the same handler with the same model, so
          // tapping it does the same thing as tapping anywhere else on the card.
          Text(
            text = StringResources.getString(R.string.dots_icon),
            modifier = Modifier
                    .padding(horizontal = ThemeAccess.sizes.spacingSmall)
                    .clickable {
                      onClick(model)
                    },
            color = ThemeAccess.colors.link,
            style = ThemeAccess.typography.boldBody1
          )
          Text(
            text = StringResources.getString(R.string.item_voucher_detail_text),
            color = ThemeAccess.colors.text,
            style = ThemeAccess.typography.boldBody3
          )

        }
      }
    }
  }
}

/**
 * The opt-in is required because the accompanist pager API is marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun VoucherPager(modifier: Modifier = Modifier, vouchers: ImmutableList<VoucherDataModel> = persistentListOf(), onPageSelected: (VoucherDataModel) -> Unit = VoucherNoOpListener) {
  // The remembered state keeps the current page across recompositions.
  val pagerState = rememberPagerState()
  // An empty list gives zero pages, so only the title and the divider appear.
  val pageSize = vouchers.size
  Column(modifier = modifier, ) {
    Text(
      text = StringResources.getString(R.string.voucher_list_pdp_title),
      modifier = Modifier.padding(horizontal = ThemeAccess.sizes.horizontal),
      color = ThemeAccess.colors.title,
      style = ThemeAccess.typography.regularHeadline
    )
    // Pages are indexed 0 until count, so vouchers[page] stays in range as long as count is taken
    // from the same list. The content padding uses different start and end values, which offsets
    // the pages inside the pager's width.
    HorizontalPager(
      count = pageSize,
      modifier = Modifier
              .fillMaxWidth()
              .padding(top = ThemeAccess.sizes.itemSpacing),
      state = pagerState,
      itemSpacing = ThemeAccess.sizes.itemSpacing,
      contentPadding = PaddingValues(start = ThemeAccess.sizes.horizontal, end = ThemeAccess.sizes.contentEndPadding),
      userScrollEnabled = true,
      content = { page ->
        VoucherDetailItem(model = vouchers[page],
        onClick =onPageSelected)
      }
    )
    // padding with a single value pads every side of the divider.
    divider(
      modifier = Modifier
              .padding(ThemeAccess.sizes.horizontal)
    )
  }
}
