/*
 * Chooses the location fields for an address being saved and routes the save to one of three
 * use-case paths. Location comes from the use case's cached address when it has both coordinates,
 * otherwise from the given address or from a place-detail lookup. Only the location fields are
 * copied onto the submitted address, so its name, phone and labels are kept. The route then
 * depends on the session: a new buyer with no default address, a customer whose default address is
 * flagged as default, or anyone else.
 */
package app.galdatro.saveaddress

import app.result.StateC
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

private class InvokeBodyContinuation(
    private val address: CustomerAddressDataModel,
    private val useCase: SaveAddressUseCase,
    private val isInitial: Boolean
) {
    suspend operator fun invoke(): Result<StateC> {
        val cachedAddress = useCase.cachedAddress
        // The cached address is only used when it has both coordinates
        val correctAddress = when {
            cachedAddress.latitude.isEmpty() || cachedAddress.longitude.isEmpty() -> {
                when {
                    // The lookup is skipped for initial saves and for isLocationTypeVm addresses,
                    // and a failed lookup falls back to the address itself.
                    isInitial || address.isLocationTypeVm -> address
                    else -> useCase.getPlaceDetailById(address).getOrElse { address }
                }
            }

            else -> cachedAddress
        }
        val deliverAddress = address.copy(
            zip = correctAddress.zip,
            address = correctAddress.address,
            subDistrict = correctAddress.subDistrict,
            city = correctAddress.city,
            latitude = correctAddress.latitude,
            province = correctAddress.province,
            district = correctAddress.district,
            longitude = correctAddress.longitude
        )

        // Missing customer info counts as not a new buyer.
        val isNewBuyer = useCase.userSession.customerInfo?.isNewBuyer ?: false
        val defaultAddress = useCase.userSession.defaultAddress
        return when {
            isNewBuyer && defaultAddress == null -> {
                useCase.addInitialAddress(deliverAddress, true)
            }

            // Customer have default address
            defaultAddress?.isDefaultAddress == true -> {
                if (isInitial || address.isLocationTypeVm)
                    // This branch sends the original address rather than deliverAddress, so the
                    // chosen location fields are not applied here.
                    useCase.updateCustomerAddress(address)
                else
                    useCase.sendRecipientAddress(deliverAddress)
            }

            // Customer doesn't have default address
            else -> useCase.addInitialAddress(deliverAddress, false)
        }
    }
}
