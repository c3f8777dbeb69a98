package login

import com.fendavel.shop.data.auth.login.network.response.RefreshTokenResponse

/** Renews the customer's access token. */
interface LoginRepository {
    suspend fun refreshToken(): Result<RefreshTokenResponse>
}
