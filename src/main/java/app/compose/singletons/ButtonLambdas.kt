/*
 * Shared composable lambdas. Both call the same SaveAddressUseCase.ButtonContent.
 */
package app.compose.singletons

import androidx.compose.runtime.Composable

object ButtonLambdas {

    val buttonLambda: @Composable () -> Unit = {SaveAddressUseCase.ButtonContent()}
    val textLambda: @Composable () -> Unit = {SaveAddressUseCase.ButtonContent()}

}
