/*
 * Enumerates three modes: initial, editing the detail, and information only.
 */
package app.cart.presentation

enum class DetailMode {
    INITIAL,
    EDIT_DETAIL,
    INFORMATION
}
