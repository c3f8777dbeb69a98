/*
 * Shows the atoms in an AtomGrid inside a Column and routes clicks to an AtomSelectionHandler
 * built from darkModeState and hostActivity.
 */
package com.fendavel.shop.feature.design.system

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList
import showcase.atoms
import app.picker.AtomGrid

@Composable
fun DesignSystemContent(
    darkModeState: MutableState<Boolean>,
    hostActivity: DesignSystemActivity
) {
    Column {
        // The handler is remembered with both arguments as keys, so it is rebuilt only when one of
        // them changes.
        AtomGrid(
            items = atoms.toImmutableList(),
            onClick = remember(darkModeState, hostActivity) {
                AtomSelectionHandler(
                    showState = darkModeState,
                    activity = hostActivity
                )
            }
        )
    }
}
