/*
 * Loads the "topup" payment options and publishes them to the ViewModel's list.
 */
package app.payment.presentation

internal suspend fun AstroBalanceViewModel.fetchPaymentOptions() {
    paymentRepository
        .getPaymentOptions(paymentMedium = "topup")
        .onSuccess {
            // Only a success writes, so a failed load leaves the previous list in place.
            paymentOptions.value = it
        }
}
