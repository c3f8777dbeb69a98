/*
 * Creates the root Koin scope for the given Koin instance, using the "_root_" qualifier as both
 * its qualifier and its id and setting the root flag. During construction it also records that
 * qualifier in a private set.
 */
package app.di.scope

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry
internal constructor(
    _koin: Koin
) {

    companion object {
        val rootScopeId: StringQualifier = StringQualifier(value = "_root_")
    }

    // Holds scope qualifiers; once construction finishes it contains only the root's.
    private val scopes = HashSet<Qualifier>()
    val root = Scope(
        Companion.rootScopeId,
        Companion.rootScopeId.value,
        true,
        _koin
    )

    init {
        scopes.add(element = root.scopeQualifier)
        val map = ConcurrentHashMap<String, Scope>()
        map[root.id] = root
    }
}
