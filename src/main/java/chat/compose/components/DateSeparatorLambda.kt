/*
 * Holds the arguments of one date separator call so that the composable can be run again with
 * them.
 */
package chat.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.display.ProductVariantMapper
import app.style.DateStyle
import java.util.Date
import kotlin.jvm.internal.Lambda

/** Re-invokes the date composable with the captured arguments when its scope recomposes. */
public class DateSeparatorLambda(
    public val date: Date,
    public val modifier: Modifier,
    public val style: DateStyle,
    public val flags: Int,
    public val changed: Int,
    public val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
      // The changedFlags parameter is unused; the captured changed mask is passed with its lowest
      // bit set, so 4 becomes 5.
      ProductVariantMapper.DateSeparator(
          date,
          modifier,
          style,
          flags,
          composer,
          changed or 1,
          defaults,
      )
    }
}
