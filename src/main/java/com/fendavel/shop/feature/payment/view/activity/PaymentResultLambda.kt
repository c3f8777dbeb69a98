/*
 * Draws the payment result actions and the snackbar host for the result screen.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.payment.api.modelextra.PaymentType
import app.payment.ui.OrderActionSection
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel

internal class PaymentResultLambda(
    private val model: PaymentResultContentModel?,
    private val controller: SnackbarHostState,
    private val activity: PaymentResultActivity,
    private val resultCode: Int
) {
    @Composable
    operator fun invoke(): Unit {
        // Success is true only when the model exists and its paymentResult is 1; a null model
        // gives the failure variant with PaymentType.OTHER as the wallet type.
        OrderActionSection(
            isSuccess = model?.paymentResult == 1,
            walletType = model?.walletType ?: PaymentType.OTHER,
            onAction = PaymentResultActionHandler(model, activity, resultCode)
        )
        // Each snackbar posted to controller is drawn by PaymentSnackbarContent.
        SnackbarHost(controller) {
            PaymentSnackbarContent(controller)
        }
    }
}
