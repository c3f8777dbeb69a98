/*
 * Groups storage-backed lookup tables keyed by v90 types, most of them mapping to mutable lists of
 * v90.a_2 entries.
 */
package app.index

import protobuf.f_2
import protobuf.h
import v90.b_2
import v90.c_2
import v90.k_2
import v90.m_2
import v90.p_2
import v90.r_2
import v90.t_2

/**
 * intExtension is a plain constructor parameter, not a property, so it is not kept after
 * construction; propertyValue maps to one nullable entry rather than a list.
 */
open class MemberIndex(
    val storageManager: f_2,
    intExtension: h.e_2<k_2, Int>,
    val constructors: h.e_2<c_2, MutableList<v90.a_2>>,
    val functions: h.e_2<b_2, MutableList<v90.a_2>>,
    val properties: h.e_2<v90.h, MutableList<v90.a_2>>,
    val methods: h.e_2<m_2, MutableList<v90.a_2>>,
    val staticMethods: h.e_2<m_2, MutableList<v90.a_2>>,
    val annotations: h.e_2<m_2, MutableList<v90.a_2>>,
    val typeAlias: h.e_2<v90.f_2, MutableList<v90.a_2>>,

    val propertyValue: h.e_2<m_2, v90.a_2.b_2.c_2?>,
    val classNames: h.e_2<t_2, MutableList<v90.a_2>>,
    val enums: h.e_2<p_2, MutableList<v90.a_2>>,
    val packageMethods: h.e_2<r_2, MutableList<v90.a_2>>
)
