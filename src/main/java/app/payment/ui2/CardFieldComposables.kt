/*
 * Holds four composable lambdas for a card form. Three of them lay out a Row with a
 * string-resource label followed by an asterisk, and one emits fixed "mm/yy" text. Each reads
 * currentComposer inline, so all must run inside a composition.
 */
package app.payment.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.fendavel.shop.R
import fx.z_2
import app.material.z9_2
import app.functional2.x_2

/**
 * Composable lambdas for credit card form fields.
 */
object CardFieldComposables {

    val cardNumberField: @Composable () -> Unit = {
        // field label followed by a coloured asterisk
        Row {
            // The label comes from z_2.M with the resource and composer. Every other z9_2.c
            // argument is zero, null or false, apart from the trailing integers.
            z9_2.c(z_2.M(R.string.payment_cc_number, currentComposer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070)
            // This call differs from the label call only in its third argument, x_2.f, and its
            // trailing integers.
            z9_2.c("*", null, x_2.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                currentComposer, 390, 0, 131066)
        }
    }

    val cardExpiryField: @Composable () -> Unit = {
        Row {
            // This is the same layout as cardNumberField, using the expiry resource.
            z9_2.c(z_2.M(R.string.payment_cc_expiry, currentComposer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070)
            z9_2.c("*", null, x_2.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                currentComposer, 390, 0, 131066)
        }
    }

    /**
     * Unlike the labelled fields, this is one literal text call with no Row or asterisk.
     */
    val cardExpiryPlaceholder: @Composable () -> Unit = {
        z9_2.c("mm/yy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            currentComposer, 6, 0, 131070)
    }

    val cardCvvField: @Composable () -> Unit = {
        Row {
            // This is the same layout as cardNumberField, using the CVV resource.
            z9_2.c(z_2.M(R.string.payment_cc_cvv, currentComposer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070)
            z9_2.c("*", null, x_2.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                currentComposer, 390, 0, 131066)
        }
    }
}
