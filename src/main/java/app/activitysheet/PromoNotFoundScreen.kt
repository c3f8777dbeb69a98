/*
 * Draws a full-height sheet shown when a promo is not found. An outer box fills the height, paints
 * a background and leaves a 32dp gap at the top. Inside it, a column with rounded top corners
 * stacks an illustration, two centered lines of text and two buttons. The only behavior is passing
 * the two click lambdas to the buttons. Both lambdas default to objects whose invoke does nothing,
 * so a caller that passes neither gets buttons that have no effect.
 */
package app.activitysheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.session.IconButton
import app.design.primaryButtonStyle
import app.design.secondaryButtonStyle
import theme.ThemeAccess
import theme.Typography2
import com.fendavel.shop.R

/**
 * The caller's modifier is applied only to the outermost box. Inner layouts build on a fresh
 * Modifier, so the caller cannot change their padding or clipping.
 */
@Composable
fun PromoNotFoundScreen(
    modifier: Modifier = Modifier,
    onActiveClick: () -> Unit = PromoNotFoundNoOpAction,
    onCancelClick: () -> Unit = PromoNotFoundEmptyAction
) {
    // The background comes before the top padding in the chain, so the color also fills the 32dp
    // strip above the sheet.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(l1.x_2.i)
            .padding(top = 32.dp)
    ) {
        // The clip comes before the background, so the second color is painted inside the 16dp
        // rounded top corners. The bottom corners stay square.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(l1.x_2.e)
        ) {
            // This content column fills the width and takes only the height it needs, with 16dp of
            // padding on every side.
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp)
            ) {
                // The image is centered within the column and pushed 32dp below the top padding.
                Image(
                    painter = painterResource(id = R.drawable.ic_promo_not_found),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 32.dp)
                )
                Box(modifier = Modifier.fillMaxWidth().padding(top = 32.dp)) {
                    Column {
                        ThemeAccess.local.current
                        // The headline and the explanation below it use the same centering and
                        // color, each with 16dp above it. Only the bold and semibold styles
                        // differ.
                        Text(
                            text = stringResource(id = R.string.text_continue_without_voucher),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                            color = colorResource(id = R.color.Unify_NN950),
                            style = Typography2.boldBody2
                        )
                        ThemeAccess.instance.current
                        Text(
                            text = stringResource(id = R.string.text_promo_error_wording),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                            color = colorResource(id = R.color.Unify_NN950),
                            style = Typography2.semiboldLabel
                        )
                    }
                }
                // The button group has 24dp above and below it. Each button sits in its own padded
                // box, 4dp for the first and 2dp for the second, which sets the gap between them.
                Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
                    Column {
                        Box(modifier = Modifier.padding(vertical = 4.dp)) {
                            // The primary-styled button runs onActiveClick.
                            IconButton(
                                onActiveClick,
                                primaryButtonStyle,
                                text = stringResource(id = R.string.text_active_button)
                            )
                        }
                        Box(modifier = Modifier.padding(vertical = 2.dp)) {
                            // The secondary-styled button runs onCancelClick.
                            IconButton(
                                onCancelClick,
                                secondaryButtonStyle,
                                text = stringResource(id = R.string.text_cancel)
                            )
                        }
                    }
                }
            }
        }
    }
}
