/*
 * Exposes a Koin scope that implementers supply for resolving dependencies.
 */
package di.scope

import org.koin.core.scope.Scope

interface ScopeProvider {
    val scope: Scope
}
