/*
 * A Koin definition that ignores its scope and parameters and builds a new BrandingContentsMapper.
 * Registered as a single, it runs once.
 */
package app.refund.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.refund3.BrandingContentsMapper

object BrandingContentsMapperFactory : Function2<Scope, ParametersHolder, BrandingContentsMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BrandingContentsMapper =
        BrandingContentsMapper()
}
