/*
 * Koin definition function that builds a new GoPayUnlinkMapper on each call and ignores the scope
 * and parameters.
 */
package app.di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.GoPayUnlinkMapper

class ServiceDefinitionThree : Function2<Scope, ParametersHolder, GoPayUnlinkMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GoPayUnlinkMapper()
}
