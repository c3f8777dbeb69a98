/*
 * Shows a list of ServiceLevel2 items as a swipeable card. The card's background and start bar
 * take their colors from the page currently shown. Each page is drawn by CarouselItemDetails,
 * whose close icon hands its item back to the pager. The pager removes that item from its own copy
 * of the list and reports it to pageListener with true. Page dots appear only while more than one
 * item is left.
 */
package app.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import indicator.IndicatorStyle
import indicator.PagerIndicator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppColors
import theme.AppTypography
import theme.Dimens

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CarouselPager(
    modifier: Modifier = Modifier,
    items: ImmutableList<ServiceLevel2> = persistentListOf(),
    pageListener: (ServiceLevel2, Boolean) -> Unit = { _, _ -> },
) {
    // The pager state, the selected index and the mutable copy of items all live across
    // recompositions. The copy is taken from items only on the first composition, so later changes
    // to the items argument are not picked up here.
    val pagerState = rememberPagerState()
    val selectedPosition = remember { mutableStateOf(0) }
    val itemList = remember { items.toMutableStateList() }

    // Keeps the index valid after a page is closed. With three items, closing page 2 leaves size 2
    // while currentPage may still be 2, so the index becomes 1. It only steps back one page.
    selectedPosition.value = if (pagerState.currentPage < itemList.size) {
        pagerState.currentPage
    } else {
        pagerState.currentPage - 1
    }

    // Stops once every item has been closed, before any indexing. In that case the line above has
    // set the index to -1 (0 < 0 is false).
    if (itemList.isEmpty()) {
        return
    }
    val pagerModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(RoundedCornerShape(Dimens.cornerRadius))
        .background(itemList[selectedPosition.value].colors.background)

    ConstraintLayout(modifier = pagerModifier) {
        // The bar and the content column are linked to each other, so both get a reference.
        val (indicatorRef, contentRef) = createRefs()

        // Colored bar along the start edge, as tall as the content
        if (itemList[selectedPosition.value].showIndicator) {
            // A 4dp bar whose height is stretched between the top and bottom of the content
            // column.
            Spacer(
                modifier = Modifier
                    .width(4.dp)
                    .background(itemList[selectedPosition.value].colors.indicator)
                    .constrainAs(indicatorRef) {
                        top.linkTo(contentRef.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(contentRef.bottom)
                        height = Dimension.fillToConstraints
                    },
            )
        }

        // The content fills the width between the bar's end and the parent's end.
        Column(
            modifier = Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                start.linkTo(indicatorRef.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
        ) {
            // Closing a page removes it from the state-backed list by its page index. That shrinks
            // count and recomputes the selected index on the next recomposition. The listener then
            // gets the removed item.
            HorizontalPager(
                count = itemList.size,
                modifier = Modifier,
                state = pagerState,
            ) { page ->
                if (itemList.isNotEmpty()) {
                    CarouselItemDetails(
                        item = itemList[page],
                        onClick = { closedItem ->
                            itemList.removeAt(page)
                            pageListener(closedItem, true)
                        },
                    )
                }
            }

            // The dot indicator only appears for two or more items and follows
            // pagerState.currentPage.
            if (itemList.size > 1) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = Dimens.indicatorTopPadding,
                            bottom = Dimens.contentPadding,
                        )
                        .align(Alignment.CenterHorizontally),
                ) {
                    PagerIndicator(
                        itemList.size,
                        pagerState.currentPage,
                        style = IndicatorStyle.BLUE_WHITE,
                    )
                }
            }
        }
    }
}

/**
 * Lays out one item as a row: an optional leading icon, a gap when the item has no start bar, a
 * text column and a close icon. The start inset comes only from leadingType.startPadding, while
 * the top, end and bottom share contentPadding. Tapping the close icon passes this item to
 * onClick.
 */
@Composable
fun CarouselItemDetails(
    item: ServiceLevel2,
    onClick: (ServiceLevel2) -> Unit = {},
) {

    val padding = Dimens.contentPadding

    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = padding, end = padding, bottom = padding),
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = item.leadingType.startPadding),
        ) {
            if (item.leadingType is LeadingType.WithIcon) {
                Box(
                    modifier = Modifier
                        .padding(end = padding)
                        .align(Alignment.CenterVertically),
                ) {
                    Icon(
                        imageVector = (item.leadingType as LeadingType.WithIcon).icon,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = item.colors.icon,
                    )
                }
            }
            // Without the colored bar, this adds iconPadding of space before the text.
            if (!item.showIndicator) {
                Spacer(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(Dimens.iconPadding),
                )
            }
            // Weight 1 gives the text all the width left in the row, which keeps the close icon at
            // the end.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, fill = true),
            ) {
                // An empty title adds no line, so the subtitle moves up.
                if (item.title.isNotEmpty()) {
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(bottom = Dimens.titleBottomPadding),
                        color = AppColors.textPrimary,
                        maxLines = 1,
                        style = AppTypography.titleStyle.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
                // The subtitle is cut off after three lines.
                ClickableText(
                    text = item.subtitle,
                    style = AppTypography.bodyStyle.copy(color = AppColors.textPrimary),
                    maxLines = 3,
                    onClick = {},
                )
            }
            // Only a selected item shows the close icon; tapping it sends this item to onClick.
            if (item.isSelected) {
                Box(
                    modifier = Modifier
                        .padding(start = Dimens.iconPadding)
                        .align(Alignment.Top),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_outline),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .clickable { onClick(item) },
                        tint = AppColors.iconTint,
                    )
                }
            }
        }
    }
}
