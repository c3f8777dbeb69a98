/*
 * A named showcase whose Standard object builds its items, selected and hidden lists by
 * reflection. Each getter scans the nested classes of one sealed button type, keeps the
 * subclasses, takes their object instances and drops the rest. The companion runs the same scan
 * over StandardButton itself to list its object subclasses.
 */
package app.ui.buttons

import showcase.ShowcaseBase
import kotlin.reflect.full.isSubclassOf

abstract class StandardButton: ShowcaseBase("Standard Button") {

    object Standard: StandardButton() {
        /**
         * This is recomputed on every read. A nested class that is not an object has a null
         * objectInstance, which filterIsInstance drops.
         */
        override val items: List<ButtonGroup>
            get() = ButtonGroupItem::class.nestedClasses
                .filter { it.isSubclassOf(ButtonGroupItem::class) }
                .map { it.objectInstance }
                .filterIsInstance<ButtonGroupItem>()
                .map { it }

        override val selected: kotlin.collections.ArrayList<ButtonVariant>
            get() = ButtonVariant::class.nestedClasses
                .filter { it.isSubclassOf(ButtonVariant::class) }
                .map { it.objectInstance }
                .filterIsInstance<ButtonVariant>()
                .map { it } as ArrayList<ButtonVariant>

        override val hidden: ArrayList<ButtonColor>
            get() = ButtonColorItem::class.nestedClasses
                .filter { it.isSubclassOf(ButtonColorItem::class) }
                .map { it.objectInstance }
                .filterIsInstance<ButtonColorItem>()
                .map { it } as ArrayList<ButtonColor>
    }

    companion object SubclassFinder {
        // Object instances of the nested StandardButton subclasses
        fun getInstances(): ArrayList<StandardButton> {
            // StandardButton's nested classes are Standard and this companion. isSubclassOf
            // rejects the companion, so the list holds just Standard.
            return StandardButton::class.nestedClasses
                .filter { it.isSubclassOf(StandardButton::class) }
                .map { it.objectInstance }
                .filterIsInstance<StandardButton>() as ArrayList<StandardButton>
        }
    }
}
