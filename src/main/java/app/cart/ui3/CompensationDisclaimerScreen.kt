/*
 * Draws a disclaimer panel with a white close button above a white card whose top corners are
 * rounded. The card holds an image, a centred title, one text block per body entry and a primary
 * button. The close button and the bottom button both call the same onClose callback, which does
 * nothing by default. The panel shows only what the model holds and keeps no state of its own.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import balance.ui.CloseIconPreview
import button.AppButton
import button.ButtonType
import coil.compose.AsyncImage
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import app.activitysheet.PlainText
import theme.Dimens
import theme.Typography2

/**
 * Showing or hiding the panel is left to the caller: both buttons only report through onClose, and
 * nothing here removes the panel itself.
 */
@Composable
fun CompensationDisclaimer(
    compensationDisclaimerDataModel: CompensationDisclaimerDataModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = EmptyClickAction,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button sits alone in a full-width Row, fixed at 40 by 40 dp with padding. It is
            // drawn outside the white card, on whatever background the caller's modifier gives the
            // outer Column.
            FloatingActionButton(
                onClick = {
                    onClose()
                },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White,
            ) {
                CloseIconPreview()
            }
        }
        // Clipping comes before background so the white fill is drawn inside the clipped shape.
        // Only the top two corners are rounded, and the bottom corners stay square.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = Dimens.sheetCornerRadius,
                        topEnd = Dimens.sheetCornerRadius,
                    ),
                )
                .background(Color.White),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                // The image loads from imageUrl and has a null content description, so
                // accessibility services treat it as decorative. It spans the full width minus 24
                // dp on each side.
                AsyncImage(
                    model = compensationDisclaimerDataModel.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                )
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Column {
                        // align is available here because the title is inside a Column scope. The
                        // title is centred horizontally, below a gap of Dimens.titleTopSpacing.
                        Text(
                            text = compensationDisclaimerDataModel.title,
                            modifier = Modifier
                                .padding(top = Dimens.titleTopSpacing)
                                .align(Alignment.CenterHorizontally),
                            style = Typography2.boldBody1,
                        )

                        // One PlainText is drawn per entry in bodies, in list order, each centred
                        // with its own top spacing. An empty list leaves only the title under the
                        // image.
                        compensationDisclaimerDataModel.bodies.forEach {
                            PlainText(
                                text = it,
                                modifier = Modifier
                                    .padding(top = Dimens.bodyTopSpacing)
                                    .align(Alignment.CenterHorizontally),
                            )
                        }
                    }
                }

                // The button label comes from the btn_delivery_fee string resource. Tapping the
                // button closes the panel just as the top button does.
                Box(modifier = Modifier.padding(top = 21.dp)) {
                    AppButton(
                        onClick = {
                            onClose()
                        },
                        type = ButtonType.Primary.Default,
                        text = stringResource(
                            com.fendavel.shop.R.string.btn_delivery_fee,
                        ),
                    )
                }
            }
        }
    }
}
