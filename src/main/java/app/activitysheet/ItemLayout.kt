/*
 * Declares the three item layout choices as an enum.
 */
package app.activitysheet

enum class ItemLayout {
    SINGLE, ROW, COLUMN
}
