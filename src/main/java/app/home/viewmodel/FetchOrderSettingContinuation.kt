/*
 * Fetches order settings and saves them only when the fetch succeeds; failures are ignored.
 */
package app.home.viewmodel

suspend fun fetchOrderSettingContinuation(viewModel: HomeViewModel) {
        viewModel.orderSettingRepository.fetchOrderSettings().onSuccess {
            viewModel.orderSettingRepository.saveOrderSettings(it)
        }
    }
