/*
 * Dismisses a home ticker by handing it to the ticker repository.
 */
package app.home.viewmodel

import com.fendavel.shop.data.notification.model.TickerDataModel

private suspend fun HomeViewModel.dismissHomeTicker(ticker: TickerDataModel) {
	tickerRepository.dismissTicker(ticker)
}
