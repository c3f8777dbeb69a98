package app.cart.ui3

import androidx.compose.runtime.Composable

/**
 * ContentSingletons — empty content lambda.
 */
object ContentSingletons {
/**
 * No-op composable; because it is a var, any caller can replace it globally.
 */
var `lambda-2`: @Composable () -> Unit = {}

}
