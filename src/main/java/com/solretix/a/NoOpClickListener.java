/*
 * Click listener that does nothing, for views needing no click action.
 */
package com.solretix.a;

import android.view.View;

import core.ClickListener;

public final class NoOpClickListener implements ClickListener {
    @Override
    public final void onClick(View view) {
    }
}
