/*
 * Maps string keys to bean factories inside one registry, which is identified by a random scopeId.
 * register derives each key from a definition's class, qualifier and scope, and stores the factory
 * with override turned off.
 */
package app.di.registry

import definitions.BeanDefinition
import errors.logFactoryOverrideError
import instances.BeanFactory
import instances.BeanInstance
import keys.buildQualifierKey
import qualifiers.QualifierEntry
import java.util.UUID

class DependencyRegistry(
    val defaultAllowOverride: Boolean = false,
) {
    val scopeId = UUID.randomUUID().toString()

    val factories = hashMapOf<String, BeanFactory<*>>()
    val qualifiers = hashSetOf<QualifierEntry>()
    var createdInstances = hashSetOf<BeanInstance<*>>()
    val rootDefinitions = arrayListOf<BeanDefinition<*>>()

    /**
     * Stores the factory under mapping; when allowOverride is true, an existing entry is replaced
     * without any check.
     */
    fun saveMapping(mapping: String, factory: BeanFactory<*>, allowOverride: Boolean) {
        if (!allowOverride && factories.containsKey(mapping)) {
            // Does not return: a taken mapping is never replaced here
            logFactoryOverrideError(factory, mapping)
        }
        factories[mapping] = factory
    }

    /**
     * scopeId is a fresh UUID for each instance, so equality and hashCode, which use only scopeId,
     * match identity in practice.
     */
    override fun equals(other: Any?)= this === other || (other is DependencyRegistry
            && scopeId == other.scopeId)

    override fun hashCode() = scopeId.hashCode()

    fun register(factory: BeanFactory<*>) {
        val def = factory.beanDefinition
        val key  = buildQualifierKey(def.clazz, def.qualifier, def.scope)
        saveMapping(key, factory, false)
    }
}
