/*
 * Reloads customer info and saves it marked as twenty-one. It calls onSuccess or onError and emits
 * a close event either way.
 */
package app.productcategory.async

import app.errors.wrapHttpError
import com.fendavel.shop.core.network.model.CustomerInfo

class UpdateAgeRequest(
    private val viewModel: ProductCategoryViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        viewModel.customerRepository.getCustomerInfo()
            .recover { error ->
                val errorType = error.wrapHttpError()
                onError(errorType)
                viewModel.errorEvents.value = CategoryEvent.CloseEvent
                // This return leaves invoke, so the success branch below never runs after a
                // failure.
                return
            }
            .onSuccess { customer: CustomerInfo ->
                viewModel.userSession.saveCustomerInfo(customer.copy(isTwentyOne = true))
                onSuccess()
                viewModel.errorEvents.value = CategoryEvent.CloseEvent
            }
    }
}
