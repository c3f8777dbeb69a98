/*
 * Lays out the card entry area as a column padded by 16 dp: the Content field group first, which
 * receives the error state and the three change callbacks, then a 16 dp gap, then a PaymentNote
 * showing the CVV disclaimer string resource. Each callback defaults to its own do-nothing object,
 * so a caller can pass only the error state.
 */
package app.payment.ui2

import alerts.CardFieldError
import alerts.Content
import alerts.PaymentNote
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CardFieldLayout(
    cardFieldError: CardFieldError,
    onCardNumberChange: (String) -> Unit = NoOpStringCallbackA,
    onExpiryChange: (String) -> Unit = NoOpStringCallbackB,
    onCvvChange: (String) -> Unit = NoOpStringCallbackC,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Content(
            errors = cardFieldError,
            onCardNumberChange = onCardNumberChange,
            onExpiryChange = onExpiryChange,
            onCvvChange = onCvvChange,
        )
        // fillMaxWidth has no visible effect here; only the 16 dp height separates the fields from
        // the note.
        Spacer(Modifier.fillMaxWidth().height(16.dp))
        PaymentNote(text = stringResource(R.string.payment_cc_cvv_disclaimer))
    }
}
