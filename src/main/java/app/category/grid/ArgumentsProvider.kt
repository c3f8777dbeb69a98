/*
 * Supplies the same Bundle instance it was constructed with on every call.
 */
package app.category.grid

import android.os.Bundle

class ArgumentsProvider(
    private val bundle: Bundle
) : () -> Bundle {
    override fun invoke(): Bundle = bundle
}
