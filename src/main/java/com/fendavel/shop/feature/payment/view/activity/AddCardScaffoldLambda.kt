/*
 * Assembles the add-card screen by passing l0.d6_2.a a modifier chain, the scaffold state and
 * three content lambdas. Each lambda is built by b1.b_2.b from the composer, a fixed integer and
 * either AddCardButtonContent, AddCardSaveButtonContent or AddCardScaffoldContentLambda. The
 * save-button content and the body content receive the same MutableState instances for the card
 * fields, the form error and the loading flag, so a write from one is seen by the other on
 * recomposition.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import alerts.CardFieldError
import app.material.b7_2
import app.material.m6_2
import theme.ThemeAccess

class AddCardScaffoldLambda(
    private val scaffoldState: m6_2,
    private val activity: AddCardAndContinuePaymentActivity,
    private val snackbarHostState: b7_2,
    private val cardNumber: MutableState<String>,
    private val cardHolder: MutableState<String>,
    private val cardExpiry: MutableState<String>,
    private val paymentFormState: MutableState<CardFieldError>,
    private val isLoading: MutableState<Boolean>,
    private val cardCvv: MutableState<String>,
) : Function3<ThemeAccess, Composer, Int, Unit> {

    override fun invoke(theme: ThemeAccess, composer: Composer, i: Int) {
        // The nulls, zeros and false values fill the callee's remaining positional parameters, so
        // adding or moving one argument shifts every later one.
        l0.d6_2.a(
            b90.j_2.f0(androidx.compose.foundation.layout.f_2.e(Modifier)),
            scaffoldState,
            b1.b_2.b(composer, 140452863, AddCardButtonContent(activity)),
            b1.b_2.b(
                composer,
                -2058678882,
                AddCardSaveButtonContent(snackbarHostState, cardNumber, cardHolder, cardExpiry, paymentFormState, isLoading, activity),
            ),
            null,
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
                -1775620954,
                AddCardScaffoldContentLambda(isLoading, paymentFormState, activity, cardNumber, cardCvv, cardHolder, cardExpiry),
            ),
            composer,
            3456,
            12582912,
            131056,
        )
    }
}
