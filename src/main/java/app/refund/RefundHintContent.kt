/*
 * Shows one of two refund-experience strings, chosen by hintVisible.
 */
package app.refund

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

@Composable
fun RefundHintContent(hintVisible: MutableState<Boolean>) {
    // Reading hintVisible.value during composition makes this text recompose whenever that state
    // changes.
    Text(
        text = stringResource(
            id = if (hintVisible.value) R.string.refund_write_experience_hint else R.string.refund_write_experience
        )
    )
}
