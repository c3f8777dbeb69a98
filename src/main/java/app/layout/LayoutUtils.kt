/*
 * Holds helpers with no state of their own. Each intrinsic helper wraps the measurable in an
 * adapter with two small flags, builds constraints from the given size and runs one full measure
 * pass through the modifier. It then reads a single dimension of the outcome. The composer helpers
 * work on the composer passed in, and the string helpers append to builders the caller owns. The
 * code mappers turn small integer codes into platform or device-type names, and either throw or
 * return the text "null" for codes out of range.
 */
package app.layout

import com.google.gson.k_2
import graphics.PackedColor
import io.sentry.config.d_2
import java.util.regex.Pattern
import measure.DirectedMeasureScope
import measure.IntrinsicMeasurableAdapter
import measure.IntrinsicScope
import measure.MeasurableItem
import measure.MeasureModifier
import nodes.NodeUpdater
import platform.ViewSettings
import runtime.ApplierHolder
import runtime.ComposerImpl
import runtime.MutableState
import theme.ThemeAccess
import units.ConstraintsFactory
import app.util.ArrayUtils

internal object LayoutUtils {
    init {
        // Created only for its side effects.
        ArrayUtils()
    }

    // Splits like String.split: trailing empty entries are dropped.
    fun splitProperty(config: d_2, name: String): List<String> =
        config.getProperty(name)?.let { Pattern.compile(",").split(it).asList() } ?: emptyList()

    /**
     * Wraps the measurable in SyncContent with flags (2, 2), passes size as the first constraints
     * argument and returns the outcome's height. The four SyncContent helpers differ only in these
     * flags, the constraints argument order and the dimension read.
     */
    fun minIntrinsicWidth(modifier: IntrinsicMeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val syncContent = SyncContent(measurable, 2, 2)
        val constraints = ConstraintsFactory.create(size, 0, 13)

        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)
        val result = modifier.measure(measureScope, syncContent, constraints)

