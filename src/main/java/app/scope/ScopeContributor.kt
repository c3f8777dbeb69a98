/*
 * Declares the hooks a scope contributor supplies for a class or container. These are name lists
 * for functions, variables and nested classes, and in-place collection of classifier names,
 * functions and properties into a caller-given list. The last hook records lookups. COMPOSITE is
 * one shared CompositeScopeContributor instance.
 */
package app.scope

import app.context.ScopeContext
import app.descriptor.ClassDescriptor
import app.descriptors.ContainerDescriptor
import app.lookup.LookupLocation
import app.name.Name

interface ScopeContributor {
    fun collectClassifierNames(receiver: ScopeContext, thisDescriptor: ClassDescriptor, result: ArrayList<Name>?)
    fun getFunctionNames(receiver: ScopeContext, thisDescriptor: ClassDescriptor): ArrayList<Name>
    fun getVariableNames(receiver: ScopeContext, thisDescriptor: ClassDescriptor): ArrayList<Name>
    fun getNestedClassNames(receiver: ScopeContext, thisDescriptor: ContainerDescriptor): ArrayList<Name>
    fun recordLookup(receiver: ScopeContext, thisDescriptor: ClassDescriptor, name: Name, location: LookupLocation?)

    fun collectFunctions(
        receiver: ScopeContext,
        thisDescriptor: ContainerDescriptor,
        name: Name,
        result: ArrayList<Any?>?
    )

    fun collectProperties(
        receiver: ScopeContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any?>?
    )

    companion object {
        val COMPOSITE = CompositeScopeContributor()
    }

}
