/*
 * Abstract property delegate holding one value: each write calls beforeChange, stores the new
 * value, then calls afterChange, and both hooks do nothing unless a subclass overrides them.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
    var value: V = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // Read before the hooks run so afterChange gets the value from before this write.
        val oldValue = this.value
        beforeChange(property)
        this.value = value
        afterChange(oldValue, value, property)
    }

    final override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }

    open fun afterChange(oldValue: V, newValue: V, property: KProperty<*>) {}

    open fun beforeChange(property: KProperty<*>) {}
}
