/*
 * Maps a variant item to its variantId as a string.
 */
package app.pdp.viewmodel

import product.pdp.VariantItem2

object ProductIdMapper : (VariantItem2) -> String
{
    override fun invoke(it: VariantItem2): String
    {
        return it.variantId.toString()
    }
}
