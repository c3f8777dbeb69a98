package app.cart.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import com.fendavel.shop.R

/** Shown at the top of the cart while no delivery address is set: asks for one. */
@Composable
fun CartButtonSection(onAddressClick: () -> Unit) {
    AppButton(
        onClick = onAddressClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        text = stringResource(R.string.action_add_address),
    )
}
