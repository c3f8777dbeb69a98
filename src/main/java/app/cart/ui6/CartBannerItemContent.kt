/*
 * Renders a padded banner for a lazy list item, picking one of two red SuggestionCard variants
 * from the session's fraud flag and a text argument. The callback named message becomes the fraud
 * card's click handler, and the string named context becomes the plain card's text.
 */
package app.cart.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.SuggestionCard
import session.UserSession
import com.fendavel.shop.R

/**
 * Shows the fraud banner with a call action for flagged customers, otherwise the given message if it is not blank.
 */
@Composable
fun LazyItemScope.CartBannerItemContent(userSession: UserSession, message: () -> Unit, context: String) {
    Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        // Only an exact true passes, so a null customerInfo or a null isFraud falls through to the
        // text branch.
        if (userSession.customerInfo?.isFraud == true) {
            SuggestionCard(
                modifier = Modifier.fillMaxWidth(),
                lineColor = colorResource(R.color.nebula_red_6),
                color = colorResource(R.color.nebula_red_2),
                onClick = message,
                shape = RoundedCornerShape(8),
                text = stringResource(R.string.text_fraud_messages),
                showButton = true,
                buttonText = stringResource(R.string.text_call)
            )
        } else if (!context.isBlank()) {
            // Blank or whitespace-only text shows no card, leaving just the padded empty Box.
            SuggestionCard(
                modifier = Modifier.fillMaxWidth(),
                lineColor = colorResource(R.color.nebula_red_6),
                color = colorResource(R.color.nebula_red_2),
                shape = RoundedCornerShape(8),
                text = context,
                showButton = false
            )
        }
    }
}
