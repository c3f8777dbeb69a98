/*
 * Finds the stored virtual-account order matching latestOrderId that is not yet submitted and, if
 * found, runs purchase analytics for it on the IO dispatcher.
 */
package app.branch

import kotlinx.coroutines.withContext

internal class BranchPurchaseLookupSuspend(
    private val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase,
    private val latestOrderId: Int
) {
    suspend fun invoke() {
        val listOfOrderData = branchPurchaseAnalyticsUseCase.userSession.virtualAccountOrderData
        // find returns only the first match, so a repeated order id is reported once per call.
        listOfOrderData?.data?.find { it.orderId == latestOrderId && it.submitted == false }
            ?.let {

                withContext(branchPurchaseAnalyticsUseCase.ioDispatcher) {
                    BranchPurchaseAnalyticsSuspend(
                        it,
                        branchPurchaseAnalyticsUseCase,
                        latestOrderId
                    ).invoke()
                }

            }
    }
}
