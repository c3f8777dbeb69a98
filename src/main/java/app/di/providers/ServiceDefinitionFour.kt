/*
 * Koin definition function that builds a new MidtransCardRegisterMapper on each call and ignores
 * the scope and parameters.
 */
package app.di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.MidtransCardRegisterMapper

class ServiceDefinitionFour : Function2<Scope, ParametersHolder, MidtransCardRegisterMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MidtransCardRegisterMapper()
}
