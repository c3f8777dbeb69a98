package app.promo.repository

import app.campaign.api.FirebaseTokenApi
import com.fendavel.shop.data.campaign.network.model.request.RegisterFirebaseTokenRequest
import com.fendavel.shop.data.campaign.network.service.FirebaseService

class FirebaseRepositoryImpl(
    private val firebaseService: FirebaseService
) : FirebaseTokenApi {
    // Failures are swallowed; the result is not reported to the caller.
    override suspend fun registerDeviceToFirebase(request: RegisterFirebaseTokenRequest) {
        // runCatching also catches CancellationException, so a cancelled call still returns
        // normally here.
        kotlin.runCatching {
            firebaseService.registerDeviceToFirebase(request)
        }
    }
}
