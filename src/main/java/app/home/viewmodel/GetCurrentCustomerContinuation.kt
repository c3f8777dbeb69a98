/*
 * Fetches customer info, saves it in the user session and sets the visibility flag. On failure
 * nothing is saved or changed.
 */
package app.home.viewmodel

class GetCurrentCustomerContinuation(
    private val viewModel: CustomerHomeContainerViewModel
) {
    suspend fun invoke() {
        val result = viewModel.customerDataRepository.fetchCustomerInfo()
        if (result.isSuccess) {
            result.getOrThrow().apply {
                viewModel.userSession.saveCustomerInfo(this)
                // True only when neither pinExist nor isNewBuyer is true. For example, pinExist
                // null with isNewBuyer false gives true, while pinExist true gives false.
                viewModel.isVisibleLiveData.value =
                    if (this.pinExist != true) isNewBuyer != true else false
            }
        }
    }
}
