/*
 * Hands a dismissed ticker to the view model's ticker repository to be saved.
 */
package app.home.viewmodel

import com.fendavel.shop.data.notification.model.TickerDataModel

suspend fun dismissTickerWidgetContinuation(viewModel: GlobalHomeViewModel, it: TickerDataModel) {
        viewModel.tickerRepository.saveDismissTickerWidgets(it)
    }
