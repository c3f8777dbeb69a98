package app.data

import com.fendavel.shop.data.auth.otp.network.service.OtpService
import shield.ShieldRepository

/**
 * The OTP repository that the OTP use cases read: the OTP service for each generate channel
 * (default, SMS, WhatsApp), and for validation the service with the device (SHIELD) id that goes
 * out as the X-DEVICE-RESULT header.
 */
class OrderApiService(otpService: OtpService, shieldRepository: ShieldRepository) {

    class ServiceSource(val service: OtpService) {
        val api: OtpService get() = service
    }

    class DeviceTokens(private val shieldRepository: ShieldRepository) {
        fun getToken(): Result<String> = shieldRepository.getCustomerId()
    }

    class TokenSource(val otpService: OtpService, val tokens: DeviceTokens)

    val remoteDataSource = ServiceSource(otpService)
    val smsApi = ServiceSource(otpService)
    val whatsAppApi = ServiceSource(otpService)
    val tokenSource = TokenSource(otpService, DeviceTokens(shieldRepository))
}
