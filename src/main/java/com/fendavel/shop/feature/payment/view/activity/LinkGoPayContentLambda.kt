/*
 * Composes the GoPay linking form. It sets a light status bar, then reads the phone, email and
 * loading states and passes them to PaymentForm along with the activity's paymentInfo and a
 * localized submit label. The activity, input and submit callbacks are rebuilt on each call. The
 * input callback receives the same phoneNumber and email states that are read here, and the submit
 * action gets the sessionHolder, which may be null.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.payment.ui2.PaymentForm
import resources.localizedString
import session.SessionHolder
import systemui.setLightStatusBar
import theme.ThemeAccess

class LinkGoPayContentLambda(
    private val activity: LinkGoPayActivity,
    private val phoneNumber: MutableState<String>,
    private val email: MutableState<String>,
    private val isLoading: State<Boolean>,
    private val sessionHolder: SessionHolder?,
) : Function3<ThemeAccess, Composer, Int, Unit> {

    override fun invoke(theme: ThemeAccess, composer: Composer, i: Int) {
        setLightStatusBar(activity)
        val phone = phoneNumber.value
        val mail = email.value
        val paymentInfo = activity.paymentInfo
        val loading = isLoading.value
        val submit = localizedString(com.fendavel.shop.R.string.account_payment_connect_label_submit, composer)
        PaymentForm(
            phone,
            mail,
            paymentInfo,
            loading,
            submit,
            "GoPay",
            null,
            GoPayActivityCallback(activity),
            GoPayInputCallback(activity, phoneNumber, email),
            null,
            SubmitGoPayAction(sessionHolder, activity, phoneNumber),
            composer,
            196608,
            0,
            576,
        )
    }
}
