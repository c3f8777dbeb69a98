package app.cart.ui3

import androidx.compose.runtime.Composable

/**
 * LoyaltySingletons — empty content lambda.
 */
object LoyaltySingletons {
/**
 * No-op composable; because it is a var, any caller can replace it globally.
 */
var `lambda-1`: @Composable () -> Unit = {}

}
