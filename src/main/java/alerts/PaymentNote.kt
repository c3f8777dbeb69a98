/*
 * Shows a payment note as two stacked texts: a fixed label from string resources in regular body
 * style, then the caller's text in semibold, both top-aligned in a Column.
 */
package alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.Typography2

@Composable
internal fun PaymentNote(modifier: Modifier = Modifier, text: String = "") {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Text(
            text = stringResource(R.string.payment_note_with_colon),
            modifier = Modifier.wrapContentWidth(Alignment.Start),
            style = Typography2.regularBody
        )
        // With the default empty text this Text is still laid out, so its 4dp vertical padding
        // still adds space below the label.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 4.dp),
            style = Typography2.semiboldBody
        )
    }
}
