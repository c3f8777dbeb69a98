/*
 * Shows an AppTextField labelled receiver_name, whose value comes from a ReceiverNameGetter kept
 * in the composer slot. The argument where SenderNameItem passes its setter is null here.
 */
package app.cart2

import com.fendavel.shop.R
import app.ui.model.AddressUIModel
import textfield.AppTextField
import textfield.TextFieldStyle

class ReceiverNameItem(
    private val model: AddressUIModel,
    i: Int
) : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val modifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.ui.e_2.a_2.c, 0.0f, 16f, 0.0f, 0.0f, 13
            )
            val style = TextFieldStyle.Default

            composer.v(1157296644)
            val modelChanged = composer.K(model)
            var valueProvider = composer.w()
            // A new getter is built and stored with composer.p only when composer.K(model) is true
            // or the slot still holds u0.j_2.a_2.a. Otherwise the stored getter is reused, so the
            // field keeps reading the same model until it differs.
            if (modelChanged || valueProvider == u0.j_2.a_2.a) {
                valueProvider = ReceiverNameGetter(model)
                composer.p(valueProvider)
            }
            composer.J()

            AppTextField(
                modifier,
                style,
                valueProvider as () -> String,
                fx.z_2.M(R.string.receiver_name, composer),
                false,
                false,
                false,
                null,
                null,
                null,
                composer,
                1572870,
                944
            )
        }
    }
}
