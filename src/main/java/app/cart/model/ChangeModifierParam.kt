/*
 * Carries one cart line's modifier change: ids, quantity, selected modifier ids, PWP flag and
 * modifier attribute.
 */
package app.cart.model

import kitchen.modifier.VelviVelAttribute

data class ChangeModifierParam(
    val cartId: Int = 0,
    val productId: Int = 0,
    val quantity: Int = 0,
    val activeModifier: List<Int> = emptyList(),
    val isPwp : Boolean = false,
    val modifierAttribute : VelviVelAttribute = VelviVelAttribute()
)
