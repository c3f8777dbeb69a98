/*
 * Renders the tappable inline label that LocationBottomPanel embeds in its instruction sentence;
 * tapping it sends LocationEvent.OnConfirmClick through OnMyLocationClick.
 */
package app.galdatro.pinpoint

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.feature.galdatro.module.location.LocationEvent
import fonts.appFontFamily
import app.functional2.Colors
import theme.TextSizes

// Clickable "here" label placed inline in the instruction text.
class InstructionTextContent(
    private val onEvent: (LocationEvent) -> Unit
){
    @Composable
    operator fun invoke(it: String) {
        // The label is laid out inside the 35.sp by 17.sp placeholder reserved in
        // LocationBottomPanel, so a longer string or larger font may need that size changed too.
        Text(
            text = stringResource(R.string.here),
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .padding(vertical = 2.dp)
                .clickable(onClick = remember(onEvent) { OnMyLocationClick(onEvent) }),
            color = Colors.linkText,
            fontSize = TextSizes.body,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
