/*
 * Checks and grants Java reflective access for Kotlin callables by mapping each kind to its
 * underlying Java field, getter, setter, method or constructor through the JavaReflect extensions.
 * Both functions use the same kind dispatch and throw UnsupportedOperationException for any other
 * kind.
 */
package app.reflect

import java.lang.reflect.AccessibleObject

import kotlin.reflect.jvm.internal.asKCallableImpl

import t80.c_2
import t80.g_2
import t80.h
import t80.m_2

/**
 * Returns true only if every Java member that exists is accessible. A member that resolves to null
 * counts as accessible, so a property with no backing field is judged by its getter alone. when
 * picks the first matching branch, so reordering branches can change which members are checked.
 */
fun isAccessible(c: c_2<*>): Boolean = when (c) {
    is h<*> -> (c.javaField?.isAccessible ?: true) &&
            (c.javaGetter?.isAccessible ?: true) &&
            (c.setter.javaMethod?.isAccessible ?: true)
    is m_2<*> -> (c.javaField?.isAccessible ?: true) &&
            (c.javaGetter?.isAccessible ?: true)
    is m_2.b_2<*> -> (c.property.javaField?.isAccessible ?: true) &&
            (c.javaMethod?.isAccessible ?: true)
    is h.a_2<*> -> (c.property.javaField?.isAccessible ?: true) &&
            (c.javaMethod?.isAccessible ?: true)
    is g_2<*> -> (c.javaMethod?.isAccessible ?: true) &&
            (c.asKCallableImpl()?.defaultCaller?.b() as? AccessibleObject)?.isAccessible ?: true &&
            (c.javaConstructor?.isAccessible ?: true)
    else ->
        throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
}

/**
 * Sets isAccessible on each existing member that isAccessible inspects for the same branch. A
 * later isAccessible call on the same callable then returns true, provided no setter throws.
 */
fun makeAccessible(c: c_2<*>) {
    when (c) {
        is h<*> -> {
            c.javaField?.isAccessible = true
            c.javaGetter?.isAccessible = true
            c.setter.javaMethod?.isAccessible = true
        }
        is m_2<*> -> {
            c.javaField?.isAccessible = true
            c.javaGetter?.isAccessible = true
        }
        is m_2.b_2<*> -> {
            c.property.javaField?.isAccessible = true
            c.javaMethod?.isAccessible = true
        }
        is h.a_2<*> -> {
            c.property.javaField?.isAccessible = true
            c.javaMethod?.isAccessible = true
        }
        is g_2<*> -> {
            c.javaMethod?.isAccessible = true
            (c.asKCallableImpl()?.defaultCaller?.b() as? AccessibleObject)?.isAccessible = true
            c.javaConstructor?.isAccessible = true
        }
        else ->
            throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
    }
}
