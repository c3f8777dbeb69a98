/*
 * Builds the balance history screen: a scaffold whose back-button top bar finishes the activity,
 * and a body with a filter row above a paged history list. The body remembers the three filters
 * and the selected filter, which starts as AllFilter. It passes that same selected-filter state to
 * both the row and the list, so a choice made in the row is seen by the list. The paged items are
 * collected from the view model's paymentState.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import alerts.ScreenContent
import androidx.compose.material.Scaffold
import alerts.TopBarVariant

/**
 * Content composable for the Astro Balance History page.
 * Displays filter options and paginated balance history list.
 */
class AstroBalanceHistoryBody(
    private val activity: AstroBalanceHistoryActivity
) {
    /**
     * Because invoke is composable, its remember calls are tied to the call position. The filter
     * state therefore survives even though a new body object is built on each scaffold
     * recomposition.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues, composer: Composer?, changed: Int) {
        val coroutineScope = rememberCoroutineScope()
        val filters = remember {
            listOf(
                PaymentFilter.AllFilter,
                PaymentFilter.RefundBalanceFilter,
                PaymentFilter.VoucherBalanceFilter
            )
        }
        val balanceFilter = remember { mutableStateOf<PaymentFilter>(PaymentFilter.AllFilter) }
        val lazyListState = rememberLazyListState()

        val balanceDetail = activity.viewModel.paymentState.collectAsLazyPagingItems()

        Column(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            LazyRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                content = BalanceHistoryTypeRow(
                    listOfFilter = filters,
                    balanceFilter = balanceFilter,
                    activity = activity,
                    coroutineScope = coroutineScope,
                    lazyListState = lazyListState
                )
            )

            LazyColumn(
                content = BalanceHistoryListContent(balanceDetail = balanceDetail, balanceFilter = balanceFilter)
            )
        }
    }
}

@Composable
internal fun AstroBalanceHistoryContent(activity: AstroBalanceHistoryActivity) {
    // The body is called with the scaffold's inner padding, a null composer and 0 for changed.
    Scaffold(topBar = {
        ScreenContent(
            TopBarVariant.BackButtonTopBar.WithBackButton(
                "Riwayat Nimbus Balance",
                FinishActivityOnEvent(activity),
            ),
        )
    }) { AstroBalanceHistoryBody(activity)(it, null, 0) }
}
