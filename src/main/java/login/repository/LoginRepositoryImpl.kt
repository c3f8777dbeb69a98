/*
 * Refreshes the auth token through the token service and turns any thrown error into a failed
 * Result, so callers never see an exception.
 */
package login.repository

import app.prefs.AppPreferences
import com.fendavel.shop.data.auth.login.network.response.RefreshTokenResponse
import com.fendavel.shop.data.auth.login.network.service.TokenService
import login.LoginRepository

class LoginRepositoryImpl(
    private val preference: AppPreferences,
    private val tokenService: TokenService,
) : LoginRepository {
    override suspend fun refreshToken(): Result<RefreshTokenResponse> {
        return try {
            val refreshTokenData = tokenService.refreshToken()
            // The response is wrapped exactly as returned, with no check of its fields.
            Result.success(refreshTokenData)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }
}
