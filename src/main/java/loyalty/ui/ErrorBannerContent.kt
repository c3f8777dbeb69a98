/*
 * Adds one lazy-list item that shows the LoyaltyCartState error message as a danger alert with a
 * filled information icon.
 */
package loyalty.ui

import app.display.r_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import design.alert.AlertBanner
import design.alert.AlertIcon
import design.alert.AlertItem
import app.alert.AlertType
import design.text.AssetFontText
import loyalty.state.LoyaltyCartState

internal fun LazyListScope.ErrorBannerContent(
    userInput: LoyaltyCartState
) {
    item {
        AlertBanner(
            items = r_2.M(
                listOf(
                    AlertItem(
                        userInput.error.message,
                        AlertIcon.Image(painterResource(R.drawable.ic_information_filled)),
                        AlertType.DANGER
                    )
                )
            )
        ) {
            // The same message is drawn a second time here, as the banner's slot content, in the
            // nunitosans_regular.ttf asset font.
            AssetFontText(text = userInput.error.message, fontAsset = "nunitosans_regular.ttf")
        }
    }
}
