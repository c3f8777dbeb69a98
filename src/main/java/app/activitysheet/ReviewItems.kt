/*
 * Renders alert models as a swipeable strip of review rows and reports clicks, page changes and
 * close taps through one event callback. PhotoPager owns the pager state and passes each page's
 * AlertModel to ReviewItem. ReviewItem lays out an optional icon and an optional title, then
 * either a row of five stars or the content passed to HtmlText, depending on the payment status.
 * Events only flow outward. ReviewItem sends OnItemClicked, while PhotoPager sends
 * OnPageChangeListener from a coroutine that watches the current page and OnCloseButtonClicked
 * from the close icon. The page list is kept in remembered state keyed on the incoming list, so
 * passing a new list instance resets it.
 */
package app.activitysheet

import alerts.AlertEvent
import alerts.AlertModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.indicator.IndicatorLine
import app.indicator.IndicatorRow
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTextStyles

@Composable fun ReviewItem(
    data: AlertModel,
    modifier: Modifier = Modifier,
    onEvent: (AlertEvent) -> Unit = NoOpEventHandler
) {

    // Padding is applied before clickable, so the clickable area is the padded content only and
    // the outer margin does not react to taps.
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 8.dp, end = 14.dp, bottom = 8.dp)
            .clickable {
                onEvent(AlertEvent.OnItemClicked(data))
            }
    ) {

        // An empty iconUrl drops the icon box entirely, so the column starts at the row's leading
        // edge with no reserved space.
        if (data.iconUrl.isNotEmpty())
        Box(
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterVertically)
        ) {
            AsyncImage(
                model = data.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp),
                placeholder = IconPlaceholder.painter,
                contentScale = ContentScale.Fit
            )

        }

        Column(
            modifier = Modifier
                .padding(start = 6.dp, end = 8.dp)
        ) {

            // isNotBlank also skips a title made only of whitespace, not just an empty one.
            if (data.title.isNotBlank())
            Text(
                text=data.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.titleStyle
            )

            // This is an exact, case-sensitive match, so "completed" or "Completed " falls through
            // to the content branch. A completed item shows five identical stars in place of its
            // content.
            if (data.paymentStatus == "Completed") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Image(
                        painterResource(R.drawable.ic_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                    Image(
                        painterResource(R.drawable.ic_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                    Image(
                        painterResource(R.drawable.ic_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                    Image(
                        painterResource(R.drawable.ic_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                    Image(
                        painterResource(R.drawable.ic_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )

                }
            }else{
                    // Content is only shown for items whose status is not exactly "Completed".
                    HtmlText(
                        text=data.content
                    )
            }

        }

    }

}

@OptIn(ExperimentalPagerApi::class)
@Composable fun PhotoPager(
    modifier: Modifier = Modifier,
    items: ImmutableList<AlertModel> = persistentListOf(),
    indicatorColors:ImmutableList<Color> = persistentListOf(),
    selectedIndicatorColors:ImmutableList<Color> = persistentListOf(),
    height: Int = 70,
    showCancelButton: Boolean = true,
    onEvent: (AlertEvent) -> Unit= NoOpEventHandlerTwo,
) {
    // Keyed on items, so a new list instance recreates this state. Pages read from it while the
    // page count comes from items, and both come from the same list.
    val mItems = remember(items) { mutableStateOf(items) }
    val pagerState = rememberPagerState()
    // The long-running effect below reads onEvent through this holder, so a new callback is picked
    // up without restarting the page collection.
    val currentOnEvent = rememberUpdatedState(onEvent)

    // Sent once each time the current page changes, outside of page composition.
    LaunchedEffect(pagerState, items) {
        // snapshotFlow emits the current page when collection starts, so the first page is
        // reported as soon as this runs with a non-empty list. getOrNull drops a page that is past
        // the end, for example page 2 after the list shrinks to one item.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            items.getOrNull(page)?.let {
                currentOnEvent.value(AlertEvent.OnPageChangeListener(data = it, index = page))
            }
        }
    }

    // The fixed width and height come before the caller's modifier, so the default height of 70
    // gives a 70.dp strip unless the caller's modifier adds its own constraints afterward.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .then(modifier)
    ) {

        // Both color lists are indexed by page; a page past the end of a list gets no color there.
        HorizontalPager(
            count = items.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) { page ->
            IndicatorLine(
                selectedColor = selectedIndicatorColors.getOrElse(page) { Color.Transparent },
                unselectedColor = indicatorColors.getOrElse(page) { Color.Transparent },
            )
            // Each page forwards onEvent directly, so tapping a row emits OnItemClicked with that
            // page's model.
            ReviewItem(
                data = mItems.value[page],
                onEvent = onEvent
            )
        }

        // The dot indicator only appears with at least two items, so a single page shows none.
        if(items.isNotEmpty() && items.size > 1)
            IndicatorRow(
                count = items.size,
                currentIndex = pagerState.currentPage,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 8.dp)
            )

        // The close icon sits over the top-end corner of whichever page is showing.
        if(showCancelButton){
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        start = 14.dp,
                        top = 10.dp,
                        end = 10.dp
                    )
            ) {
                Image(
                    painterResource(R.drawable.iconunify_close_dark),
                    contentDescription = "cancelButton",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable {
                            // The page is read at tap time, and getOrNull skips the event if the
                            // page index is no longer inside the current list.
                            mItems.value.getOrNull(pagerState.currentPage)?.let {
                                onEvent(
                                    AlertEvent.OnCloseButtonClicked(
                                        data = it,
                                        index = pagerState.currentPage
                                    )
                                )
                            }
                        }
                )

            }
        }
    }

}
