/*
 * Acts as the callback for a chosen atom and branches on its name. "Button" sets the shared show
 * state to true. "Text Input" starts the atom activity with a TextInputScreen under
 * "category_atom". Any other name does nothing.
 */
package com.fendavel.shop.feature.design.system

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.textinput.TextInputScreen
import com.fendavel.shop.feature.design.system.model.atom.Atom

class AtomSelectionHandler(
    private val showState: MutableState<Boolean>,
    private val activity: DesignSystemActivity,
) : (Atom) -> Unit {

    override fun invoke(atom: Atom) {
        when (atom.name) {
            "Button" -> {
                showState.value = true
            }
            "Text Input" -> {
                val intent = Intent(activity, DesignSystemAtomActivity::class.java)
                intent.putExtra("category_atom", TextInputScreen())
                activity.startActivity(intent)
            }
        }
    }
}
