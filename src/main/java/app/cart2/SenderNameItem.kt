/*
 * Shows an AppTextField that reads and writes one u0.p1_2<String>, nameState, through a
 * SenderNameGetter and a SenderNameSetter. Each is kept in its own composer slot and rebuilt only
 * when composer.K(nameState) is true or the slot still holds u0.j_2.a_2.a. The label joins the
 * sender_name string, a space, and an asterisk styled with AppColors.requiredMark. The modifier
 * carries the tag "inputNamaPengirim" through z2_2.a.
 */
package app.cart2

import b2.z2_2
import com.fendavel.shop.R
import textfield.AppTextField
import textfield.TextFieldStyle
import theme.AppColors
import theme.AppTheme

class SenderNameItem(
    private val nameState: u0.p1_2<String>
) : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val modifier = z2_2.a(
                androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.ui.e_2.a_2.c, 0.0f, 16f, 0.0f, 0.0f, 13
                ),
                "inputNamaPengirim"
            )
            val style = TextFieldStyle.Default

            // Remembered provider of the current sender name
            composer.v(1157296644)
            val stateChanged = composer.K(nameState)
            var valueProvider = composer.w()
            // The getter and setter each sit behind their own composer.K(nameState) check, so when
            // that check reports a change both are rebuilt around the same state.
            if (stateChanged || valueProvider == u0.j_2.a_2.a) {
                valueProvider = SenderNameGetter(nameState)
                composer.p(valueProvider)
            }
            composer.J()
            val value = valueProvider as () -> String

            // Label: "<sender name> *" with the asterisk in the required-mark colour
            composer.v(1268422740)
            val senderHint = i2.b_2.a_2()
            senderHint.c(fx.z_2.M(R.string.sender_name, composer))
            senderHint.c(" ")
            bt.n_2.p(AppTheme, composer)
            val requiredColor = AppColors.requiredMark
            val styleIndex = senderHint.g(
                i2.u_2(
                    requiredColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    65534
                )
            )
            // senderHint.e(styleIndex) sits in finally, so it runs after the asterisk whether or
            // not senderHint.c throws.
            try {
                senderHint.c("*")
            } finally {
                senderHint.e(styleIndex)
            }
            val label = senderHint.h()
            composer.J()
            // labelText fills the slot where ReceiverNameItem passes its plain string resource.
            val labelText = label.X

            composer.v(1157296644)
            val setterChanged = composer.K(nameState)
            var senderNameSetter = composer.w()
            if (setterChanged || senderNameSetter == u0.j_2.a_2.a) {
                senderNameSetter = SenderNameSetter(nameState)
                composer.p(senderNameSetter)
            }
            composer.J()

            AppTextField(
                modifier, style, value, labelText, false, false, false, null, null,
                senderNameSetter as (String) -> Unit, composer, 6, 496
            )
        }
    }
}
