/*
 * A Koin definition that ignores scope and parameters and builds a new RefundBottomSheetMapper.
 * RefundModule's single makes that instance shared.
 */
package app.refund.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.refund3.RefundBottomSheetMapper

object RefundBottomSheetMapperFactory : Function2<Scope, ParametersHolder, RefundBottomSheetMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RefundBottomSheetMapper =
        RefundBottomSheetMapper()
}
