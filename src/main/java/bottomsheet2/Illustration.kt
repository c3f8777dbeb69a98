package bottomsheet2

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.style.TextAlign
import com.fendavel.shop.R

/**
 * Content drawn above the title. textAlign is Center for every subtype and aligns the title and
 * description.
 */
sealed class Illustration {
    // Alignment used for the title and description texts
    val textAlign: TextAlign = TextAlign.Center

    data class GeneralIllustration(@DrawableRes val drawable: Int = R.drawable.refund_illus) :
        Illustration()
}
