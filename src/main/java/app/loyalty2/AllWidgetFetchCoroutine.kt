/*
 * Runs the cart, widget and coin requests at the same time within one coroutine scope, then waits
 * for all three results. It calls onSuccess only when all three succeed, and otherwise calls
 * onFailure once with a single error. The customer id and the new-buyer flag both come from the
 * session's customer info; without a new-buyer flag, false is sent.
 */
package app.loyalty2

import util.ValueUtils
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetResponse
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun getAllWidgetFetchCoroutine(
    dependencies: GetAllWidgetDependencies,
    onSuccess: (CartInfoModel, AllWidgetResponse?, CustomerCoinResponse) -> Unit,
    onFailure: (Throwable) -> Unit,
    filterType: Int
) {
    // coroutineScope does not return until every async child launched inside it has finished.
    coroutineScope {
        val customerId = ValueUtils.customerIdToInt(dependencies.userSession.getCustomerInfo()?.customerId)

        val cartDeferred =
            async { dependencies.cartRepository.getCartInfo(customerId, 0, 0, "", false, false) }

        val widgetDeferred =
            async {
                val isNewBuyer = dependencies.userSession.getCustomerInfo()?.isNewBuyer ?: false
                dependencies.loyaltyRepository.fetchAllWidgets(filterType, isNewBuyer)
            }

        val rewardPointsDeferred =
            async { dependencies.loyaltyRepository.fetchCustomerCoins() }

        // All three requests are already running, so this await order only sets when each result
        // is read.
        val cartResult: Result<CartInfoModel> = cartDeferred.await()
        val widgetResult: Result<AllWidgetResponse> = widgetDeferred.await()
        val rewardPoints: Result<CustomerCoinResponse> = rewardPointsDeferred.await()

        if (cartResult.isSuccess && widgetResult.isSuccess && rewardPoints.isSuccess) {
            // The getOrElse defaults cannot apply here because every result succeeded.
            onSuccess(
                cartResult.getOrElse { CartInfoModel() },
                widgetResult.getOrNull(),
                rewardPoints.getOrElse { CustomerCoinResponse() }
            )
        } else {
            // When several requests fail, the widget error is reported first, then the cart error,
            // then the coin error, and a bare Throwable is used last.
            val error = widgetResult.exceptionOrNull()
                ?: cartResult.exceptionOrNull()
                ?: rewardPoints.exceptionOrNull()
                ?: Throwable()

            onFailure(error)
        }
    }
}
