/*
 * Declares one suspend call that registers the device's Firebase token.
 */
package app.campaign.api

import com.fendavel.shop.data.campaign.network.model.request.RegisterFirebaseTokenRequest

interface FirebaseTokenApi {
    suspend fun registerDeviceToFirebase(request: RegisterFirebaseTokenRequest)
}
