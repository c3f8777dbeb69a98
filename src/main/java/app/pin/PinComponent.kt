/*
 * Exposes one dependency of type a_2 through a component that extends BaseComponent.
 */
package app.pin

import app.di.BaseComponent
import app.util.a_2

interface PinComponent : BaseComponent {
    fun dependency(): a_2
}
