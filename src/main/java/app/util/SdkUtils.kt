/*
 * Gathers unrelated helpers in one class: a loyalty-screen Intent factory, empty or
 * always-throwing interface overrides, and card padding code where setMaxElevation writes three
 * fields on the background and then always calls updatePadding. The companion holds bit-packing
 * helpers, styleable attribute arrays, argument checks and loggers gated by the shared
 * debugLogging flag. Remember-style helpers build on one chain: createMutableState, then
 * rememberMutableState, then rememberState or rememberDerivedState. Dispatchers are built once per
 * database and cached in its map database.k. deleteRecursively and getDefaultTransactionState
 * stand on their own.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.fendavel.shop.R
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import intent.launch.LaunchIntentProvider
import java.io.FileNotFoundException
import java.io.IOException
import app.coroutines.e1_2
import app.coroutines.s0_2
import app.functional2.c1_2
import u0.c3_2
import u0.d3_2
import u0.e3_2
import u0.g3_2
import u0.h3_2
import u0.i3_2
import u0.m3_2
import u0.p0_2
import u0.p1_2
import u0.r0_2
import u0.w0_2
import y1.x0_2

/**
 * Has no instance fields, so every instance behaves the same. Its overrides either do nothing,
 * always throw, or compute a result purely from their arguments, and the card padding methods
 * change only the delegate passed in.
 */
