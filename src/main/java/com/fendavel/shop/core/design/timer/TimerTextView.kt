package com.fendavel.shop.core.design.timer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import typeface.TypefaceHelper
import typography.TextStyle

/** One digit group (hours, minutes or seconds) of a countdown timer. */
class TimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setType(style: TextStyle) {
        TypefaceHelper.applyBody(this, style.bodyLevel, isBold = true)
    }

    /** Text size in sp. */
    fun setTextSizeCustom(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }
}
