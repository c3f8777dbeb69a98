/*
 * A category's id, name and isTwentyOne flag, all with defaults.
 */
package app.dlp.ui

data class CategoryItem(
    val categoryId: Int = 0,
    val categoryName: String = "",
    val isTwentyOne: Boolean = false
)
