/*
 * Composable that renders the cart screen with a back-button top bar labelled by title_cart.
 */
package app.cart.ui2

import alerts.StateScreen
import alerts.TopBarVariant
import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import fx.StringResources
import xa.CartRefresher

internal class CartTitleContent(
    private val navigator: CartRefresher
) {
    @Composable
    operator fun invoke() {
        StateScreen.ScreenContent(
            topBarVariant = TopBarVariant.BackButtonTopBar.WithBackButton(
                label = StringResources.getString(R.string.title_cart),
                backButtonOnClick = RefreshOnResultAction(navigator)
            )
        )
    }
}
