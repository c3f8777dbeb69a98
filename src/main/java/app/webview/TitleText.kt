/*
 * Shows a screen title in bold 16sp text, using the bundled bold font and the grey_8 color
 * resource.
 */
package app.webview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.fendavel.shop.R

@ExperimentalMaterialApi
@Composable
fun TitleText(title: String) {
    // fillMaxWidth followed by wrapContentSize(CenterStart) puts the text at the start edge of the
    // full width, centered vertically. textAlign Center only centers lines inside the text's own
    // bounds, which is visible only when the title wraps.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.CenterStart),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = colorResource(R.color.grey_8),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            fontFamily = FontFamily(
                androidx.compose.ui.text.font.Font(R.font.nunitosans_bold, FontWeight.Bold)
            )
        ),
    )
}
