/*
 * States of a customer data load: not started, success with data, a failure with a message, or an
 * invalid-auth result.
 */
package referral.model

import com.fendavel.shop.data.customer.model.CustomerDataModel

sealed class CustomerResult {
    object Initial : CustomerResult()

    data class Success(val data: CustomerDataModel) : CustomerResult()

    data class Failed(val message: String) : CustomerResult()

    data class InvalidAuth(val message: String) : CustomerResult()
}
