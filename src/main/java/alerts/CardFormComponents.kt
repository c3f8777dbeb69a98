package alerts

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * Each field label is followed by an asterisk coloured red; the expiry and CVV labels
 * repeat this layout.
 */
val cardNumberField: @Composable () -> Unit = {
    Row {
        Text(stringResource(R.string.payment_cc_number))
        Text("*", color = Color.Red)
    }
}

val expiryField: @Composable () -> Unit = {
    Row {
        Text(stringResource(R.string.payment_cc_expiry))
        Text("*", color = Color.Red)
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
        Text("*", color = Color.Red)
    }
}
