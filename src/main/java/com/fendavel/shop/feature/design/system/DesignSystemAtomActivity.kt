/*
 * Shows a single design-system showcase, read from the "category_atom" intent extra, which both
 * design-system launchers fill in. It passes back and click callbacks built around this activity.
 */
package com.fendavel.shop.feature.design.system

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import app.designsystem.atom.DesignSystemAtom
import app.ui.buttons.StandardButton
import showcase.ShowcaseBase

class DesignSystemAtomActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // From API 33 the typed getSerializableExtra is used, and StandardButton.Standard is
            // shown if the extra is missing. Earlier versions use the deprecated untyped call with
            // a cast.
            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "category_atom",
                    ShowcaseBase::class.java
                ) ?: StandardButton.Standard
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("category_atom") as ShowcaseBase
            }

            // Keying remember on the activity creates each callback once per activity instance,
            // not on every recomposition.
            DesignSystemAtom(
                category,
                onBackButton = remember(this) { OnBackButtonReference(this) },
                onClickButton = remember(this) { OnClickButtonReference(this) }
            )
        }
    }
}
