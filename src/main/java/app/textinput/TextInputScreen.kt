/*
 * Showcase screen titled "Text Input" with no button groups; its selected and hidden lists are
 * rebuilt by reflection on every access, from the nested objects of the two sealed classes.
 */
package app.textinput

import app.ui.buttons.ButtonGroup
import kotlin.reflect.full.isSubclassOf
import showcase.ShowcaseBase

class TextInputScreen : ShowcaseBase("Text Input") {
    override val items: List<ButtonGroup>
        get() = emptyList()

    /**
     * Nested classes that are not objects have a null objectInstance, which filterIsInstance
     * drops.
     */
    override val selected
        get() =
            TextInputOption::class.nestedClasses.filter { it.isSubclassOf(TextInputOption::class) }
                .map { it.objectInstance }
                .filterIsInstance<TextInputOption>().map { it } as ArrayList<TextInputOption>

    override val hidden
        get() =
            TextInputGroup::class.nestedClasses.filter { it.isSubclassOf(TextInputGroup::class) }
                .map { it.objectInstance }
                .filterIsInstance<TextInputGroup>().map { it } as ArrayList<TextInputGroup>
}
