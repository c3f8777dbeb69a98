/*
 * Memoizes each KClass's Java class name in a shared concurrent map, computing it on first lookup.
 */
package util.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.nameOf(): String {
    return classNameCache[this] ?: this.java.name.also {
        classNameCache[this] = it
    }
}
