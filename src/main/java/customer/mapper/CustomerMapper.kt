/*
 * Builds a CustomerDataModel from a nullable CustomerResponse, filling absent values with defaults
 * and converting each nested address through the injected CustomerAddressListMapper. map and
 * toCustomerDataModelOf both end in the same extension function.
 */
package customer.mapper

import com.fendavel.shop.data.customer.model.CurrentUserAuthoritiesDataModel
import com.fendavel.shop.data.customer.model.CustomerDataModel
import com.fendavel.shop.data.customer.network.model.response.CustomerResponse

class CustomerMapper(private val customerAddressMapper: CustomerAddressListMapper) {

    fun map(data: Any?): Any? {
        val request = data as CustomerResponse?
        return request.toCustomerDataModel()
    }

    /**
     * The JVM name avoids a clash with the extension below, which also compiles to a method taking
     * one CustomerResponse.
     */
    @JvmName("toCustomerDataModelOf")
    fun toCustomerDataModel(response: CustomerResponse?) = response.toCustomerDataModel()

    /**
     * A null receiver still yields a model: id 0, empty strings and lists, isActive true and every
     * other flag false.
     */
    fun CustomerResponse?.toCustomerDataModel() = CustomerDataModel(
        id = this?.id ?: 0,
        email = this?.email ?: "",
        phoneNumber = this?.phoneNumber ?: "",
        firstName = this?.firstName ?: "",
        lastName = this?.lastName ?: "",
        referralCode = this?.referralCode ?: "",
        authorities = this?.authorities?.map {
            CurrentUserAuthoritiesDataModel(
                name = it.name ?: "",
            )
        } ?: listOf(),
        isActive = this?.isActive ?: true,
        addressExist = this?.addressExist ?: false,
        isNewBuyer = this?.isNewBuyer ?: false,
        isTwentyOne = this?.isTwentyOne ?: false,
        isFraud = this?.isFraud ?: false,
        addresses = this?.addresses?.map {
            customerAddressMapper.toCustomerAddressDataModel(it)
        } ?: listOf(),
    )
}
