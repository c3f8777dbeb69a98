/*
 * SizeDecider that gives the same fixed flag for every size.
 */
package app.imageloader.core

import coil.size.Size

class ConstantSizeDecider(val fixedValue: Boolean) : SizeDecider {

    override val isAlwaysFixed = fixedValue

    override fun isFixedFor(size: Size) = fixedValue
}
