/*
 * Supplies a new, unconfigured TextView for each Context it receives.
 */
package app.campaign.ui

import android.content.Context
import android.widget.TextView

private object TextViewFactory : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView = TextView(context)
}
