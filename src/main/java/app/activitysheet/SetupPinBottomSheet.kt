/*
 * Builds a styled single-line text field composable by driving the composer and its change masks
 * by hand. PinTextField folds each argument's change state into a dirty mask and fills in defaults
 * for unset arguments. It then builds a focus requester, text style, modifier chain, keyboard
 * actions and a DecorationBoxLambda, and hands them to i0.f_2.a with remapped mask bits.
 * DecorationBoxLambda reads PinTextField's dirty mask to forward the value's bits to its own call.
 * PinTextFieldRestartLambda is stored on the scope so the function can run again with the
 * arguments it last used.
 */
package app.activitysheet

import androidx.compose.ui.Modifier
import theme.ColorTokens
import typography.FontFamilies
import typography.TextColors
import app.textsizes.TextSizes

// Single-line text field; `changed` and `defaults` are the Compose change and default-argument bit masks.
fun PinTextField(
    changed: Int,
    defaults: Int,
    parentComposer: u0.j_2,
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit
) {
    // Every later K, z, L, v and O0 call goes through this composer, and b0 at the end reads the
    // scope from it.
    val composer = parentComposer.h(-1310919325)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    // Each argument owns a three-bit slot in dirty: modifier 0xe, value 0x70 and onValueChange
    // 0x380.
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // Within the modifier slot, 4 is set if composer.K(modifier) returns true and 2 otherwise;
        // for example, changed 0 with K false gives dirty 2.
        dirty = (if (composer.K(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val valueDefault = defaults and 2
    var currentValue = value
    if (valueDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.K(value)) 32 else 16
    }
    val onValueChangeDefault = defaults and 4
    var currentOnValueChange = onValueChange
    if (onValueChangeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.z(onValueChange)) 256 else 128
    }
    // The body runs unless every slot holds its low value (2 + 16 + 128 = 146) and composer.i() is
    // true; in that case only composer.E() is called.
    if ((dirty and 0x2db) == 146 && composer.i()) {
        composer.E()
    } else {
        // Defaults are applied only inside the body, so a skipped pass keeps the arguments as they
        // were passed.
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (valueDefault != 0) {
            currentValue = ""
        }
        if (onValueChangeDefault != 0) {
            currentOnValueChange = IgnoreStringLambda
        }
        val focusManager = composer.L(b2.n1_2.f_4) as j1.h
        // Remembered focus requester, created once per composition.
        composer.v(-492369756)
        // If k0() returns the u0.j_2.a_2.a marker, a new j1.p_2 is built and stored with O0;
        // otherwise the stored one is reused.
        var remembered = composer.k0()
        if (remembered === u0.j_2.a_2.a) {
            remembered = j1.p_2()
            composer.O0(remembered)
        }
        composer.Y(false)
        val focusRequester = remembered as j1.p_2
        // The same interaction source goes to both the decoration box and the field call, so both
        // see the same interactions.
        val interactionSource = a0.o_2()
        val localStyle = composer.L(s0.i1_2.a_5) as i2.a0_2
        val textStyle = i2.a0_2.c(
            16777176, TextColors.inputText, TextSizes.input, 0L, 0L, null, localStyle,
            FontFamilies.input, n2.b0_2.b1, null, null
        )
        // Each step wraps the previous modifier, in this order: the 36f call, the focus requester,
        // the l1.x_2.e fill, then the 1f ColorTokens.inputBorder outline; the last two share the
        // 8f corner radius.
        val focusedModifier = androidx.compose.ui.focus.c_2.a(
            androidx.compose.foundation.layout.f_2.h(currentModifier, 36f),
            focusRequester
        )
        val cornerRadius = 8f
        val backgroundModifier = androidx.compose.foundation.c_2.b(
            focusedModifier, l1.x_2.e, h0.g_2.a(cornerRadius)
        )
        val fieldModifier = a3.j_2.e(
            backgroundModifier, 1f, ColorTokens.inputBorder, h0.g_2.a(cornerRadius)
        )
        val visualTransformation = o2.q0_2.a_2.a.X
        val cursorBrush = l1.c1_2(l1.x_2.b)
        val keyboardOptions = i0.u0_2.a(0, 0, 7)
        // The focus manager read above is captured here for the keyboard action.
        val keyboardActions = i0.t0_2(KeyboardActionLambda(focusManager), 62)
        val decorationBox = b1.b_2.b(
            composer, -1711850599,
            DecorationBoxLambda(currentValue, interactionSource, dirty)
        )
        // Shifting right by 3 moves the value slot into 0xe and the onValueChange slot into 0x70,
        // matching the first two arguments; for example, value bits 0x30 become 6.
        val shifted = dirty shr 3
        i0.f_2.a(
            currentValue, currentOnValueChange, fieldModifier, true, false, textStyle,
            keyboardOptions, keyboardActions, true, 0, 0, visualTransformation, null,
            interactionSource, cursorBrush, decorationBox, composer,
            0x6000c00 or (shifted and 0xe) or (shifted and 0x70), 221232, 5648
        )
    }
    val scope = composer.b0()
    if (scope != null) {
        // The lambda captures the values after defaults were applied, yet it also passes the
        // original defaults mask along.
        scope.d = PinTextFieldRestartLambda(
            changed, defaults, currentModifier, currentValue, currentOnValueChange
        )
    }
}

// Decoration box of the text field: draws the inner field with transparent containers and 8 horizontal padding.
class DecorationBoxLambda(
    private val value: String,
    interactionSource: a0.o_2,
    private val fieldDirty: Int
) : Function3<Function2<u0.j_2, Int, Unit>, u0.j_2, Int, Unit> {
    private val interactionSource: a0.n_2 = interactionSource

    override fun invoke(innerTextField: Function2<u0.j_2, Int, Unit>, composer: u0.j_2, changed: Int) {
        var dirty = changed
        // The inner-field slot gets 4 if composer.z(innerTextField) returns true and 2 otherwise.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.z(innerTextField)) 4 else 2
        }
        // The body runs unless the masked dirty equals 18 and composer.i() is true; in that case
        // only composer.E() is called.
        if ((dirty and 0x5b) == 18 && composer.i()) {
            composer.E()
        } else {
            val visualTransformation = o2.q0_2.a_2.a.X
            val horizontal = 8f
            val vertical = 0f
            val padding = b0.u1_2(horizontal, vertical, horizontal, vertical)
            // This call is paired with composer.J() after the colors are built.
            composer.v(1767617725)
            val transparent = l1.x_2.i
            val colors = s0.k0_2(
                s0.b_2.a(14, composer),
                s0.b_2.a(14, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.38f),
                s0.b_2.a(14, composer),
                transparent,
                transparent,
                transparent,
                transparent,
                s0.b_2.a(20, composer),
                s0.b_2.a(2, composer),
                composer.L(k0.j0_2.a_5) as k0.i0_2,
                s0.b_2.a(20, composer),
                s0.b_2.a(18, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.12f),
                s0.b_2.a(2, composer),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.38f),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.38f),
                s0.b_2.a(2, composer),
                s0.b_2.a(20, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.38f),
                s0.b_2.a(2, composer),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.38f),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(14, composer), 0.38f),
                s0.b_2.a(2, composer),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(15, composer), 0.38f),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                s0.b_2.a(15, composer),
                l1.x_2.c(s0.b_2.a(15, composer), 0.38f),
                s0.b_2.a(15, composer)
            )
            composer.J()
            // (fieldDirty shr 3) and 0xe carries PinTextField's value bits into the first slot,
            // and (dirty shl 3) and 0x70 moves the inner-field bits into the second slot; for
            // example, flag 4 becomes 32.
            s0.l0_2.a.b(
                value, innerTextField, true, true, visualTransformation, interactionSource, false,
                null, null, null, null, null, null, null, null, colors, padding, null, composer,
                ((fieldDirty shr 3) and 0xe) or 0x6d80 or ((dirty shl 3) and 0x70), 102236160, 163776
            )
        }
    }
}

// Re-runs PinTextField with the same arguments when its scope recomposes.
class PinTextFieldRestartLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val value: String,
    private val onValueChange: (String) -> Unit
) : Function2<u0.j_2, Int, Unit> {
    override fun invoke(composer: u0.j_2, force: Int) {
        // The stored changed mask is ORed with 1 before c20.h.R is applied, and the force argument
        // is not read.
        PinTextField(c20.h.R(changed or 1), defaults, composer, modifier, value, onValueChange)
    }
}
