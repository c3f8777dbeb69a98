package com.fendavel.shop.feature.design.system

import app.display.r_2
import android.content.Intent
import androidx.compose.runtime.Composable
import app.picker.RenderSelector
import app.ui.buttons.StandardButton

class DesignSystemBodyContent(
    private val activity: DesignSystemActivity,
) : @Composable (() -> Unit) -> Unit {

    @Composable
    override fun invoke(onDismiss: () -> Unit) {
        with(activity) {
            RenderSelector(items = r_2.M(StandardButton.getInstances())) {
                val i = Intent(activity, DesignSystemAtomActivity::class.java)
                i.putExtra("category_atom", it)
                startActivity(i)
            }
        }
    }
}
