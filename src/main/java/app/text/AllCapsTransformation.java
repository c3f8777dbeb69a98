/*
 * Shows text uppercased with the locale read from the context's configuration at construction.
 * Later configuration changes apply only if the public locale field is reassigned, and null text
 * maps to null.
 */
package app.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    public AllCapsTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if(charSequence == null) return null;
        return charSequence.toString().toUpperCase(this.locale);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence source, boolean gainFocus, int direction, Rect previouslyFocusedRect) { }
}
