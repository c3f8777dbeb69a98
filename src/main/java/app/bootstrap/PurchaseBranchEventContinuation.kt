/*
 * Reports a purchase of the given event type through the messaging service's purchase use case. It
 * runs trackPurchase on the use case's own dispatcher and suspends until the call returns.
 */
package app.bootstrap

import com.fendavel.shop.CustomerFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PurchaseBranchEventContinuation(
    private val service: CustomerFirebaseMessagingService,
    private val eventType: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val useCase = service.branchPurchaseUseCase.value
        withContext(useCase.dispatcher) {
            useCase.trackPurchase(eventType)
        }
    }
}
