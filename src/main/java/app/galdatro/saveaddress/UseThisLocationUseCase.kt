package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
import customer.api.CustomerAddressApi

/**
 * "Use this location": asks the backend whether the pinned point is precise against the
 * request's coordinates, and hands the answer back with the address.
 */
class UseThisLocationUseCase(private val customerDataRepository: CustomerAddressApi) {
    suspend fun useThisLocation(model: CustomerAddressDataModel, request: WelroTraRequest): Result<UseThisLocationDataModel> =
        customerDataRepository.welroTra(request).map { UseThisLocationDataModel(it.data.status, model) }
}
