/*
 * Three full-width Material buttons that share a 10 percent rounded shape and 4 dp horizontal, 9
 * dp vertical padding, and differ only in fill, border, elevation and label. Each takes a
 * modifier, a label text and a click callback. The blue button draws its label through
 * ButtonLabel, and the two white buttons draw theirs through ButtonLabel2.
 */
package app.activitysheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import palette.ColorPalette

/**
 * Filled variant that uses the blue_6 color resource as its background and keeps the default
 * button elevation.
 */
@Composable
fun BlueLinkButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit
) {
    Button(
        modifier = modifier.fillMaxWidth(1.0f),
        onClick = { onClick() },
        enabled = true,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.blue_6)
        ),
        // corner size given in percent
        shape = RoundedCornerShape(10),
        contentPadding = PaddingValues(
            start = 4.dp,
            top = 9.dp,
            end = 4.dp,
            bottom = 9.dp
        )
    ) {
        // The value ButtonLabel returns is invoked with the button's RowScope receiver, so the
        // label is laid out inside the button's content row.
        ButtonLabel(text, 0)(this)
    }
}

/**
 * White variant outlined by a 1 dp ColorPalette.BorderColor stroke, with elevation null so no
 * shadow is drawn.
 */
@Composable
fun BorderedButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so press state is not reset
    // each time this button recomposes.
    val interactionSource = remember { MutableInteractionSource() }

    Button(
        modifier = modifier.fillMaxWidth(1.0f),
        onClick = { onClick() },
        enabled = true,
        interactionSource = interactionSource,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        ),
        border = BorderStroke(1.dp, ColorPalette.BorderColor),
        // corner size given in percent
        shape = RoundedCornerShape(10),
        contentPadding = PaddingValues(
            start = 4.dp,
            top = 9.dp,
            end = 4.dp,
            bottom = 9.dp
        )
    ) {

        ButtonLabel2(text)(this)
    }


}

/**
 * Same white, shadowless style as BorderedButton but with no border, so only the label stands out
 * against the white background.
 */
@Composable
fun PlainTextButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit
) {

    // enabled is omitted here, so Material's default of true applies.
    Button(
        modifier = modifier.fillMaxWidth(1.0f),
        onClick = { onClick() },
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        ),
        // corner size given in percent
        shape = RoundedCornerShape(10),
        contentPadding = PaddingValues(
            start = 4.dp,
            top = 9.dp,
            end = 4.dp,
            bottom = 9.dp
        )
    ) {

        ButtonLabel2(text)(this)
    }


}
