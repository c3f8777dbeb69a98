/*
 * Loading, success with CustomerInfo, or failure with a message, with no idle case.
 */
package app.result

import com.fendavel.shop.core.network.model.CustomerInfo

sealed class CustomerInfoResult {
    object Loading : CustomerInfoResult()
    data class Success(val data: CustomerInfo) : CustomerInfoResult()
    data class Fail(val message: String) : CustomerInfoResult()
}
