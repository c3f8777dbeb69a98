package app.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

import t80.g_2
import t80.m_2
import t80.q_2
import t80.x_2

/** Returns a [Constructor] instance corresponding to the given Kotlin constructor, or `null` if it doesn't exist. */
@Suppress("UNCHECKED_CAST")
val <T> g_2<T>.javaConstructor: Constructor<T>?
    get() = asKCallableImpl()?.caller?.b() as? Constructor<T>

/** Returns a [java.lang.reflect.Field] instance corresponding to the backing field of this property, or `null` if it doesn't exist. */
val m_2<*>.javaField: Field?
    get() = asKPropertyImpl()?.javaField

/** Returns a getter method for this Kotlin property. */
val m_2<*>.javaGetter: Method?
    get() = getter.javaMethod

/** Returns a [java.lang.reflect.Method] instance corresponding to the given Kotlin function, or `null` if it doesn't exist. */
val g_2<*>.javaMethod: Method?
    get() = asKCallableImpl()?.caller?.b() as? Method

/** Uses the type's own Java type, or computes one when it has none. */
val q_2.javaType: Type
    get() = (this as KTypeImpl).javaType ?: x_2.d(this)
