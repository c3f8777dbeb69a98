/*
 * Abstract TextPayload requiring subclasses to supply button groups, selected and hidden lists.
 */
package showcase

import app.ui.buttons.ButtonGroup
import common.model.TextPayload

abstract class ShowcaseBase (text: String) : TextPayload(text){
    abstract val items: List<ButtonGroup>
    abstract val selected: ArrayList<*>
    abstract val hidden: ArrayList<*>
}
