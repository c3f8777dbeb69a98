package app.routing

/** A text target that a PIN screen style is applied to over a character range. */
interface CloseResultFunction {
    fun bind(style: PinScreenContent.Style, start: Int, end: Int)
}

/** The PIN screen's content; [Style] is the text style its digits are drawn with. */
class PinScreenContent {
    class Style(val textSizeSp: Float = 24f, val bold: Boolean = true)
}
