/*
 * A Koin definition that ignores its inputs and builds a new RefundMapper, which RefundModule
 * registers as a single.
 */
package app.refund.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.refund3.RefundMapper

object RefundMapperFactory : Function2<Scope, ParametersHolder, RefundMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RefundMapper =
        RefundMapper()
}
