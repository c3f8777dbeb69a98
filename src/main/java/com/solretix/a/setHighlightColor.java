/*
 * Keeps two static counters, Z0 and a1, which each view operation shifts by a fixed amount modulo
 * 128; a attaches views, while addView only moves the counters.
 */
package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import widgets.ClickHandler;
import widgets.ClickableView;

public class setHighlightColor extends LinearLayout {

    public static int Z0;
    public static int a1 = 1;
    public int Y0 = -1;

    public setHighlightColor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void a(ClickableView item) {
        int i = Z0;
        // (i ^ 59) + ((i & 59) << 1) equals i + 59, so from Z0 = 0 this sets a1 to 59.
        int i1 = (i ^ 59) + ((i & 59) << 1);
        a1 = i1 % 128;
        int i2 = i1 % 2;
        if (item instanceof ClickableView) {
            item.setOnClickListener(new ClickHandler(this, item));
            int i3 = Z0;
            int i4 = i3 & 1;
            int i5 = (i3 ^ 1) | i4;
            // These steps compute Z0 + 1.
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            a1 = i6 % 128;
            int i7 = i6 % 2;
        }
        // super.addView bypasses the override below, so that override's counter update does not
        // run.
        super.addView(item);
        int i15 = a1;
        int i16 = i15 & 73;
        // i17 equals a1 + 73. With a1 = 1, Z0 becomes 74, which is even, so nothing is thrown.
        int i17 = i16 - ~(-(-((i15 ^ 73) | i16))) - 1;
        Z0 = i17 % 128;
        if (i17 % 2 != 0) {
            throw null;
        }
    }

    // Only updates the counters; views are attached through a(...).
    @Override
    public final void addView(View view) {
        int current = a1;
        int i = current | 111;
        int i1 = i << 1;
        int i2 = -((~(current & 111)) & i);
        // i3 equals a1 + 111.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        Z0 = i3 % 128;
        int i4 = i3 % 2;
    }
}