        return result.height
    }

    /**
     * Follows the same steps as minIntrinsicWidth, but for a plain MeasureModifier, so the
     * measurable is wrapped in IntrinsicMeasurableAdapter instead of SyncContent.
     */
    fun minIntrinsicWidthModifier(modifier: MeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val intrinsicMeasurable = IntrinsicMeasurableAdapter(measurable, 2, 2)
        val constraints = ConstraintsFactory.create(size, 0, 13)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)
        val result = modifier.measure(measureScope, intrinsicMeasurable, constraints)
        return result.height
    }

    /**
     * Puts size in the second constraints slot with 7 as the last argument, as every height helper
     * does, and returns the outcome's width.
     */
    fun minIntrinsicHeight(modifier: IntrinsicMeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val syncContent = SyncContent(measurable, 2, 1)
        val constraints = ConstraintsFactory.create(0, size, 7)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)

        val result = modifier.measure(measureScope, syncContent, constraints)
        return result.width
    }

    fun minIntrinsicHeightModifier(modifier: MeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val intrinsicMeasurable = IntrinsicMeasurableAdapter(measurable, 2, 1)
        val constraints = ConstraintsFactory.create(0, size, 7)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)
        val result = modifier.measure(measureScope, intrinsicMeasurable, constraints)
        return result.width
    }

    /**
     * Max variants pass 1 as the first flag where min variants pass 2; all other steps match
     * minIntrinsicWidth.
     */
    fun maxIntrinsicWidth(modifier: IntrinsicMeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val syncContent = SyncContent(measurable, 1, 2)
        val constraints = ConstraintsFactory.create(size, 0, 13)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)

        val result = modifier.measure(measureScope, syncContent, constraints)
        return result.height
    }

    fun maxIntrinsicWidthModifier(modifier: MeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val intrinsicMeasurable = IntrinsicMeasurableAdapter(measurable, 1, 2)
        val constraints = ConstraintsFactory.create(size, 0, 13)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)
        val result = modifier.measure(measureScope, intrinsicMeasurable, constraints)
        return result.height
    }

    fun maxIntrinsicHeight(modifier: IntrinsicMeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val syncContent = SyncContent(measurable, 1, 1)
        val constraints = ConstraintsFactory.create(0, size, 7)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)

        val result = modifier.measure(measureScope, syncContent, constraints)
        return result.width
    }

    fun maxIntrinsicHeightModifier(modifier: MeasureModifier, scope: IntrinsicScope, measurable: MeasurableItem, size: Int): Int {
        val intrinsicMeasurable = IntrinsicMeasurableAdapter(measurable, 1, 1)
        val constraints = ConstraintsFactory.create(0, size, 7)
        val measureScope = DirectedMeasureScope(scope, scope.layoutDirection)
        val result = modifier.measure(measureScope, intrinsicMeasurable, constraints)
        return result.width
    }

    /**
     * Example: "a" hashes to 97, so offset 3 and multiplier 31 give (97 + 3) * 31 = 3100; large
     * hashes wrap around silently on Int overflow.
     */
    fun offsetHash(text: String, offset: Int, multiplier: Int): Int = (text.hashCode() + offset) * multiplier

    /**
     * Opens the two groups in key order and reads the remembered value inside the inner one;
     * neither group is ended here, so the caller must end them.
     */
    fun readRememberedValue(composer: ComposerImpl, firstKey: Int, secondKey: Int): Any? {
        composer.startReplaceableGroup(firstKey)
        composer.startReplaceableGroup(secondKey)
        return composer.rememberedValue()
    }

    /**
     * Returns the builder's whole text, including anything appended earlier; an empty builder with
     * list [1, 2] and ')' yields "[1, 2])".
     */
    fun appendListAndChar(builder: StringBuilder, list: List<*>, c: Char): String {
        builder.append(list)
        builder.append(c)
        return builder.toString()
    }

    /**
     * Null arguments are appended as the text "null", so ("a", null, "b", 5, "c") builds
     * "anullb5c".
     */
    fun concat(first: String?, second: String?, third: String?, number: Int?, fourth: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(number).append(fourth)

    /**
     * Applies settings through setter on composer and then enables reuse on it; the returned
     * holder wraps updaterComposer, which need not be the same composer.
     */
    fun applyViewSettings(
        composer: ComposerImpl,
        settings: ViewSettings,
        setter: UiNode.Companion.ViewSettingsSetter,
        updaterComposer: ComposerImpl
    ): ApplierHolder<*> {
        NodeUpdater.set(composer, settings, setter)
        composer.enableReusing()
        return ApplierHolder<Any?>(updaterComposer)
    }

    fun addProperties(value: Long, target: k_2, key: String?, parent: k_2, childKey: String?, child: k_2?) {
        target.r(value, key)
        parent.q(childKey, child)
    }

    /**
     * Boxes the raw Long into PackedColor before writing it; the in-projection accepts any state
     * whose type is a supertype of PackedColor.
     */
    fun setColor(value: Long, state: MutableState<in PackedColor>) {
        state.value = PackedColor(value)
    }

    /**
     * Appends in argument order, number first, and writes nulls as "null"; nothing is returned, so
     * the caller reads the builder afterwards.
     */
    fun appendAll(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?) {
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    fun requireCurrentTheme(theme: ThemeAccess, composer: ComposerImpl) {
        ThemeAccess.current(composer)
    }

    /**
     * Returns levels 1 to 4 unchanged and throws NullPointerException for any other value, so 3
     * gives 3 while 0 or 5 throw.
     */
    fun validateLevel(level: Int): Int = when (level) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    /**
     * Maps codes 1 to 6 to lower-case platform names; every other code throws
     * NullPointerException.
     */
    fun platformName(code: Int): String = when (code) {
        1 -> "android"
        2 -> "ios"
        3 -> "browser"
        4 -> "flutter"
        5 -> "react-native"
        6 -> "roku"
        else -> throw NullPointerException()
    }

    /**
     * Codes 1 to 7 map to lower-case device types; any other code throws.
     */
    fun deviceTypeName(code: Int): String = when (code) {
        1 -> "mobile"
        2 -> "desktop"
        3 -> "tablet"
        4 -> "tv"
        5 -> "gaming_console"
        6 -> "bot"
        7 -> "other"
        else -> throw NullPointerException()
    }


    /**
     * Like platformName without the sixth entry, so code 6 throws here.
     */
    fun platformNameShort(code: Int): String = when (code) {
        1 -> "android"
        2 -> "ios"
        3 -> "browser"
        4 -> "flutter"
        5 -> "react-native"
        else -> throw NullPointerException()
    }

    /**
     * Upper-case counterpart of deviceTypeName, except that an unknown code returns the
     * four-letter string "null" rather than throwing.
     */
    fun deviceTypeConstant(code: Int): String = when (code) {
        1 -> "MOBILE"
        2 -> "DESKTOP"
        3 -> "TABLET"
        4 -> "TV"
        5 -> "GAMING_CONSOLE"
        6 -> "BOT"
        7 -> "OTHER"
        else -> "null"
    }

    /**
     * Upper-case counterpart of platformName; codes outside 1 to 6 give the string "null".
     */
    fun platformConstant(code: Int): String = when (code) {
        1 -> "ANDROID"
        2 -> "IOS"
        3 -> "BROWSER"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        6 -> "ROKU"
        else -> "null"
    }

    /**
     * Covers codes 1 to 5 only, so code 6 yields "null" here while platformConstant gives "ROKU".
     */
    fun platformConstantShort(code: Int): String = when (code) {
        1 -> "ANDROID"
        2 -> "IOS"
        3 -> "BROWSER"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        else -> "null"
    }
}
