/*
 * Shows voucher terms and conditions in a modal bottom sheet whose visibility follows the
 * shouldShow flag of a state object. The sheet composable opens a Material sheet with show() or
 * closes it with hide(), and reports every settle into the hidden state through the dismiss
 * callback. Inside the sheet, a header draws a round close button above a rounded surface holding
 * the content. The content shows a tappable title with an arrow and, when expanded, turns the HTML
 * terms into plain text and lists each non-blank line as a bullet.
 */
package app.campaign.ui

import android.os.Build
import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import app.product.ui.VoucherTermsConditionUiModel
import app.state4.VoucherTermConditionBottomSheetState
import theme.ChipDimens
import theme.ThemeAccess
import theme.ThemeColors
import theme.Typography2

@OptIn(
    ExperimentalMaterialApi::class
)
@Composable
fun VoucherTermConditionBottomSheet(
    modifier: Modifier = Modifier,
    state: VoucherTermConditionBottomSheetState = VoucherTermConditionBottomSheetState(),
    onDismissBottomSheet: () -> Unit
) {
    // Skipping the half-expanded stop leaves only Expanded and Hidden, and starting expanded means
    // the sheet is open on the first composition when shouldShow is already true.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
    // Report the dismissal once the sheet has settled in the hidden state
    LaunchedEffect(sheetState.currentValue) {
        // The effect is keyed on currentValue, so it reruns on each settled change: a user swipe
        // and a hide() from the else branch below both end here and call the callback.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismissBottomSheet()
        }
    }
    if (state.shouldShow) {
        // Keyed on isVisible, so show() is launched again each time visibility flips while
        // shouldShow stays true.
        LaunchedEffect(key1 = sheetState.isVisible) {
            sheetState.show()
        }

        // The main content slot is empty, and with a transparent background and zero elevation
        // only the header's button and surface are drawn over the scrim. The header's onClick and
        // onClose both dismiss.
        ModalBottomSheetLayout(sheetState = sheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContent = {
                VoucherTermConditionHeader(
                    modifier = modifier,
                    item = state.voucherTnCData,
                    onClick = { onDismissBottomSheet() },
                    onClose = { onDismissBottomSheet() }
                )
            }) {

        }
    } else {
        // When shouldShow is false, the sheet is hidden, and the currentValue effect above then
        // reports the dismissal.
        LaunchedEffect(key1 = sheetState.isVisible) {
            sheetState.hide()
        }
    }
}

/**
 * The HTML is parsed again on every recomposition while expanded, because the result is not
 * remembered.
 */
@Composable
fun VoucherTermConditionContent(
    modifier: Modifier = Modifier,
    item: VoucherTermsConditionUiModel = VoucherTermsConditionUiModel()
) {
    // Seeded once from item.isTncExpand; remember has no key, so a new item with a different flag
    // does not reset a state the user has toggled.
    var expand by remember { mutableStateOf(item.isTncExpand) }
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.clickable {
                expand = !expand
            }
        ) {
            Text(
                text = item.title,
                style = Typography2.regularHeadline,
                color = ThemeColors.textPrimary
            )
            Spacer(modifier = Modifier.width(ChipDimens.spacingSmall))
            Icon(
                painter = if (!expand) {
                    painterResource(id = R.drawable.ic_arrow_grey_down)
                } else {
                    painterResource(id = R.drawable.ic_arrow_grey_up)
                },
                contentDescription = "",
                tint = ThemeAccess.colors.iconSecondary
            )
        }
        if(expand) {
            // The two-argument overload with FROM_HTML_MODE_LEGACY needs API 24. Older devices use
            // the single-argument form. toString() drops the spans and keeps only the plain text.
            val tncText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.tnc, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(item.tnc).toString()
            }
            // For example, "A<br>B" becomes "A\nB", which splits into two bullet rows. Blank lines
            // from paragraph breaks are filtered out, and an empty tnc gives no rows.
            val list = tncText.split("\n").filter { it.isNotBlank() }

            list.forEach { text ->
                Row {
                    // The bullet uses the same style as the line text so the two sit on a common
                    // baseline.
                    Text(
                        "\u2022",
                        modifier = Modifier.padding(end = 8.dp),
                        style = ThemeAccess.typography.italicLarge,
                        color = ThemeAccess.colors.textSecondary,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text,
                        style = ThemeAccess.typography.italicLarge,
                        color = ThemeAccess.colors.textSecondary
                    )
                }
            }
        }
    }

}

@Composable
fun VoucherTermConditionHeader(
    modifier: Modifier = Modifier,
    item: VoucherTermsConditionUiModel = VoucherTermsConditionUiModel(),
    onClick: () -> Unit = {},
    onClose:() -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // A 40dp white button with padding, pinned to the right edge above the rounded
            // surface.
            FloatingActionButton(
                onClick = { onClose() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(width = 40.dp, height = 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
        // Only the top corners are rounded, so the content meets the bottom of the sheet squarely.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(ThemeColors.backgroundPrimary)
        ) {
            // A tap anywhere on the content dismisses through onClick. A tap on the title row is
            // taken by that row's own clickable and toggles the terms instead.
            VoucherTermConditionContent(
                modifier = Modifier.clickable { onClick() },
                item = item
            )
        }
    }
}
