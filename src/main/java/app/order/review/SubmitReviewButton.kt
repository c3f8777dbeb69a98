/*
 * Renders the review submit action as a full-width divider above a full-width button, both inside
 * 16dp padding, with the button's label taken from SubmitReviewButtonHolder. The caller decides
 * whether the button can be pressed through isDisabled and receives taps through
 * submitReviewEvent.
 */
package app.order.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.ColorPalette

@Composable
fun SubmitReviewButton(
    submitReviewEvent: () -> Unit,
    isDisabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        Divider(
            color = ColorPalette.divider,
            thickness = 1.dp,
            modifier = Modifier.fillMaxWidth()
        )

        // The flag is inverted because Button takes enabled, so while isDisabled is true taps
        // never reach submitReviewEvent; RoundedCornerShape(8) rounds corners by 8 percent of the
        // size, not 8dp.
        Button(
            onClick = submitReviewEvent,
            enabled = !isDisabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .wrapContentHeight(),
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.primary),
            shape = RoundedCornerShape(8),
            contentPadding = PaddingValues(12.dp),
            content = SubmitReviewButtonHolder.submitButtonComposable,
        )
    }
}
