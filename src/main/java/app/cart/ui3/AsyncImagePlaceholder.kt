/*
 * Wraps EmptyImageSlot's loading progress indicator in one shared composable lambda.
 */
package app.cart.ui3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object AsyncImagePlaceholder {
    val placeholder: ComposableLambda =
        composableLambdaInstance(-754553659, false, EmptyImageSlot)
}
