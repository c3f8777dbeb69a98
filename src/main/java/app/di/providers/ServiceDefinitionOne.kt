/*
 * Koin definition function that builds a new DetailCardMapper on each call and ignores the scope
 * and parameters.
 */
package app.di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.DetailCardMapper

class ServiceDefinitionOne : Function2<Scope, ParametersHolder, DetailCardMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DetailCardMapper()
}
