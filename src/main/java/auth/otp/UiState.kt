/*
 * Holds a status result: Success with CustomerInfo, Fail with a message, or Loading.
 */
package auth.otp

import com.fendavel.shop.core.network.model.CustomerInfo

sealed class UiState {
  data class Success(val data: CustomerInfo) : UiState()
  data class Fail(val message: String) : UiState()
  object Loading : UiState()
}
