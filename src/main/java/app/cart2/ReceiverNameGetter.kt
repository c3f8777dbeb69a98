/*
 * Returns model.fullName afresh on each call rather than a copy taken when the getter is built.
 */
package app.cart2

import app.ui.model.AddressUIModel

class ReceiverNameGetter(private val model: AddressUIModel) : () -> String {
    override fun invoke(): String = model.fullName
}
