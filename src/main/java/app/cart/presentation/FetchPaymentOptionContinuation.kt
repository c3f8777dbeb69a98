/*
 * Loads marketplace payment options into the payment state. If the selected channel is listed but
 * not active, it asks the repository to refresh.
 */
package app.cart.presentation

internal suspend fun CartPaymentViewModel.fetchPaymentOption() {
        // The state is cleared first, so observers see no stale options while the request runs.
        mutablePaymentState.value = PaymentOptionsState.PaymentOptionsEmpty
        val useCaseResult = paymentRepository.getPaymentOptions("marketplace")

        useCaseResult.fold({ paymentOptions ->
            mutablePaymentState.value = PaymentOptionsState.PaymentOptionsSuccess(paymentOptions)

            // Refresh once if the currently selected channel is no longer active
            paymentOptions.forEach { paymentOptionDataModel ->
                paymentOptionDataModel.paymentChannel.forEach { paymentChannelDataModel ->
                    if (paymentChannelDataModel.paymentChannelCode == selectedPaymentChannel.value?.paymentChannelCode.orEmpty()) {
                        // A null status counts as inactive. The return ends the whole function, so
                        // the refresh runs at most once.
                        if (paymentChannelDataModel.paymentChannelActiveStatus != true) {
                            paymentRepository.refreshPaymentOptions()
                            return
                        }
                    }
                }
            }
        }, {
            mutablePaymentState.value = PaymentOptionsState.PaymentOptionsIdle
        })
    }
