/*
 * Fetches delivery types on the IO dispatcher and keeps only items whose isActive is exactly true,
 * so null is dropped too.
 */
package ticker

import delivery.DeliveryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BrowseDeliveryTypeUseCase(
  private val ioDispatcher: CoroutineDispatcher,
  val deliveryRepository: DeliveryRepository
) {

  suspend operator fun invoke(): Result<BrowseDeliveryTypeResult> {
    return withContext(ioDispatcher) {
      deliveryRepository.browseDeliveryType()
        .map { result ->
          Result.success(
            BrowseDeliveryTypeResult(
              deliveryTitle = result.first,
              deliveryList = result.second.filter { it.isActive == true }
            )
          )
        }
        .getOrElse {
          // A repository failure becomes the default two-type result, so this always returns
          // success.
          Result.success(
            BrowseDeliveryTypeResult()
          )
        }
    }
  }

}
