/*
 * Models one option of a selectable list that can nest child options, exposing text and selection
 * through methods.
 */
package app.product.ui

data class SelectableOption(
    private val text: String? = null,
    val count: Int? = null,
    val limit: Int? = null,
    val hint: String? = null,
    val enabled: Boolean? = null,
    val children: List<SelectableOption>? = null,
    private val selected: Boolean = false,
) {

    /**
     * Null text reads as an empty string.
     */
    fun getText(): String {
        return text.orEmpty()
    }

    override fun toString(): String {
        return text.orEmpty()
    }

    fun isSelected(): Boolean {
        return selected
    }
}
