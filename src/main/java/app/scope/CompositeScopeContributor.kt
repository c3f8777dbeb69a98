/*
 * Fans each ScopeContributor call out to a list of delegate contributors and merges what they
 * produce. Name queries build a fresh ArrayList and append each delegate's names in list order,
 * keeping duplicates. Collect and record calls hand the caller's own result list or lookup
 * location to every delegate in turn, so the delegates fill that list in place.
 */
package app.scope

import app.context.ScopeContext
import app.descriptor.ClassDescriptor
import app.descriptors.ContainerDescriptor
import app.lookup.LookupLocation
import app.name.Name

class CompositeScopeContributor : ScopeContributor {
    /**
     * Set to an empty list at construction and never reassigned, so each name query returns a new
     * empty list and each collect or record call leaves its arguments untouched.
     */
    private val delegates: List<ScopeContributor> = emptyList()
    override fun getFunctionNames(receiver: ScopeContext, thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = arrayListOf<Name>()
        for (contributor in delegates) {
            // Example: delegates returning [a, b] and [b] give [a, b, b].
            result.addAll(contributor.getFunctionNames(receiver, thisDescriptor))
        }
        return result
    }


    override fun getVariableNames(receiver: ScopeContext, thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = arrayListOf<Name>()
        for (contributor in delegates) {
            result.addAll(contributor.getVariableNames(receiver, thisDescriptor))
        }
        return result
    }

    override fun collectClassifierNames(
        receiver: ScopeContext,
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Name>?
    ) {
        for (contributor in delegates) {
            // A null result list is passed on unchanged, and each delegate decides how to handle
            // it.
            contributor.collectClassifierNames(receiver, thisDescriptor, result)
        }
    }

    override fun collectFunctions(
        receiver: ScopeContext,
        thisDescriptor: ContainerDescriptor,
        name: Name,
        result: ArrayList<Any?>?
    ) {
        for (contributor in delegates) {
            contributor.collectFunctions(receiver, thisDescriptor, name, result)
        }
    }

    override fun getNestedClassNames(receiver: ScopeContext, thisDescriptor: ContainerDescriptor): ArrayList<Name> {
        val result = arrayListOf<Name>()
        for (contributor in delegates) {
            result.addAll(contributor.getNestedClassNames(receiver, thisDescriptor))
        }
        return result
    }



    override fun recordLookup(
        receiver: ScopeContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        location: LookupLocation?
    ) {
        for (contributor in delegates) {
            contributor.recordLookup(receiver, thisDescriptor, name, location)
        }
    }

    override fun collectProperties(
        receiver: ScopeContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any?>?
    ) {
        for (contributor in delegates) {
            contributor.collectProperties(receiver, thisDescriptor, name, result)
        }
    }
}
