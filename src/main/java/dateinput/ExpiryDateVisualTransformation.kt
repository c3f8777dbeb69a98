/*
 * Shows typed MMYY digits with a slash after the month for display only, and maps cursor positions
 * so the field's stored value never contains the slash.
 */
package dateinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a card's expiry typed as MMYY with a slash after the month ("0927" -> "09/27"). */
class ExpiryDateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val shown = if (raw.length > 2) raw.substring(0, 2) + "/" + raw.substring(2) else raw
        val mapping = object : OffsetMapping {
            // Offsets past the month move right by one for the slash: raw offset 3 in "0927"
            // becomes 4 in "09/27".
            override fun originalToTransformed(offset: Int): Int = if (offset > 2 && raw.length > 2) offset + 1 else offset
            // coerceIn keeps the cursor inside the typed text, so shown offset 5 of "09/27" maps
            // back to 4.
            override fun transformedToOriginal(offset: Int): Int = (if (offset > 2 && raw.length > 2) offset - 1 else offset).coerceIn(0, raw.length)
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
