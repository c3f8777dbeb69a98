/*
 * Shows a modal dialog that asks the user to confirm a delivery address, with the given title text
 * shown beside a marker icon under two fixed messages. The caller controls whether the dialog is
 * visible. Every way out ends by calling onDismiss with false: tapping outside, pressing back, or
 * pressing either button. The caller should hide the dialog on that call. Each button runs its own
 * callback, onChangeAddress or onConfirm, before onDismiss.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.fendavel.shop.R
import theme.ThemeAccess
import button.AppButton
import button.ButtonType

/**
 * All callbacks default to no-ops, so callers may omit any of them; with an empty title the marker
 * row shows only the icon.
 */
@Composable
fun AddressConfirmation(
    modifier: Modifier = Modifier,
    title: String = "",
    onDismiss : (Boolean)->Unit = {},
    onChangeAddress: ()-> Unit = {},
    onConfirm: ()-> Unit = {}
) {
    // The passed modifier styles the rounded background box inside the dialog window, not the
    // window itself.
    Dialog(
        onDismissRequest = { onDismiss(false) },
        content = {
            Box(
                modifier = modifier
                    .background(
                        color = ThemeAccess.colors.background,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // An empty content description leaves the icon unannounced by accessibility
                    // services, and Color.Unspecified keeps the drawable's own colours instead of
                    // tinting it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_delivery_address),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified)
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(id = R.string.is_address_correct),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = ThemeAccess.colors.textPrimary,
                        style = ThemeAccess.typography.italicBody,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(id = R.string.check_address_again),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = ThemeAccess.colors.textSecondary,
                        style = ThemeAccess.typography.italicSubhead,
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                    // No vertical alignment is given, so the marker and the address text line up
                    // at the top of the row.
                    Row {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_marker),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            tint = Color.Unspecified)
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = title,
                            color = ThemeAccess.colors.textSecondary,
                            style = ThemeAccess.typography.italicCaption,
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row {


                        // Both buttons take weight 1f, so they split equally the row width left
                        // after the 8dp spacer; UI tests use the test tags to find each button.
                        AppButton(
                            modifier = Modifier.weight(1f).testTag("btnGantiAlamat"),
                            type = ButtonType.Secondary.Default,
                            text = stringResource(id = R.string.change_address),
                            onClick = {
                                onChangeAddress()
                                onDismiss(false)
                            }
                        )

                        Spacer(Modifier.width(8.dp))


                        AppButton(
                            modifier = Modifier.weight(1f).testTag("btnYaAlamatTepat"),
                            type = ButtonType.Primary.Default,
                            text = stringResource(id = R.string.confirm_address),
                            onClick = {
                                onConfirm()
                                onDismiss(false)
                            }
                        )
                    }
                }
            }
        }
    )
}
