/*
 * Moves a text offset to the next or previous grapheme boundary, using a fresh character
 * BreakIterator on each call, so a symbol made of several chars is crossed as one unit.
 */
package app.text

import java.text.BreakIterator

/** Character (grapheme) boundaries of a text. */
object TextOffsets {
    fun following(offset: Int, text: String): Int {
        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        // Clamping keeps BreakIterator from throwing: following(9, "abc") checks 3, gets DONE and
        // returns 3.
        val next = it.following(offset.coerceIn(0, text.length))
        return if (next == BreakIterator.DONE) text.length else next
    }

    fun preceding(offset: Int, text: String): Int {
        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        val previous = it.preceding(offset.coerceIn(0, text.length))
        return if (previous == BreakIterator.DONE) 0 else previous
    }
}
