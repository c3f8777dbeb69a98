/*
 * Stores the intent that a CheckoutResult creates for the given context in a shared reference
 * holder. The caller can read that intent after this function has run.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Ref
import checkout.CheckoutResult

class DeliveryIntentSetter(
    val intentHolder: Ref.ObjectRef<Intent>,
    val context: Context,
) : Function1<CheckoutResult, Unit> {
    override fun invoke(it: CheckoutResult) {
        intentHolder.element = it.createIntent(context)
    }
}
