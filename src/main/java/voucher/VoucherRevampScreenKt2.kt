/*
 * Lays out the voucher terms-and-conditions bottom sheet from a VoucherTermsConditionUiModel: a
 * close button sitting above a surface with rounded top corners, which shows a drag handle, the
 * title and a lazy list of terms. User actions are not handled here but passed out through the
 * callbacks: closing, expand toggles given to the list content, and the apply click, which is
 * built from the state and onCodeCopied. The apply section is added only when the state marks the
 * voucher as eligible.
 */
package voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import com.fendavel.shop.R
import component.SectionDivider
import app.ui.model.VoucherTermsConditionUiModel
import theme.LocalTheme
import theme.ThemeAccess
import theme.ThemeDimens
import theme.Typography2

/**
 * Every parameter has a default, so the sheet can be called with no arguments, and the callbacks
 * then default to empty lambdas.
 */
@Composable
fun VoucherTermsConditionSheet(
    modifier: Modifier = Modifier,
    state: VoucherTermsConditionUiModel = VoucherTermsConditionUiModel(),
    closeBottomSheet: () -> Unit = {},
    onCodeCopied: (String) -> Unit = {},
    onExpandChange: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        // The close button sits in its own full-width row, aligned to the end and outside the
        // Surface, so the rounded clip does not cut it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The button is fixed at 40 by 40 dp, and the padding adds 8 dp above and 12 dp below,
            // so this row is 60 dp tall.
            FloatingActionButton(
                onClick = { closeBottomSheet() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White,
                content = VoucherSheetSingletons.closeIcon
            )
        }

        // Only the top corners are rounded, to 8 dp, and the bottom edge stays square.
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
        ) {
            Column {
                // The horizontal theme padding applies only to this column, so the divider and
                // button section below it span the full sheet width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(ThemeAccess.sheetBackground)
                        .padding(start = ThemeDimens.horizontalPadding, end = ThemeDimens.horizontalPadding)
                ) {
                    Spacer(Modifier.height(8.dp))
                    // Reading the theme local ties this scope to theme changes
                    LocalTheme.current
                    // Drag handle of the sheet
                    Divider(
                        modifier = Modifier
                            .width(36.dp)
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(8.dp)),
                        color = ThemeAccess.handleColor,
                        thickness = 4.dp
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = state.title,
                        color = ThemeAccess.titleColor,
                        style = Typography2.sheetTitle
                    )
                    Spacer(Modifier.height(24.dp))
                    // The list sizes itself to its items, with rows 8 dp apart, and the rows come
                    // from TermsListContent using the state and onExpandChange.
                    LazyColumn(
                        modifier = Modifier.wrapContentHeight(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = TermsListContent(state, onExpandChange)
                    )
                }

                // When isEligible is false, neither the divider nor the apply button is composed,
                // so the sheet ends after the terms list.
                if (state.isEligible) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        SectionDivider()
                        Box(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            // The test tag lets UI tests find this button.
                            AppButton(
                                onClick = ApplyVoucherClick(state, onCodeCopied),
                                type = ButtonType.Primary.Default,
                                modifier = Modifier.testTag("btnPakaiPromoIni"),
                                text = stringResource(R.string.apply_this_voucher)
                            )
                        }
                    }
                }
            }
        }
    }
}
