/*
 * Holds ready-made composable lambdas for checkout screen slots: an empty slot and three
 * back-navigation icons. They are stored as values rather than functions, so callers can pass them
 * straight into slot parameters. The two chevron variants load a drawable, force a black tint and
 * use a fixed 12×20 dp size. The top-bar variant instead uses the Material auto-mirrored arrow,
 * which flips in right-to-left layouts. All three share one string resource as their accessibility
 * label.
 */
package alerts

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

object CheckoutComposables {
        /**
         * Renders nothing; it suits slots that require a lambda but should show no content.
         */
        val emptyContent: @Composable (() -> Unit) = {}
        val backButton: @Composable (() -> Unit) =
                {
                        Icon(
                                painter = painterResource(id = R.drawable.ic_chevron_left),
                                tint = Color.Black,
                                contentDescription = stringResource(id = R.string.action_back),
                                modifier = Modifier.size(width = 12.dp, height = 20.dp)
                        )
                }
        /**
         * Draws the same chevron with the same tint, size and label as backButton.
         */
        val backButtonLabeled: @Composable (() -> Unit) =
                {
                        Icon(
                                painter = painterResource(id = R.drawable.ic_chevron_left),
                                tint = Color.Black,
                                contentDescription = stringResource(id = R.string.action_back),
                                modifier = Modifier.size(width = 12.dp, height = 20.dp)
                        )
                }
        /**
         * No tint or size is passed, so Icon falls back to its Material defaults, taking its
         * colour from the surrounding content colour.
         */
        val backTopBar: @Composable (() -> Unit) =
                {
                        Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(id = R.string.action_back)
                        )
                }
}
