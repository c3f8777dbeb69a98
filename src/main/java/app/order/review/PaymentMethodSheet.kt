/*
 * Draws a payment-method picker as a Compose column: a row with a close button sits above a raised
 * surface with rounded top corners. The surface shows a swipe indicator, a title and a body chosen
 * from the review submit state. The caller owns all state; the sheet only reads state and
 * selectedMethodId and reports taps through onMethodSelected and onTxnSubmit.
 */
package app.order.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import checkout.payment.options.LoadingPaymentOptionView
import checkout.payment.options.PaymentOptionList
import com.fendavel.shop.R
import com.fendavel.shop.feature.order.presentation.tipping.ReviewSubmitState
import payment.model.PaymentOptionDataUiModel.PaymentChannelItem
import theme.ThemeAccess

/**
 * Every parameter has a default, so with no arguments the sheet is in the Idle state and shows the
 * close button, indicator and title with no option list.
 */
@Composable
fun PaymentMethodSheet(
    modifier: Modifier = Modifier,
    state: ReviewSubmitState = ReviewSubmitState.Idle,
    selectedMethodId: Int = 0,
    onMethodSelected: (PaymentChannelItem) -> Unit = {},
    onTxnSubmit: () -> Unit = {}
) {
    Column(
        modifier = modifier,
    ) {
        // Close button aligned to the end, above the sheet
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The click lambda is remembered with onTxnSubmit as its key, so it is rebuilt only
            // when the caller passes a different callback; tapping the close button invokes
            // onTxnSubmit.
            FloatingActionButton(
                onClick = remember(onTxnSubmit) { { onTxnSubmit() } },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // The same top-rounded shape is used for the white background and for the clip, so
        // anything drawn inside the surface is cut to the 8 dp corners.
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp)
            ) {
                // An Unspecified tint keeps the drawable's own colours instead of applying the
                // default icon tint.
                Icon(
                    painter = painterResource(R.drawable.sheet_swipe_indicator),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 24.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.text_select_payment_method),
                    style = ThemeAccess.typography.boldBody1
                )

                // Loaded shows the placeholder loading view. Success passes its nestedResult and
                // selectedMethodId to the list, and item taps go straight to onMethodSelected. Any
                // other state, including the default Idle, draws nothing under the title.
                when (state) {
                    is ReviewSubmitState.Loaded -> LoadingPaymentOptionView()
                    is ReviewSubmitState.Success -> PaymentOptionList(
                        state.nestedResult,
                        selectedMethodId,
                        itemPaymentSelectedEvent = onMethodSelected
                    )

                    else -> {}
                }
            }
        }
    }
}
