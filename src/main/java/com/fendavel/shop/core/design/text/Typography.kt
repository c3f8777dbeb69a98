package com.fendavel.shop.core.design.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The design system's text view, for screens built from Android views: a TextView that callers
 * give their text, colour and typeface.
 */
open class Typography @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : TextView(context, attrs, defStyleAttr)
