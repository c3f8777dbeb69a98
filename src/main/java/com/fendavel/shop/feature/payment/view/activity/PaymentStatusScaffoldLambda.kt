/*
 * Lays out the payment status screen each time it is invoked. It sets a light status bar, then
 * passes l0.d6_2.a the scaffold state and three lambdas built by b1.b_2.b: a TopBarLambda, a
 * StatusSnackbarHostLambda that shares the scaffold state and snackbarType, and a
 * PaymentStatusBodyLambda. The loading flag, orderId, status state and retryCount pass through to
 * the body unchanged, so the states created by the activity are shared with the body.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.material.m6_2
import app.state2.PaymentStatusState
import snackbar.SnackbarType
import systemui.setLightStatusBar
import theme.ThemeAccess

class PaymentStatusScaffoldLambda(
    private val activity: PaymentStatusActivity,
    private val scaffoldState: m6_2,
    private val snackbarType: MutableState<SnackbarType>,
    private val showLoading: MutableState<Boolean>,
    private val orderId: MutableState<Long>,
    private val paymentStatusState: MutableState<PaymentStatusState>,
    private val retryCount: Int,
) : Function3<ThemeAccess, Composer, Int, Unit> {

    override fun invoke(theme: ThemeAccess, composer: Composer, i: Int) {
        // This runs on every recomposition, not only the first.
        setLightStatusBar(activity)
        l0.d6_2.a(
            b90.j_2.f0(androidx.compose.foundation.layout.f_2.e(Modifier)),
            scaffoldState,
            b1.b_2.b(composer, -380721407, TopBarLambda(activity)),
            null,
            b1.b_2.b(composer, 1726926989, StatusSnackbarHostLambda(scaffoldState, snackbarType)),
            null,
            0,
            false,
            null,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            0L,
            0L,
            b1.b_2.b(
                composer,
                -1158777688,
                PaymentStatusBodyLambda(activity, showLoading, orderId, paymentStatusState, retryCount),
            ),
            composer,
            24960,
            12582912,
            131048,
        )
    }
}
