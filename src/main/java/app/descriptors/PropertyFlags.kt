/*
 * Extends c_2 with one query: whether a property is late-initialized.
 */
package app.descriptors

import c90.c_2

interface PropertyFlags : c_2 {
    fun isLateInit(): Boolean
}