class SdkUtils() :
    LaunchIntentProvider,
    na0.u_2,
    v30.h,
    za0.b_2.b_3<b90.e_2>,
    qa0.k_2,
    wr.m_2,
    y2.a0_2 {

    constructor(source: o60.a_2) : this()

    //region Loyalty
    override fun createIntent(
        context: Context,
        isSuper: Boolean?
    ): Intent =
        Intent(context, LoyaltyActivity::class.java)
            .putExtra("is_super", isSuper)
    //endregion

    override fun lock() = Unit
    /**
     * lock and unlock both return Unit without touching any state, so the order or pairing of
     * these calls has no effect here.
     */
    override fun unlock() = Unit

    /**
     * e and a are empty in the same way.
     */
    override fun e() = Unit
    override fun a() = Unit

    /**
     * Always throws IllegalStateException. The message embeds descriptor.name and the list's
     * toString, so the unresolved entries appear in the failure text.
     */
    override fun c(
        descriptor: e90.b_2,
        list: ArrayList<*>
    ) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $list")
    }

    /**
     * The result depends only on anchorBounds.b and popupContentSize. It passes 0 and
     * anchorBounds.b minus w2.j_2.b(popupContentSize) to a1.b_2.r.
     */
    override fun d(
        anchorBounds: w2.i_2,
        windowSize: Long,
        layoutDirection: w2.l_2,
        popupContentSize: Long
    ): Long {
        return a1.b_2.r(0, anchorBounds.b - w2.j_2.b(popupContentSize))
    }

    /**
     * Always throws, so no visibility value is ever returned from here.
     */
    override fun f(descriptor: b90.b_2) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun g(
        current: b90.e_2
    ): Iterable<b90.e_2> {
        // Nothing is cached. Each call takes the supertypes from current.h() again, maps them
        // through z70.y_2.J1 and ab0.v_2.w1 with o90.v_2.X, and returns the result wrapped by
        // ab0.q_2.
        val supertypes: Collection<ra0.e0_2> = current.h().supertypes
        return ab0.q_2(ab0.v_2.w1(z70.y_2.J1(supertypes), o90.v_2.X))
    }

    /**
     * Stores maxElevation in the background together with the card's current useCompatPadding and
     * preventCornerOverlap. It rebuilds the background only when one of those three differs from
     * the stored value, and recomputes padding on every call.
     */
    fun setMaxElevation(cardViewDelegate: t.a_2, maxElevation: Float) {
        // Both casts throw ClassCastException if the delegate or its background is of another
        // type, so callers must pass the card's own delegate.
        val delegate = cardViewDelegate as CardView.a
        val background = delegate.a as t.b_2
        val useCompatPadding = delegate.`this$0`.useCompatPadding
        val preventCornerOverlap = delegate.`this$0`.preventCornerOverlap
        // Example: calling again with the same elevation and flags skips background.c(null) and
        // invalidateSelf, so no redraw happens. Toggling only useCompatPadding still runs both.
        if (maxElevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = maxElevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            // background.c(null) runs after all three fields are written, so it sees the new
            // values; invalidateSelf then requests a redraw of the drawable.
            background.c(null)
            background.invalidateSelf()
        }
        // This call sits outside the if, so the padding follows the card flags even when the
        // background was left as it was.
        updatePadding(delegate)
    }

    /**
     * Derives the content padding from the background's e field, which setMaxElevation fills with
     * maxElevation, and from its a field.
     */
    fun updatePadding(cardViewDelegate: t.a_2) {
        val delegate = cardViewDelegate as CardView.a
        // Without compat padding, the delegate gets zero on all four sides and the background is
        // never read.
        if (!delegate.`this$0`.useCompatPadding) {
            delegate.a(0, 0, 0, 0)
            return
        }
        val background = delegate.a as t.b_2
        val elevation = background.e
        val radius = background.a
        // When corner overlap is prevented, the horizontal padding adds the radius scaled by (1 -
        // t.c_2.a) on top of the elevation; otherwise it is the elevation alone.
        val horizontalPadding: Float = if (delegate.`this$0`.preventCornerOverlap) {
            ((1.0 - t.c_2.a) * radius + elevation).toFloat()
        } else {
            elevation
        }
        // Rounding up with ceil means fractional padding never shrinks. Example: an elevation of
        // 3.2 with preventCornerOverlap false gives a horizontal padding of 4.
        val horizontal = Math.ceil(horizontalPadding.toDouble()).toInt()
        // The vertical padding comes from t.c_2.a with the elevation, the radius and the overlap
        // flag, and is also rounded up.
        val vertical = Math.ceil(t.c_2.a(elevation, radius, delegate.`this$0`.preventCornerOverlap).toDouble()).toInt()
        delegate.a(horizontal, vertical, horizontal, vertical)
    }

    companion object {

        /**
         * These are three separate objects. Since the class holds no instance state, any one of
         * them works in place of another.
         */
        @JvmField
        val INSTANCE = SdkUtils()

        @JvmField
        val SHARED_INSTANCE = SdkUtils()

        @JvmField
        val DEFAULT_INSTANCE = SdkUtils()

        // Regroups the 3-bit change flags of a packed composition state.
        @JvmStatic
        fun updateChangedFlags(n: Int): Int {
            // The masks split every 3-bit group. 0x12492492 picks the middle bit of each group,
            // 0x24924924 picks the top bit, and 0xc9249249 keeps each bottom bit and passes bits
            // 30 and 31 through unchanged.
            val lowBits = 0x12492492 and n
            val highBits = 0x24924924 and n
            // Within each group, the new middle bit is middle OR top, the new top bit is middle
            // AND top, and the bottom bit is kept. Example: n = 4 (group 0b100) gives 2, n = 6
            // (0b110) stays 6, and n = 32 (0b100 in the second group) gives 16.
            return n and 0xc9249249.toInt() or (highBits shr 1 or lowBits) or (lowBits shl 1 and highBits)
        }

        @JvmField
        val NO_OWNER = ix.o_2("NO_OWNER", 4)

        /**
         * Builds the dispatcher from database.b only on the first call and caches it in database.k
         * under the key QueryDispatcher. Later calls return that same object instead of wrapping
         * the executor again.
         */
        @JvmStatic
        fun createQueryDispatcher(database: j5.s): jb0.c0_2 {
            val backingFieldMap = database.k
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                val executor = database.b
                if (executor is s0_2) {
                    val wrapped: s0_2 = executor
                }
                dispatcher = e1_2(executor)
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            // The unchecked cast throws if a value of another type was already stored under the
            // same key.
            return dispatcher as jb0.c0_2
        }

        @JvmStatic
        fun createTransactionDispatcher(database: j5.s): jb0.c0_2 {
            val backingFieldMap = database.k
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                val executor = database.c
                if ((executor as Any) is s0_2) {
                    val wrapped: s0_2 = executor as s0_2
                }
                dispatcher = e1_2(executor)
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as jb0.c0_2
        }

        /**
         * When an array like this is passed to obtainStyledAttributes, each attribute's value
         * lands in the TypedArray at its position here. Inserting or reordering entries therefore
         * shifts every index read from it.
         */
        @JvmField
        val VECTOR_DRAWABLE_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha,
                android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight
            )

        /**
         * Readers index this array by position as well: name sits at 0 and translateY at 7.
         */
        @JvmField
        val GROUP_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY,
                android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
            )

        /**
         * Mixes attributes from two R classes. Positions still follow the listed order, whatever
         * class each entry comes from.
         */
        @JvmField
        val APP_BAR_LAYOUT_ATTRS: IntArray =
            intArrayOf(R.attr.layout_scrollEffect, com.xendit.R.attr.layout_scrollFlags, com.xendit.R.attr.layout_scrollInterpolator)

        /**
         * Holds fourteen entries, with pathData at index 2 and fillType at 13.
         */
        @JvmField
        val PATH_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth,
                android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha,
                android.R.attr.fillType
            )

        /**
         * pathData sits at index 1 here but at 2 in PATH_ATTRS, so index constants cannot be
         * shared between the two arrays.
         */
        @JvmField
        val CLIP_PATH_ATTRS: IntArray =
            intArrayOf(android.R.attr.name, android.R.attr.pathData)

        @JvmField
        val BADGE_ATTRS: IntArray =
            intArrayOf(
                R.attr.backgroundColor, R.attr.badgeGravity, R.attr.badgeHeight, R.attr.badgeRadius, R.attr.badgeShapeAppearance,
                R.attr.badgeShapeAppearanceOverlay, R.attr.badgeTextAppearance, R.attr.badgeTextColor, R.attr.badgeWidePadding,
                R.attr.badgeWidth, R.attr.badgeWithTextHeight, R.attr.badgeWithTextRadius, R.attr.badgeWithTextShapeAppearance,
                R.attr.badgeWithTextShapeAppearanceOverlay, R.attr.badgeWithTextWidth, R.attr.horizontalOffset, R.attr.horizontalOffsetWithText,
                R.attr.maxCharacterCount, R.attr.number, R.attr.offsetAlignmentMode, R.attr.verticalOffset, R.attr.verticalOffsetWithText
            )

        @JvmField
        val BOTTOM_SHEET_BEHAVIOR_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.xendit.R.attr.backgroundTint,
                R.attr.behavior_draggable, R.attr.behavior_expandedOffset, com.xendit.R.attr.behavior_fitToContents,
                R.attr.behavior_halfExpandedRatio, com.xendit.R.attr.behavior_hideable, com.xendit.R.attr.behavior_peekHeight,
                R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold, com.xendit.R.attr.behavior_skipCollapsed,
                R.attr.gestureInsetBottomIgnored, R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets,
                R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets, R.attr.paddingLeftSystemWindowInsets,
                R.attr.paddingRightSystemWindowInsets, R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay,
                R.attr.shouldRemoveExpandedCorners
            )

        @JvmField
        val CARD_VIEW_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.minWidth, android.R.attr.minHeight, com.xendit.R.attr.cardBackgroundColor, com.xendit.R.attr.cardCornerRadius,
                com.xendit.R.attr.cardElevation, com.xendit.R.attr.cardMaxElevation, com.xendit.R.attr.cardPreventCornerOverlap,
                com.xendit.R.attr.cardUseCompatPadding, com.xendit.R.attr.contentPadding, com.xendit.R.attr.contentPaddingBottom,
                com.xendit.R.attr.contentPaddingLeft, com.xendit.R.attr.contentPaddingRight, com.xendit.R.attr.contentPaddingTop
            )

        @JvmField
        val CHIP_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text,
                android.R.attr.checkable, com.xendit.R.attr.checkedIcon, com.xendit.R.attr.checkedIconEnabled, R.attr.checkedIconTint,
                com.xendit.R.attr.checkedIconVisible, com.xendit.R.attr.chipBackgroundColor, com.xendit.R.attr.chipCornerRadius,
                com.xendit.R.attr.chipEndPadding, com.xendit.R.attr.chipIcon, com.xendit.R.attr.chipIconEnabled, com.xendit.R.attr.chipIconSize,
                com.xendit.R.attr.chipIconTint, com.xendit.R.attr.chipIconVisible, com.xendit.R.attr.chipMinHeight, R.attr.chipMinTouchTargetSize,
                com.xendit.R.attr.chipStartPadding, com.xendit.R.attr.chipStrokeColor, com.xendit.R.attr.chipStrokeWidth, R.attr.chipSurfaceColor,
                com.xendit.R.attr.closeIcon, com.xendit.R.attr.closeIconEnabled, com.xendit.R.attr.closeIconEndPadding,
                com.xendit.R.attr.closeIconSize, com.xendit.R.attr.closeIconStartPadding, com.xendit.R.attr.closeIconTint,
                com.xendit.R.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize, com.xendit.R.attr.hideMotionSpec,
                com.xendit.R.attr.iconEndPadding, com.xendit.R.attr.iconStartPadding, com.xendit.R.attr.rippleColor,
                R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, com.xendit.R.attr.showMotionSpec,
                com.xendit.R.attr.textEndPadding, com.xendit.R.attr.textStartPadding
            )

        @JvmField
        val CHIP_GROUP_ATTRS: IntArray =
            intArrayOf(
                com.xendit.R.attr.checkedChip, com.xendit.R.attr.chipSpacing, com.xendit.R.attr.chipSpacingHorizontal,
                com.xendit.R.attr.chipSpacingVertical, R.attr.selectionRequired, com.xendit.R.attr.singleLine, com.xendit.R.attr.singleSelection
            )

        @JvmField
        val CLOCK_FACE_ATTRS: IntArray =
            intArrayOf(R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor)

        @JvmField
        val CLOCK_HAND_ATTRS: IntArray =
            intArrayOf(R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize)

        @JvmField
        val EXTENDED_FAB_BEHAVIOR_ATTRS: IntArray =
            intArrayOf(com.xendit.R.attr.behavior_autoHide, R.attr.behavior_autoShrink)

        @JvmField
        val FAB_BEHAVIOR_ATTRS: IntArray =
            intArrayOf(com.xendit.R.attr.behavior_autoHide)

        @JvmField
        val FLOW_ATTRS: IntArray =
            intArrayOf(com.xendit.R.attr.itemSpacing, com.xendit.R.attr.lineSpacing)

        @JvmField
        val FOREGROUND_ATTRS: IntArray =
            intArrayOf(android.R.attr.foreground, android.R.attr.foregroundGravity, com.xendit.R.attr.foregroundInsidePadding)

        /**
         * Follows the same positional rule: inputType is at index 0 and simpleItems at index 5.
         */
        @JvmField
        val GROUP_CONCAT: IntArray =
            intArrayOf(
                android.R.attr.inputType, android.R.attr.popupElevation, R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor, R.attr.simpleItemSelectedRippleColor,
                R.attr.simpleItems
            )

        @JvmField
        val MATERIAL_BUTTON_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
                android.R.attr.checkable, com.xendit.R.attr.backgroundTint, com.xendit.R.attr.backgroundTintMode, com.xendit.R.attr.cornerRadius,
                com.xendit.R.attr.elevation, com.xendit.R.attr.icon, com.xendit.R.attr.iconGravity, com.xendit.R.attr.iconPadding,
                com.xendit.R.attr.iconSize, com.xendit.R.attr.iconTint, com.xendit.R.attr.iconTintMode, com.xendit.R.attr.rippleColor,
                R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, com.xendit.R.attr.strokeColor, com.xendit.R.attr.strokeWidth,
                R.attr.toggleCheckedStateOnClick
            )

        @JvmField
        val RADIO_GROUP_ATTRS: IntArray =
            intArrayOf(android.R.attr.enabled, R.attr.checkedButton, R.attr.selectionRequired, com.xendit.R.attr.singleSelection)

        @JvmField
        val CALENDAR_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.windowFullscreen, R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor, R.attr.yearSelectedStyle,
                R.attr.yearStyle, R.attr.yearTodayStyle
            )

        @JvmField
        val NAVIGATION_ITEM_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.itemFillColor,
                R.attr.itemShapeAppearance, R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth,
                com.xendit.R.attr.itemTextColor
            )

        @JvmField
        val CHECKABLE_CARD_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.checkable, R.attr.cardForegroundColor, com.xendit.R.attr.checkedIcon, R.attr.checkedIconGravity,
                R.attr.checkedIconMargin, R.attr.checkedIconSize, R.attr.checkedIconTint, com.xendit.R.attr.rippleColor,
                R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.state_dragged, com.xendit.R.attr.strokeColor,
                com.xendit.R.attr.strokeWidth
            )

        @JvmField
        val COMPOUND_BUTTON_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.button, com.xendit.R.attr.buttonCompat, R.attr.buttonIcon, R.attr.buttonIconTint, R.attr.buttonIconTintMode,
                com.xendit.R.attr.buttonTint, R.attr.centerIfNoTextEnabled, R.attr.checkedState, R.attr.errorAccessibilityLabel,
                R.attr.errorShown, R.attr.useMaterialThemeColors
            )

        @JvmField
        val MATERIAL_SWITCH_ATTRS: IntArray =
            intArrayOf(com.xendit.R.attr.buttonTint, R.attr.useMaterialThemeColors)

        @JvmField
        val SHAPE_ATTRS: IntArray =
            intArrayOf(R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay)

        /**
         * lineHeight appears twice, once from each R class, at indexes 1 and 2, and each entry is
         * read separately.
         */
        @JvmField
        val LETTER_SPACING_ATTRS: IntArray =
            intArrayOf(android.R.attr.letterSpacing, android.R.attr.lineHeight, com.xendit.R.attr.lineHeight)

        @JvmField
        val TEXT_APPEARANCE_LINE_ATTRS: IntArray =
            intArrayOf(android.R.attr.textAppearance, android.R.attr.lineHeight, com.xendit.R.attr.lineHeight)

        @JvmField
        val TEXT_SEPARATOR: IntArray =
            intArrayOf(R.attr.logoAdjustViewBounds, R.attr.logoScaleType, R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered)

        @JvmField
        val CIRCLE_ATTRS: IntArray =
            intArrayOf(R.attr.materialCircleRadius)

        @JvmField
        val OVERLAP_ATTRS: IntArray =
            intArrayOf(com.xendit.R.attr.behavior_overlapTop)

        @JvmField
        val SHAPE_CORNER_ATTRS: IntArray =
            intArrayOf(
                R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize,
                R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight
            )

        @JvmField
        val FLOATING_ACTION_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.xendit.R.attr.backgroundTint,
                R.attr.behavior_draggable, R.attr.coplanarSiblingViewId, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
            )

        @JvmField
        val SNACKBAR_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.maxWidth, R.attr.actionTextColorAlpha, R.attr.animationMode, R.attr.backgroundOverlayColorAlpha,
                com.xendit.R.attr.backgroundTint, com.xendit.R.attr.backgroundTintMode, com.xendit.R.attr.elevation,
                com.xendit.R.attr.maxActionInlineWidth, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
            )

        @JvmField
        val TAB_LAYOUT_ATTRS: IntArray =
            intArrayOf(
                com.xendit.R.attr.tabBackground, com.xendit.R.attr.tabContentStart, com.xendit.R.attr.tabGravity, com.xendit.R.attr.tabIconTint,
                com.xendit.R.attr.tabIconTintMode, com.xendit.R.attr.tabIndicator, com.xendit.R.attr.tabIndicatorAnimationDuration,
                R.attr.tabIndicatorAnimationMode, com.xendit.R.attr.tabIndicatorColor, com.xendit.R.attr.tabIndicatorFullWidth,
                com.xendit.R.attr.tabIndicatorGravity, com.xendit.R.attr.tabIndicatorHeight, com.xendit.R.attr.tabInlineLabel,
                com.xendit.R.attr.tabMaxWidth, com.xendit.R.attr.tabMinWidth, com.xendit.R.attr.tabMode, com.xendit.R.attr.tabPadding,
                com.xendit.R.attr.tabPaddingBottom, com.xendit.R.attr.tabPaddingEnd, com.xendit.R.attr.tabPaddingStart,
                com.xendit.R.attr.tabPaddingTop, com.xendit.R.attr.tabRippleColor, R.attr.tabSelectedTextAppearance,
                com.xendit.R.attr.tabSelectedTextColor, com.xendit.R.attr.tabTextAppearance, com.xendit.R.attr.tabTextColor,
                com.xendit.R.attr.tabUnboundedRipple
            )

        @JvmField
        val TEXT_APPEARANCE_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
                android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.xendit.R.attr.fontFamily,
                com.xendit.R.attr.fontVariationSettings, com.xendit.R.attr.textAllCaps, com.xendit.R.attr.textLocale
            )

        @JvmField
        val TEXT_INPUT_FOCUS_ATTRS: IntArray =
            intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)

        /**
         * With this many entries, appending at the end is the only change that leaves every
         * existing index intact.
         */
        @JvmField
        val TEXT_INPUT_LAYOUT_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
                com.xendit.R.attr.boxBackgroundColor, com.xendit.R.attr.boxBackgroundMode, com.xendit.R.attr.boxCollapsedPaddingTop,
                com.xendit.R.attr.boxCornerRadiusBottomEnd, com.xendit.R.attr.boxCornerRadiusBottomStart, com.xendit.R.attr.boxCornerRadiusTopEnd,
                com.xendit.R.attr.boxCornerRadiusTopStart, com.xendit.R.attr.boxStrokeColor, R.attr.boxStrokeErrorColor,
                com.xendit.R.attr.boxStrokeWidth, R.attr.boxStrokeWidthFocused, com.xendit.R.attr.counterEnabled,
                com.xendit.R.attr.counterMaxLength, com.xendit.R.attr.counterOverflowTextAppearance, R.attr.counterOverflowTextColor,
                com.xendit.R.attr.counterTextAppearance, R.attr.counterTextColor,
                R.attr.endIconCheckable, R.attr.endIconContentDescription, R.attr.endIconDrawable, R.attr.endIconMinSize, R.attr.endIconMode, R.attr.endIconScaleType, R.attr.endIconTint, R.attr.endIconTintMode,
                R.attr.errorAccessibilityLiveRegion, R.attr.errorContentDescription, com.xendit.R.attr.errorEnabled, R.attr.errorIconDrawable,
                R.attr.errorIconTint, R.attr.errorIconTintMode, com.xendit.R.attr.errorTextAppearance, R.attr.errorTextColor,
                R.attr.expandedHintEnabled, com.xendit.R.attr.helperText, com.xendit.R.attr.helperTextEnabled,
                com.xendit.R.attr.helperTextTextAppearance, R.attr.helperTextTextColor, com.xendit.R.attr.hintAnimationEnabled,
                com.xendit.R.attr.hintEnabled, com.xendit.R.attr.hintTextAppearance, R.attr.hintTextColor,
                com.xendit.R.attr.passwordToggleContentDescription, com.xendit.R.attr.passwordToggleDrawable,
                com.xendit.R.attr.passwordToggleEnabled, com.xendit.R.attr.passwordToggleTint, com.xendit.R.attr.passwordToggleTintMode,
                R.attr.placeholderText, R.attr.placeholderTextAppearance,
                R.attr.placeholderTextColor, R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable, R.attr.startIconContentDescription,
                R.attr.startIconDrawable, R.attr.startIconMinSize, R.attr.startIconScaleType, R.attr.startIconTint, R.attr.startIconTintMode, R.attr.suffixText, R.attr.suffixTextAppearance, R.attr.suffixTextColor
            )

        @JvmField
        val TEXT_APPEARANCE_THEME_ATTRS: IntArray =
            intArrayOf(android.R.attr.textAppearance, com.xendit.R.attr.enforceMaterialTheme, com.xendit.R.attr.enforceTextAppearance)

        /**
         * A single switch shared by the whole companion. logVerbose, logWarning and
         * logDebugIfEnabled read it, while logInfo and logError ignore it.
         */
        @JvmField
        var debugLogging = false

        @JvmStatic
        fun logInfo(message: String) {
            // Info and error messages are written whenever they are non-empty, whatever
            // debugLogging says. An empty message is dropped silently.
            if (message.isNotEmpty()) {
                Log.i("BranchSDK", message)
            }
        }

        @JvmStatic
        fun logError(
            message: String,
            e: Exception
        ) {
            // The exception goes to Log.e, so its stack trace is logged with the message. An empty
            // message drops the exception as well.
            if (message.isNotEmpty()) {
                Log.e("BranchSDK", message, e)
            }
        }

        @JvmStatic
        fun logVerbose(
            message: String
        ) {
            // Verbose output needs both debugLogging and a non-empty message, and both warning and
            // debug output below apply the same pair of conditions.
            if (debugLogging && message.isNotEmpty()) {
                Log.v("BranchSDK", message)
            }
        }

        @JvmStatic
        fun logWarning(message: String) {
            if (debugLogging && message.isNotEmpty()) {
                Log.w("BranchSDK", message)
            }
        }

        @JvmStatic
        fun logDebugIfEnabled(
            message: String?
        ) {
            // This is the only logger that accepts null. The null check runs before isNotEmpty, so
            // a null message is skipped instead of throwing.
            if (debugLogging && message != null && message.isNotEmpty()) {
                Log.d("BranchSDK", message)
            }
        }

        @JvmStatic
        fun getHorizontalPosition(
            layoutResult: i2.y_2,
            offset: Int,
            isStartHandle: Boolean,
            areHandlesCrossed: Boolean
        ): Float {
            // Chooses which offset to compare. It uses the offset itself for an uncrossed start
            // handle or a crossed end handle, and otherwise the offset before it, floored at 0.
            // Example: an uncrossed end handle at 5 reads 4, and at 0 it reads 0. The flag is true
            // when layoutResult.a on that offset matches layoutResult.o(offset).
            val usePrimaryDirection = layoutResult.a(
                if (isStartHandle && !areHandlesCrossed || !isStartHandle && areHandlesCrossed) offset else Math.max(offset - 1, 0)
            ) == layoutResult.o(offset)
            val multiParagraph = layoutResult.b
            multiParagraph.c(offset)
            // An offset equal to the text length lies past every paragraph's start, so it takes
            // its paragraph index from ab.a_2.k0 instead of the search over multiParagraph.paragraphInfoList.
            val paragraphIndex = if (offset == multiParagraph.a_5.a.length) {
                ab.a_2.k0(multiParagraph.paragraphInfoList)
            } else {
                t1.c_2.M(offset, multiParagraph.paragraphInfoList)
            }
            val paragraphInfo: i2.ParagraphInfo = multiParagraph.paragraphInfoList[paragraphIndex]
            // The offset goes through paragraphInfo.b before the paragraph's p receives it,
            // together with the direction flag computed above.
            return paragraphInfo.paragraph.p(paragraphInfo.b(offset), usePrimaryDirection)
        }

        @JvmStatic
        fun createMutableState(
            value: Any?,
            policy: c3_2<Any?>
        ): ParcelableSnapshotMutableState<Any?> {
            return ParcelableSnapshotMutableState(value, policy)
        }

        @JvmStatic
        fun rememberMutableState(value: Any?): ParcelableSnapshotMutableState<Any?> {
            // The policy is fixed to m3_2.a, so every state created by rememberState and
            // rememberDerivedState uses that same policy.
            val mutableState = createMutableState(value, m3_2.a)
            return mutableState
        }

        /**
         * Runs the caller's lambda on a fresh builder and then copies its pop-up target into
         * navBuilder. A route takes priority over a numeric id, and whichever is not used is
         * cleared: the id becomes -1, or the route becomes null.
         */
        @JvmStatic
        fun buildNavOptions(optionsBuilder: l80.l_2): androidx.navigation.k_2 {
            val builder = androidx.navigation.l_2()
            optionsBuilder.invoke(builder)
            val navBuilder = builder.a
            val launchSingleTop = builder.b
            val restoreState = builder.c
            val popUpToRoute = builder.e
            // Example: a lambda that sets both a route and an id ends up with the route kept and
            // the id replaced by -1.
            if (popUpToRoute != null) {
                val inclusive = builder.f
                navBuilder.b = popUpToRoute
                navBuilder.a = -1
                // navBuilder.c ends up false in both branches.
                navBuilder.c = false
                navBuilder.d = inclusive
            } else {
                val popUpToId = builder.d
                val inclusive = builder.f
                navBuilder.a = popUpToId
                navBuilder.b = null
                navBuilder.c = false
                navBuilder.d = inclusive
            }
            val route = navBuilder.b
            val options: androidx.navigation.k_2
            // When a route is present, the id passed on is the route-derived hash rather than
            // navBuilder.a, and the route string is also stored in options.j.
            if (route != null) {
                // A route destination is identified by the hash of its generated route.
                val routeId = androidx.navigation.g_2.a_2.a(route).hashCode()
                options = androidx.navigation.k_2(
                    launchSingleTop, restoreState, routeId, navBuilder.c, navBuilder.d,
                    navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h
                )
                options.j = route
            } else {
                // Without a route, the id left in navBuilder.a by the lambda goes into the options
                // unchanged.
                options = androidx.navigation.k_2(
                    launchSingleTop, restoreState, navBuilder.a, navBuilder.c, navBuilder.d,
                    navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h
                )
            }
            return options
        }

        @JvmStatic
        fun cloneAsAnimationVector(vector: x.q_2): x.q_2 {
            // The cast throws ClassCastException if vector.c() returns an object of another type.
            val animationVector = vector.c() as x.q_2
            return animationVector
        }

        /**
         * Returns true for every method except exactly GET and HEAD. The comparison is
         * case-sensitive, so a lowercase get also yields true.
         */
        @JvmStatic
        fun isBodylessMethod(method: String): Boolean =
            method != "GET" && method != "HEAD"

        /**
         * The slot value comes from w. If it equals the sentinel u0.j_2.a_2.a, a new state is
         * created through rememberMutableState and handed to p; any other value is cast and
         * reused.
         */
        @JvmStatic
        fun rememberState(value: Any?, composer: u0.j_2): p1_2<Any?> {
            // Two groups are opened here, and both are closed by the two J calls below, so the
            // counts must stay paired.
            composer.v(-1058319986)
            composer.v(-492369756)
            var cached = composer.w()
            if (cached == u0.j_2.a_2.a) {
                cached = rememberMutableState(value)
                composer.p(cached)
            }
            // The inner group closes right after the slot read and before the value is written.
            composer.J()
            val state = cached as p1_2<Any?>
            // The value is overwritten on every call, so the returned state always carries the
            // latest value argument, not only the first one.
            state.value = value
            composer.J()
            return state
        }

        @JvmStatic
        fun describeObject(
            obj: Any
        ): String {
            // Anonymous classes have an empty simple name, so their full binary name is used
            // instead, giving something like Outer$1@ followed by the hash.
            val name = if (obj.javaClass.isAnonymousClass) {
                obj.javaClass.name
            } else {
                obj.javaClass.simpleName
            }
            // %07x pads the identity hash to at least seven hex digits, so 0x1a2b becomes 0001a2b,
            // while longer hashes print in full.
            val format = String.format("%07x", System.identityHashCode(obj))
            return "$name@$format"
        }

        @JvmStatic
        fun createFlowOf(block: l80.a_2): mb0.e1_2<Any?> {
            return mb0.e1_2(h3_2(block, null))
        }

        @JvmStatic
        fun multiplyColorAlpha(color: Long, alpha: Long): Long {
            // Scales the component read by k1.f_2.f by x0_2.a(alpha) and the one read by k1.f_2.d
            // by x0_2.b(alpha), then repacks both with k1.g_2.a.
            val width = k1.f_2.f(color)
            val scaledWidth = x0_2.a(alpha) * width
            val height = k1.f_2.d(color)
            return k1.g_2.a(scaledWidth, x0_2.b(alpha) * height)
        }

        @JvmStatic
        fun copyCharsTo(
            src: String,
            destination: CharArray,
            start: Int,
            end: Int,
            destinationOffset: Int
        ) {
            // Copies characters from start up to but not including end into destination, beginning
            // at destinationOffset. Example: start 2 and end 5 copy three characters. Bounds
            // outside src or destination throw IndexOutOfBoundsException.
            src.getChars(start, end, destination, destinationOffset)
        }

        @JvmStatic
        fun toMutableList(
            list: List<Any?>
        ): e1.u_2<Any?> {
            val result = e1.u_2<Any?>()
            result.addAll(list)
            return result
        }

        @JvmStatic
        fun createDispatchHandler(n: Float, yMin: Long): y.p_2 {
            return y.p_2(n, c1_2(yMin))
        }

        @JvmStatic
        fun createDefaultOwner(): sb0.d_2 {
            return sb0.d_2(false)
        }

        /** Packs two non-negative integers representing a range into a single 64 bit primitive. */
        @JvmStatic
        fun packRange(
            start: Int,
            end: Int
        ): Long {
            // Both checks run before packing, so a negative start or end throws
            // IllegalArgumentException with both values in the message instead of corrupting the
            // other half.
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            // start fills the high 32 bits and end the low 32, so start 3 and end 7 pack to
            // 0x0000000300000007. The mask limits end to the low half.
            return (end.toLong() and 0xFFFFFFFF) or (start.toLong() shl 32)
        }

        /** Pack two floats representing an offset into a single 64 bit primitive.  */
        @JvmStatic
        fun packOffsets(x: Float, y: Float): Long {
            // floatToIntBits keeps negative zero distinct from zero but collapses every NaN to one
            // canonical pattern, so NaN payloads do not survive packing.
            val xPart = java.lang.Float.floatToIntBits(x)
            val yPart = java.lang.Float.floatToIntBits(y)
            // The low-half mask matters here: for y = -1f the bits 0xBF800000 are negative as an
            // Int and would sign-extend over x. With x = 1f and y = -1f, the result is
            // 0x3F800000BF800000.
            return xPart.toLong() shl 32 or (yPart.toLong() and 0x00000000FFFFFFFF)
        }

        /** Pack a float and a boolean into a single 64 bit primitive.  */
        @JvmStatic
        fun packFloatAndBoolean(
            value: Float,
            boolean: Boolean
        ): Long {
            val numberPart = java.lang.Float.floatToIntBits(value)
            // The float takes the high half, as in packOffsets, and the low half is exactly 1 for
            // true or 0 for false. Those values never sign-extend, so the mask leaves them
            // unchanged.
            val booleanPart = if (boolean) 1 else 0
            return numberPart.toLong() shl 32 or (booleanPart.toLong() and 0x00000000FFFFFFFF)
        }

        @JvmStatic
        fun packSize(w: Float, h: Float): Long {
            // Uses the same bit layout as packOffsets, so packSize(w, h) and packOffsets(w, h)
            // return equal values.
            val wPart = java.lang.Float.floatToIntBits(w).toLong()
            val hPart = java.lang.Float.floatToIntBits(h).toLong()
            return wPart shl 32 or (hPart and 0xFFFFFFFF)
        }

        // Emits the value, then aborts the surrounding flow collection.
        @JvmStatic
        suspend fun runSuspendCall(collector: mb0.h<Any?>, value: Any?) {
            collector.g(value)
            // nb0.a_2 is constructed with this collector. Because the function never returns
            // normally, a caller cannot follow it with further emissions.
            throw nb0.a_2(collector)
        }

        /**
         * Throws IllegalArgumentException carrying message when test is false.
         */
        @JvmStatic
        fun requireTrue(
            test: Boolean,
            message: String
        ) = require(test) { message }

        /**
         * Zero passes, and any negative value throws IllegalArgumentException with no message.
         */
        @JvmStatic
        fun requireNonNegative(
            dimension: Int
        ) = if (dimension < 0) {
            throw IllegalArgumentException()
        } else {
        }

        /**
         * Throws NullPointerException with the given message, unlike the require-based helpers
         * above, which throw IllegalArgumentException.
         */
        @JvmStatic
        fun requireNotNull(reference: Any?, message: String) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun clampRange(maxLength: Int, range: Long): Long {
            // The start is read from the high 32 bits, where packRange stores it, and the end is
            // read through i2.z_2.c(range).
            val start = (range shr 32).toInt()
            // Each bound goes through p6.a_2.q with 0 and maxLength.
            val cleanStart = p6.a_2.q(start, 0, maxLength)
            val cleanEnd = p6.a_2.q(i2.z_2.c(range), 0, maxLength)
            return when {
                // When neither bound changed, the original Long is returned as is. Otherwise both
                // bounds are repacked through packRange, which also runs its non-negative checks.
                cleanStart != start || cleanEnd != i2.z_2.c(range) -> packRange(cleanStart, cleanEnd)
                else -> range
            }
        }

        @JvmStatic
        fun rememberDerivedState(callback: mb0.g_2, type: Any?, arguments: c80.f_2, builder: u0.j_2, changed: Int): p1_2<Any?> {
            // Opens three groups with v and closes them with the three J calls below. The slot
            // handling matches rememberState, but the new state is seeded with type and its value
            // is not overwritten here.
            builder.v(-606625098)
            var context = arguments
            // When the 2 bit of changed is set, the supplied arguments are replaced by c80.g_2.X
            // before producer is built.
            if ((changed and 2) != 0) {
                context = c80.g_2.X
            }
            // producer is built on every call, before the slot read, even when the cached state is
            // reused.
            val producer = g3_2(context, callback, null)
            builder.v(-1703169085)
            builder.v(-492369756)
            var cached = builder.w()
            if (cached == u0.j_2.a_2.a) {
                cached = rememberMutableState(type)
                builder.p(cached)
            }
            builder.J()
            val state = cached as p1_2<Any?>
            // w0_2.e receives callback, the context chosen above, and an e3_2 built from producer
            // and the cached state.
            w0_2.e(callback, context, e3_2(producer, state, null), builder)
            builder.J()
            builder.J()
            return state
        }

        @JvmStatic
        fun rememberDerivedCopy(wrapper: mb0.p1_2, stream: u0.j_2): p1_2<Any?> {
            // Seeds the state with wrapper.value only when it is first created, and always passes
            // c80.g_2.X with changed 0. The 2-bit branch in rememberDerivedState is therefore
            // never taken from here.
            stream.v(-1439883919)
            val state = rememberDerivedState(wrapper, wrapper.value, c80.g_2.X, stream, 0)
            stream.J()
            return state
        }

        @JvmStatic
        fun copyAnimationVector(vector: x.q_2): x.q_2 {
            // Starts from cloneAsAnimationVector and then loops i from 0 below copy.b(), writing
            // vector.a(i) into the copy with e. The loop bound comes from the copy, not from
            // vector.
            val copy = cloneAsAnimationVector(vector)

            var i = 0
            val b = copy.b()

            while (i < b) {
                val value = vector.a(i)
                copy.e(i, value)
                ++i
            }
            return copy
        }

        /**
         * Works on the children of path: each child whose h(child).b is true is first handled
         * recursively, then every child is removed with d. path itself is never passed to d here.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: s6.c_2, path: jc0.e0_2) {
            val children: List<jc0.e0_2>
            try {
                // A missing listing ends the call quietly. This also applies inside the recursion,
                // to a child whose listing is gone.
                children = fileSystem.g(path)
            } catch (e: FileNotFoundException) {
                return
            }
            // A failure on one child does not stop the loop. The first IOException is kept and
            // rethrown after every child has been tried, and later ones are dropped. Example: if
            // the second and fourth children fail, the rest are still attempted and the second
            // child's failure is thrown.
            var firstException: IOException? = null
            for (child in children) {
                try {
                    if (fileSystem.h(child).b) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.d(child)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            val err = firstException
            if (err != null) throw err
        }

        @JvmStatic
        fun getDefaultTransactionState(): v0.e_2<r0_2> {
            // Reads d3_2.b with f. On null, it creates a v0.e_2 over a zero-length r0_2 array,
            // stores it with j and returns it; otherwise it returns the stored value after the
            // cast.
            val threadLocal: i3_2 = d3_2.b
            return threadLocal.f() as v0.e_2<r0_2>? ?: v0.e_2(arrayOfNulls<r0_2>(0)).also { threadLocal.j(it) }
        }

        @JvmStatic
        fun createDefaultCalculation(calculation: l80.a_2): p0_2<Any?> {
            // Passes a null policy, while createCalculation passes its policy through; both pass
            // calculation along as given.
            return p0_2(null, calculation)
        }

        @JvmStatic
        fun createCalculation(policy: c3_2<Any?>, calculation: l80.a_2): p0_2<Any?> {
            return p0_2(policy, calculation)
        }
    }
}
