/*
 * Koin definition that builds AccountViewModel2 with no dependencies and ignores both the scope
 * and any passed parameters.
 */
package app.di6

import app.account2.AccountViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel2> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel2 {
        return AccountViewModel2()
    }
}
