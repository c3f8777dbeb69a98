/*
 * Extends a_2 by adding b(), which returns a Koin Scope.
 */
package ld0

import org.koin.core.scope.Scope

interface b_2 : a_2 {
    fun b(): Scope
}
