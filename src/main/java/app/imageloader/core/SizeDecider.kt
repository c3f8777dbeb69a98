/*
 * Contract that answers a fixed flag overall and for a given Size.
 */
package app.imageloader.core

import coil.size.Size

interface SizeDecider {
    val isAlwaysFixed: Boolean
    fun isFixedFor(size: Size): Boolean
}
