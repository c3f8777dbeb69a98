/*
 * Loads scheduled delivery options from the cart repository on the injected dispatcher and builds
 * a UI model holding the on and off lists plus the distinct timing days of the off list. Each
 * successful load both returns that model and publishes it to the state flow. resetDeliveryTiming
 * clears the repository's selected instant and puts a default model back, so observers see empty
 * options until the next successful load. A failed load returns a failure and leaves the flow
 * untouched.
 */
package app.cart.delivery

import app.cart.domain.CartRepository
import app.cart.model.ScheduledDeliveryUIModel
import com.fendavel.shop.data.cart.model.ScheduledDeliveryModel
import com.fendavel.shop.data.cart.network.param.ScheduledDeliveryParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class ScheduledDeliveryUseCase(
    private val dispatcher: CoroutineDispatcher, private val cartRepository: CartRepository
) {
    private val _scheduledDelivery = MutableStateFlow(ScheduledDeliveryUIModel())

    /** The scheduled delivery options last loaded, until an order resets the delivery timing. */
    val scheduledDelivery: StateFlow<ScheduledDeliveryUIModel> = _scheduledDelivery

    /** Forgets the chosen instant delivery timing and the options loaded for it. */
    suspend fun resetDeliveryTiming() {
        cartRepository.clearSelectedScheduledInstant()
        _scheduledDelivery.value = ScheduledDeliveryUIModel()
    }

    suspend operator fun invoke(param: ScheduledDeliveryParam): Result<ScheduledDeliveryUIModel> =
        withContext(dispatcher) {
            val result =
                async {
                    cartRepository.getScheduledDelivery(param)
                }.await()
            if (result.isSuccess) {
                // A success carrying null still yields a model, built from a default
                // ScheduledDeliveryModel.
                val scheduledDeliveryModel = result.getOrNull() ?: ScheduledDeliveryModel()
                val showOnList = scheduledDeliveryModel.showOnList
                val showOffList = scheduledDeliveryModel.showOffList
                val timingDayList = arrayListOf<String>()
                // Keeps days in first-seen order and skips repeats, so off entries with days A, B,
                // A give [A, B]; a null off list gives an empty day list.
                scheduledDeliveryModel.showOffList?.forEach {
                    if (!timingDayList.contains(it.timingDay)){
                        timingDayList.add(it.timingDay)
                    }
                }
                // The model is stored in the flow before the Result is returned, so collectors see
                // it no later than the caller.
                Result.success(
                    ScheduledDeliveryUIModel(
                        showOnList = showOnList,
                        showOffList = showOffList,
                        dayList = timingDayList
                    ).also { _scheduledDelivery.value = it }
                )
            } else Result.failure(
                result.exceptionOrNull() ?: Throwable()
            )
        }
}
