/*
 * Declares the font family that every text style uses and the composition local that hands the
 * typography set to composables.
 */
package theme

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.fendavel.shop.R

/**
 * Typography2 asks only for weight and style combinations listed here, so each of its styles
 * resolves to an exact entry.
 */
val fontFamily = FontFamily(
    listOf(
        Font(R.font.nunitosans_regular, FontWeight.Normal),
        Font(R.font.nunitosans_bold, FontWeight.Bold),
        Font(R.font.nunitosans_extrabold, FontWeight.ExtraBold),
        Font(R.font.nunitosans_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.nunitosans_semibold, FontWeight.SemiBold),
        Font(
            R.font.nunitosans_semibolditalic,
            FontWeight.SemiBold,
            FontStyle.Italic
        ),
        Font(R.font.nunitosans_light, FontWeight.Light)
    )
)

/**
 * Typography2 is an object, so this local can only ever hold that one instance.
 */
@SuppressLint("ComposeCompositionLocalUsage")
val LocalTypography = staticCompositionLocalOf<Typography2> {
    Typography2
}
