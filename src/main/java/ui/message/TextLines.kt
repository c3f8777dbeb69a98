/*
 * Caps the MessageBar title at one line or two.
 */
package ui.message

enum class TextLines {
    SINGLE_LINE, TWO_LINE
}
