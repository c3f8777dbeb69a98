package alerts

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import fx.stringResource
import app.functional2.x_2

/**
 * Each field label is followed by an asterisk coloured with x_2.f; the expiry and CVV labels
 * repeat this layout.
 */
val cardNumberField: @Composable () -> Unit = {
    Row {
        Text(stringResource(R.string.payment_cc_number))
        Text("*", color = x_2.f)
    }
}

val expiryField: @Composable () -> Unit = {
    Row {
        Text(stringResource(R.string.payment_cc_expiry))
        Text("*", color = x_2.f)
    }
}

/**
 * Fixed hint text, not read from string resources.
 */
val expiryPlaceholder: @Composable () -> Unit = {
    Text("mm/yy")
}

val cvvField: @Composable () -> Unit = {
    Row {
        Text(stringResource(R.string.payment_cc_cvv))
        Text("*", color = x_2.f)
    }
}
