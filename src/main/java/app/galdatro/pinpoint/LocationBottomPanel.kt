/*
 * Draws a bottom panel with the address and a search icon, a divider, then an instruction sentence
 * with a tappable inline label beside a button that confirms the address. Each of the three taps
 * becomes a LocationEvent through a small callable class passed to onEvent. The panel keeps no
 * state of its own and reads only address and onEvent.
 */
package app.galdatro.pinpoint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppButton
import button.ButtonStyle
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.location.LocationEvent
import fonts.appFontFamily
import palette.dividerColor
import app.functional2.Colors
import theme.TextSizes

/**
 * address supplies the shown text and is also captured by the edit and use handlers, so both send
 * the same object that is displayed.
 */
@Composable
fun LocationBottomPanel(
    address: CustomerAddressDataModel,
    onEvent: (LocationEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_marker),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // weight(1f) gives the text the width left after both icons, and two lines with
            // Ellipsis cut long addresses instead of growing the panel.
            Text(
                text = address.address,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = Colors.bodyText,
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.clickable(
                    onClick = remember(onEvent, address) { OnEditAddressClick(onEvent, address) }
                ),
                tint = Color.Unspecified
            )
        }

        Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = dividerColor)

        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The "here" placeholder is rendered by InstructionTextContent.
            val instruction = buildAnnotatedString {
                append(stringResource(R.string.make_sure_right_point))
                append(" ")
                // The id "here" must equal the key in inlineContent below for the label to be
                // drawn in this spot.
                appendInlineContent("here")
            }
            val inlineContent = mapOf(
                "here" to InlineTextContent(
                    Placeholder(35.sp, 17.sp, PlaceholderVerticalAlign.TextCenter)
                ) { InstructionTextContent(onEvent)(it) }
            )
            // This text and the button both use weight(1f), so the row splits its width evenly
            // between them.
            Text(
                text = instruction,
                modifier = Modifier.weight(1f),
                color = Colors.bodyText,
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                inlineContent = inlineContent
            )

            val useLocationText = stringResource(R.string.use_location)
            // Keyed on onEvent and address like the search icon handler, so the button sends the
            // address currently shown.
            val onUse = remember(onEvent, address) { OnUseAddressClick(onEvent, address) }
            // testTag gives the button a fixed id for lookups in Compose UI tests; changing the
            // string changes that id.
            AppButton(
                onUse,
                ButtonStyle.Filled.Primary,
                Modifier
                    .weight(1f)
                    .testTag("btnPakaiLokasiIni"),
                text = useLocationText
            )
        }
    }
}
