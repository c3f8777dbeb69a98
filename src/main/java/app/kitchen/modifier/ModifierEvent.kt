/*
 * Three argument-free event singletons; a when over them can be exhaustive.
 */
package app.kitchen.modifier

sealed class ModifierEvent {
    object Dismiss : ModifierEvent()
    object Confirm : ModifierEvent()
    object Retry : ModifierEvent()
}
