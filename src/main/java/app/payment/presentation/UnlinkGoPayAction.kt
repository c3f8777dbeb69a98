/*
 * Unlinks GoPay and posts the result to the settings view model's events, refreshing payment
 * options first when the stored payment channel is a GoPay one.
 */
package app.payment.presentation

internal class UnlinkGoPayAction(
    private val capturedViewModel: GoPaySettingViewModel
) {
    suspend operator fun invoke() {
        capturedViewModel.goPayRepository.unlinkGoPay().onSuccess { data ->
            val status = capturedViewModel.paymentRepository.fetchPaymentState()
            // Refresh the payment options when the selected channel was a GoPay one
            if (status?.paymentChannelCode == "GOPAY" || status?.paymentChannelCode == "GOPAY_LATER") {
                capturedViewModel.paymentRepository.refreshPaymentOptions()
            }
            capturedViewModel.mutableEvents.value = UnlinkResult.Success(data)
        }.onFailure { error ->
            capturedViewModel.mutableEvents.value = UnlinkResult.Fail(error)
        }
    }
}
