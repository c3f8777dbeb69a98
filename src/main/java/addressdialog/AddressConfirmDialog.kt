package addressdialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

/**
 * Asks before an order is placed whether it goes to [address]: confirm ([onSelect]), change it
 * ([onChange]) or close the question ([onDismiss]).
 */
@Composable
fun AddressConfirmDialog(address: String, onSelect: () -> Unit, onDismiss: () -> Unit, onChange: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.is_address_correct)) },
        text = { Text(address) },
        confirmButton = { TextButton(onClick = onSelect) { Text(stringResource(R.string.confirm_address)) } },
        dismissButton = { TextButton(onClick = onChange) { Text(stringResource(R.string.change_address)) } },
    )
}
