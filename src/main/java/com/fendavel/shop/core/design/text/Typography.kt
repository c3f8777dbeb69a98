/*
 * A text view that reads a style number and a weight flag from its XML attributes and maps the
 * number to a TypographyStyle. It then lets TypefaceHelper or the caption branch set font, size
 * and color. Every color passed to setTextColor becomes a two-state list: the given color when
 * enabled and the low-emphasis color when disabled. The XML text color is applied after the style,
 * so it replaces any color the style set. For example, a caption with no textColor attribute ends
 * up with the high-emphasis color rather than TypefaceHelper's default.
 */
package com.fendavel.shop.core.design.text

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue

import com.fendavel.shop.R

import typeface.TypefaceHelper

import typography.TypographyStyle

class Typography : androidx.appcompat.widget.AppCompatTextView {
    @SuppressLint("ResourceType")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attribute =
            context.obtainStyledAttributes(attrs, R.styleable.Typography)
        val textColor = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.textColor)
        )
        try {
            // apply typography style
            val typographyStyle = attribute.getInteger(1, 3)
            val fontWeight =
                attribute.getInteger(0, 0)
            // If no TypographyStyle has this value, first throws. The catch below then logs it,
            // and neither the style nor the XML text color is applied.
            TypographyStyle.values().first { typography ->
                typography.value == typographyStyle
            }.let { predValue ->
                applyStyle(predValue, fontWeight == 1)
            }
            // A missing textColor attribute yields TRANSPARENT, which the override below turns
            // into the high-emphasis color.
            setTextColor(textColor.getInt(0, Color.TRANSPARENT))
            textColor.recycle()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        attribute.recycle()
    }

    /**
     * No attributes are read here, so no typography style is applied.
     */
    constructor(context: Context) : super(context, null)

    /**
     * Heading and header styles ignore isBold. Style values without a branch leave the view
     * unchanged.
     */
    fun applyStyle(style: TypographyStyle, isBold: Boolean) {
        when (style) {
            TypographyStyle.H1 -> TypefaceHelper.applyHeading(
                this,
                style = 1
            )

            TypographyStyle.H2 -> TypefaceHelper.applyHeading(
                this,
                style = 2
            )

            TypographyStyle.H3 -> TypefaceHelper.applyHeading(
                this,
                style = 3
            )

            TypographyStyle.PARAGRAPH_LARGE -> TypefaceHelper.applyBody(
                this,
                style = 1,
                isBold = isBold
            )

            TypographyStyle.PARAGRAPH_MEDIUM -> TypefaceHelper.applyBody(
                this,
                style = 2,
                isBold = isBold
            )

            TypographyStyle.PARAGRAPH_SMALL -> TypefaceHelper.applyBody(
                this,
                style = 3,
                isBold = isBold
            )

            TypographyStyle.HEADER_LARGE -> TypefaceHelper.applyHeading(
                this,
                style = 4
            )

            TypographyStyle.HEADER_MEDIUM -> TypefaceHelper.applyHeading(
                this,
                style = 5
            )

            TypographyStyle.HEADER_SMALL -> TypefaceHelper.applyHeading(
                this,
                style = 6
            )

            TypographyStyle.CAPTION -> {
                val font = if (isBold) {
                    TypefaceHelper.loadTypeface(
                        context,
                        "roboto_bold.ttf"
                    )
                } else {
                    TypefaceHelper.loadTypeface(
                        context,
                        "roboto_regular.ttf"
                    )
                }


                this.setTextColor(
                    TypefaceHelper.defaultColor(
                        context
                    )
                )
                // loadTypeface can return null; in that case the current typeface is kept.
                font?.let { typeface ->
                    this.setTypeface(typeface)
                }

                // Sets the size to 10sp and adds 4px of extra line spacing. The padding change
                // below replaces the vertical padding with 2px and keeps the horizontal padding.
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                this.setLineSpacing(4f, 1f)
                this.setPadding(
                    this.paddingLeft,
                    2,
                    this.paddingRight,
                    2
                )
            }

            else -> {

            }
        }
    }

    fun setBold(selectedText: String) {
        // Building from the current text keeps spans it already has, so calling setBold and then
        // setItalic on the same words gives bold italic. Only the first occurrence is styled: for
        // "Total: 20" and "20" the span covers 7 to 9. If the substring is absent, indexOf returns
        // -1 and setSpan throws.
        val spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            text.indexOf(selectedText),
            text.indexOf(selectedText) + selectedText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        text = spannable
    }

    fun setItalic(selectedText: String) {
        val spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.ITALIC),
            text.indexOf(selectedText),
            text.indexOf(selectedText) + selectedText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        text = spannable
    }

    /**
     * Color.TRANSPARENT means that the high-emphasis color is used.
     */
    override fun setTextColor(color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            if (color == Color.TRANSPARENT) {
                androidx.core.content.ContextCompat.getColor(context, R.color.color_high_emphasis)
            } else {
                color
            },
            androidx.core.content.ContextCompat.getColor(context, R.color.color_low_emphasis)
        )

        setTextColor(ColorStateList(states, colors))
    }
}
