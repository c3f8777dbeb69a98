/*
 * Holds one shared composable lambda that calls SaveAddressUseCase.ButtonContent.
 */
package app.compose.singletons

import androidx.compose.runtime.Composable

object ChipLambdas {
    val chipLambda: @Composable () -> Unit = {SaveAddressUseCase.ButtonContent()}
}
