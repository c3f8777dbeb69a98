/*
 * Holds a lazy-list builder that adds four items, each rendering the same PrimaryButtonPreview
 * row, which ComponentListPreview passes to its LazyColumn.
 */
package app.designsystem.atom

import androidx.compose.foundation.lazy.LazyListScope

internal object ComponentListContent {
    val INSTANCE_CONTENT: LazyListScope.() -> Unit = {
        item {
            PrimaryButtonPreview()
        }
        item {
            PrimaryButtonPreview()
        }
        item {
            PrimaryButtonPreview()
        }
        item {
            PrimaryButtonPreview()
        }
    }
}
