/*
 * Fills the design-system sheet with a selector panel listing every StandardButton instance.
 * Picking one starts the atom activity for that button.
 */
package com.fendavel.shop.feature.design.system

import android.content.Intent
import androidx.compose.runtime.Composable
import app.picker.SelectorPanel
import app.ui.buttons.StandardButton
import kotlinx.collections.immutable.toImmutableList

class DesignSystemBodyContent(
    private val activity: DesignSystemActivity,
) : @Composable (() -> Unit) -> Unit {

    @Composable
    override fun invoke(onDismiss: () -> Unit) {
        with(activity) {
            SelectorPanel(buttons = StandardButton.getInstances().toImmutableList()) {
                // The chosen instance goes under "category_atom", the key DesignSystemAtomActivity
                // reads back.
                val i = Intent(activity, DesignSystemAtomActivity::class.java)
                i.putExtra("category_atom", it)
                startActivity(i)
            }
        }
    }
}
