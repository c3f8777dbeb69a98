/*
 * Koin definition function that builds a new GoPayLinkingMapper on each call and ignores the scope
 * and parameters.
 */
package app.di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.GoPayLinkingMapper

class ServiceDefinitionTwo : Function2<Scope, ParametersHolder, GoPayLinkingMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GoPayLinkingMapper()
}
