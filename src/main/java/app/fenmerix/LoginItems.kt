/*
 * Small composable rows for the guest product page: three of them pass the product to shared
 * section composables, and one shows a plain message.
 */
package app.fenmerix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.pdp.PdpUiModel
import theme.ThemeAccess

/** Guest product page rows: every action that needs an account goes to onLoginClick. */
@Composable
fun LoginHeaderItem(product: PdpUiModel) {
    ImagePagerSection(pdp = product)
}

@Composable
fun LoginButtonItem(product: PdpUiModel, onLoginClick: () -> Unit) {
    // The login callback becomes the section's listener, so the section's account actions lead to
    // login.
    ProductInfoSection(pdpDataModel = product, loginEventListener = onLoginClick)
}

@Composable
fun LoginMessageItem(message: String) {
    // Spans the full width in theme colours and type, padded 16 dp at the sides and 8 dp above and
    // below.
    Text(
        text = message,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = ThemeAccess.colors.primaryText,
        style = ThemeAccess.typography.regularBody
    )
}

@Composable
fun LoginFooterItem(product: PdpUiModel) {
    ShowFreeReturn()
}
