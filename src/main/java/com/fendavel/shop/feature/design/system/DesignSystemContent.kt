package com.fendavel.shop.feature.design.system

import app.display.M
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import showcase.AtomCatalog
import app.picker.AtomGrid

@Composable
fun DesignSystemContent(
    darkModeState: MutableState<Boolean>,
    hostActivity: DesignSystemActivity
) {
    Column {
        AtomGrid(
            atoms = AtomCatalog.atoms.M(),
            onAtomSelected = remember(darkModeState, hostActivity) {
                AtomSelectionHandler(
                    darkModeState = darkModeState,
                    hostActivity = hostActivity
                )
            }
        )
    }
}
