package util.reflect

import app.util.ArrayUtils
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.nameOf(): String {
    // On a miss the name is computed and stored; concurrent misses may each do this.
    return classNameCache[this] ?: ArrayUtils.javaClassOf(this).name.also {
        classNameCache[this] = it
    }
}
