/*
 * Describes one form input: its type, label, placeholder, default value, whether it is required
 * and what error message it shows. Its optional validation settings are a regex and minimum and
 * maximum input limits, left empty or null when unset.
 */
package app.ui.model

data class FormField(
    val initialValue: String = "",
    val fieldType: String = "",
    val isRequired: Boolean = false,
    val label: String = "",
    val placeholder: String = "",
    val key: String = "",
    val chips: Chip = Chip(),
    val validationRegex: String = "",
    val validationMinInput: Int? = null,
    val validationMaxInput: Int? = null,
    val showCharacterCounter: Boolean = false,
    val errorMessage: String = "",
) {
    /**
     * Prints under the name Field rather than FormField. It lists all twelve properties in
     * constructor order.
     */
    override fun toString(): String =
        "Field(initialValue=$initialValue, fieldType=$fieldType, isRequired=$isRequired, label=$label, " +
            "placeholder=$placeholder, key=$key, chips=$chips, validationRegex=$validationRegex, " +
            "validationMinInput=$validationMinInput, validationMaxInput=$validationMaxInput, " +
            "showCharacterCounter=$showCharacterCounter, errorMessage=$errorMessage)"
}
