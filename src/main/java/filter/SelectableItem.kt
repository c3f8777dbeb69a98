/*
 * Shared view of chips, input items and sort options: display text and selected flag.
 */
package filter

interface SelectableItem {
    val text: String
    val isSelected: Boolean
}
