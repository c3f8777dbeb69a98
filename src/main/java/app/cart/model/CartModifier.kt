/*
 * Carries a cart row's modifier flags and ids, where unset values read as empty or false.
 */
package app.cart.model

data class CartModifier(
    val fmt: String? = "",
    val modifierVariantIds: List<Int>? = emptyList(),
    val allowVariantModifier: Boolean? = false,
    val missingRequiredModifier: Boolean? = false
)
