/*
 * Builds a gift section from two functions. GiftCartContent shows a top row with an icon button,
 * then a panel whose list holds sender, config, notes, one entry per gift and a submit entry.
 * GiftCartItemRow shows one product with its image, name and price, plus either an add-to-cart
 * button or a quantity editor, and a label when stock is 0. Both first fold each argument into a
 * dirty bitmask, then either skip the body or apply fallbacks and emit nested layouts. Objects
 * that must survive between passes sit in slots read with k0 and written with O0. Each function
 * ends by handing a restart block the values it resolved.
 */
package app.cart2

import app.ui.model.AdditionalGiftProductModel
import app.ui.model.AddressUIModel
import app.ui.model.ProductUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Takes six optional parameters plus composer, changed and defaults. Bits 1, 2, 4, 8, 0x10 and
 * 0x20 of defaults mark modifier, gifts, giftConfig, onAddGift, onGiftChange and onSend as
 * omitted, and each omitted one gets a fallback on a full pass. Edits to the gift selection leave
 * this function only through the onGiftChange callback, which is handed to the submit entry.
 */
@Suppress("UNCHECKED_CAST", "CyclomaticComplexity")
fun GiftCartContent(
    modifier: androidx.compose.ui.e_2?,
    gifts: ImmutableList<AdditionalGiftProductModel>?,
    giftConfig: AddressUIModel?,
    onAddGift: (() -> Unit)?,
    onGiftChange: ((Int, String, String, List<AdditionalGiftProductModel>) -> Unit)?,
    onSend: (() -> Unit)?,
    composer: u0.j_2,
    changed: Int,
    defaults: Int,
) {
    // dirty starts as the caller's changed bits. Bit 0 stays as given, and each parameter owns a
    // three-bit field from bit 1 upward: modifier uses mask 0xe, gifts 0x70, giftConfig 0x380, and
    // so on for each later parameter.
    var dirty = changed
    val composerImpl = composer.h(991300442)
    val modifierDefault = defaults and 1
    // An omitted parameter gets field value 3 (6 here). A field the caller left at 0 is filled
    // from K instead: value 2 (4) or value 1 (2). Any nonzero field from the caller is kept
    // unchanged.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.K(modifier)) 4 else 2) or changed
    }
    // gifts, giftConfig and the callbacks are copied into vars. The full pass can then swap in
    // fallbacks, and the restart block captures whichever value applied.
    val giftsDefault = defaults and 2
    var giftsValue = gifts
    if (giftsDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.K(gifts)) 32 else 16)
    }
    val configDefault = defaults and 4
    var configValue = giftConfig
    if (configDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.K(giftConfig)) 256 else 128)
    }
    val addGiftDefault = defaults and 8
    var onAddGiftValue = onAddGift
    if (addGiftDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        // Lambda parameters are checked with z rather than K, but they fill their field the same
        // way: 2048 gives field value 2 and 1024 gives value 1.
        dirty = dirty or (if (composerImpl.z(onAddGift)) 2048 else 1024)
    }
    val giftChangeDefault = defaults and 0x10
    var onGiftChangeValue = onGiftChange
    if (giftChangeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.z(onGiftChange)) 16384 else 8192)
    }
    val sendDefault = defaults and 0x20
    var onSendValue = onSend
    if (sendDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.z(onSend)) 131072 else 65536)
    }

    // The test masks each field with 0b101 and expects only its low bit, and bit 0 must be clear.
    // Fields valued 1 or 3 pass; value 2, or any value with the field's top bit set, fails.
    // Example: with changed 0 and all six omitted, dirty is 0x36db6. Then 0x36db6 and 0x5b6db is
    // 0x12492, which is 74898, so this branch runs when i() allows it.
    val modifierValue: androidx.compose.ui.e_2?
    // Skip when no argument changed and the composer allows skipping.
    if ((0x5b6db and dirty) == 74898 && composerImpl.i()) {
        composerImpl.E()
        // On a skip, no fallbacks are applied, so the restart block captures the raw arguments,
        // including a null modifier.
        modifierValue = modifier
    } else {
        modifierValue = if (modifierDefault != 0) androidx.compose.ui.e_2.a_2.c else modifier
        if (giftsDefault != 0) {
            giftsValue = eb0.h.Y
        }
        if (configDefault != 0) {
            // An omitted config becomes a fresh AddressUIModel, so the configValue!! reads below
            // cannot fail in that case.
            configValue = AddressUIModel()
        }
        if (addGiftDefault != 0) {
            onAddGiftValue = EmptyClickAction.INSTANCE
        }
        // The list and the submit entry use giftChangeAction. It is copied back into
        // onGiftChangeValue at the end of this branch, so the restart block passes the same
        // callback.
        val giftChangeAction = if (giftChangeDefault != 0) EmptyIndexedListAction.INSTANCE else onGiftChangeValue
        if (sendDefault != 0) {
            onSendValue = EmptyNoArgAction.INSTANCE
        }

        // Each of the three blocks below follows one pattern. If k0 returns the empty marker, a
        // new object is built and handed to O0; otherwise the object already there is cast and
        // used. Each cast assumes the object is of the type built in its own block.
        composerImpl.v(-492369756)
        var senderNameSlot = composerImpl.k0()
        val emptySlot = u0.j_2.a_2.a
        if (senderNameSlot === emptySlot) {
            // c20.h.G starts the sender name from an empty string; the unchecked cast to
            // u0.p1_2<String> relies on that.
            senderNameSlot = c20.h.G("")
            composerImpl.O0(senderNameSlot)
        }
        composerImpl.Y(false)
        val senderNameState = senderNameSlot as u0.p1_2<String>

        composerImpl.v(-492369756)
        var giftNotesSlot = composerImpl.k0()
        if (giftNotesSlot === emptySlot) {
            giftNotesSlot = c20.h.G("")
            composerImpl.O0(giftNotesSlot)
        }
        composerImpl.Y(false)
        val giftNotesState = giftNotesSlot as u0.p1_2<String>

        composerImpl.v(-492369756)
        var selectedGiftsSlot = composerImpl.k0()
        if (selectedGiftsSlot === emptySlot) {
            // Unlike the two text slots, the selection slot is built by c20.h.Q from an empty list
            // and cast to e1.u_2.
            selectedGiftsSlot = c20.h.Q(emptyList<AdditionalGiftProductModel>())
            composerImpl.O0(selectedGiftsSlot)
        }
        composerImpl.Y(false)
        val selectedGifts = selectedGiftsSlot as e1.u_2<AdditionalGiftProductModel>

        // Both text states are overwritten from configValue on every full pass, so they mirror
        // senderName and giftNotes of the latest argument. configValue!! throws
        // NullPointerException when giftConfig is null and not marked omitted.
        senderNameState.value = configValue!!.senderName
        giftNotesState.value = configValue!!.giftNotes

        // Outer column
        composerImpl.v(-483455358)
        val companionModifier = androidx.compose.ui.e_2.a_2.c
        val columnPolicy = b0.r_2.a(b0.e_2.c, g1.a_2.a_3.m, composerImpl)
        composerImpl.v(-1323940314)
        val columnKeyHash = b90.j_2.K(composerImpl)
        val columnLocals = composerImpl.T()
        val nodeFactory = a2.e_2.a_2.b_5
        val columnContent = y1.r_2.c(companionModifier)
        // Every layout in this file repeats these steps. First, a guard throws
        // NullPointerException unless composerImpl.a is a u0.d_2. Then l(nodeFactory) runs when M
        // is set, or o() otherwise. Then the measure policy and locals are applied in that order.
        // Last, the key hash is written only when M is set or it differs from the value k0
        // returns.
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        val setMeasurePolicy = a2.e_2.a_2.f_4
        j0.b_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = a2.e_2.a_2.e_4
        j0.b_2.p(composerImpl, columnLocals, setLocals)
        val setKeyHash = a2.e_2.a_2.i
        if (composerImpl.M || composerImpl.k0() != columnKeyHash) {
            androidx.recyclerview.widget.f_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        a8.a_2.l(0, columnContent, u0.s2_2(composerImpl), composerImpl, 2058660585)

        // Top row with the icon button
        val fillWidthModifier = androidx.compose.foundation.layout.f_2.f(companionModifier, 1.0f)
        val rowArrangement = b0.e_2.b
        composerImpl.v(693286680)
        val rowPolicy = b0.a2_2.a(rowArrangement, g1.a_2.a_3.j, composerImpl)
        composerImpl.v(-1323940314)
        val rowKeyHash = b90.j_2.K(composerImpl)
        val rowLocals = composerImpl.T()
        val rowContent = y1.r_2.c(fillWidthModifier)
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        j0.b_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        j0.b_2.p(composerImpl, rowLocals, setLocals)
        if (composerImpl.M || composerImpl.k0() != rowKeyHash) {
            androidx.recyclerview.widget.f_2.k(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        a8.a_2.l(0, rowContent, u0.s2_2(composerImpl), composerImpl, 2058660585)
        // These two sizes are reused below: 16 and 8 for the icon padding, and again for the list
        // padding.
        val largePadding = 16f
        val smallPadding = 8f
        val iconPaddingModifier = androidx.compose.foundation.layout.e_2.j(companionModifier, 0.0f, smallPadding, largePadding, 12f, 1)
        val iconSize = 40f
        val iconModifier = androidx.compose.foundation.layout.f_2.p(iconPaddingModifier, iconSize, iconSize)
        val transparent = l1.x_2.e
        composerImpl.v(1157296644)
        // The click lambda is rebuilt only when K reports onAddGiftValue changed or the slot is
        // empty. It captures the callback at build time, which is why the callback is the key. Its
        // !! throws if onAddGift was passed as null without being omitted.
        val addGiftChanged = composerImpl.K(onAddGiftValue)
        var addGiftSlot = composerImpl.k0()
        if (addGiftChanged || addGiftSlot === emptySlot) {
            val addGiftAction = onAddGiftValue
            val iconClick: () -> Unit = {
                addGiftAction!!.invoke()
            }
            addGiftSlot = iconClick
            composerImpl.O0(addGiftSlot)
        }
        composerImpl.Y(false)
        val iconClickAction = addGiftSlot as () -> Unit
        val iconContent = GiftCartComposableSingletons.iconButtonContent
        l0.n3_2.b(iconClickAction, iconModifier, null, null, transparent, 0L, null, iconContent, composerImpl, 12607488, 108)
        dy.r_2.e(composerImpl, false, true, false, false)

        // Panel with rounded top corners holding the list
        val cornerRadius = p8.c_2.Q
        val panelModifier = androidx.compose.foundation.c_2.c(
            androidx.lifecycle.s.D(companionModifier, h0.g_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
            transparent
        )
        composerImpl.v(733328855)
        val boxPolicy = b0.k_2.c(g1.a_2.a_3.a, false, composerImpl)
        composerImpl.v(-1323940314)
        val boxKeyHash = b90.j_2.K(composerImpl)
        val boxLocals = composerImpl.T()
        val boxContent = y1.r_2.c(panelModifier)
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        j0.b_2.p(composerImpl, boxPolicy, setMeasurePolicy)
        j0.b_2.p(composerImpl, boxLocals, setLocals)
        if (composerImpl.M || composerImpl.k0() != boxKeyHash) {
            androidx.recyclerview.widget.f_2.k(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        a8.a_2.l(0, boxContent, u0.s2_2(composerImpl), composerImpl, 2058660585)
        // Only the list's padding wraps the caller's modifierValue. The outer column, top row and
        // panel all start from companionModifier, so the modifier parameter affects the list
        // alone.
        val listModifier = androidx.compose.foundation.layout.e_2.i(modifierValue, largePadding, largePadding, largePadding, smallPadding)
        // Seven keys decide whether the list lambda is rebuilt. The loop bound 7 must match the
        // array size. The non-short-circuit or makes K run on every key, even after one reports a
        // change.
        val listKeys = arrayOf<Any?>(onSendValue, configValue, senderNameState, giftNotesState, giftsValue, selectedGifts, giftChangeAction)
        composerImpl.v(-568225417)
        var listKeysChanged = false
        for (keyIndex in 0 until 7) {
            listKeysChanged = listKeysChanged or composerImpl.K(listKeys[keyIndex])
        }
        var listSlot = composerImpl.k0()
        if (listKeysChanged || listSlot === u0.j_2.a_2.a) {
            val giftList = giftsValue
            val sendAction = onSendValue
            // dirtyFlags and config are captured by value. dirty is not among the keys, so a
            // change in dirty alone keeps the old lambda with its old flags.
            val dirtyFlags = dirty
            val config = configValue
            // Entries are added in a fixed order: header, subheader, send action, sender section
            // footer, sender name, gift config and gift notes. Next come the divider and gift list
            // header, one entry per gift, the submit entry and the footer. Each b1.b_2.c call
            // wraps an item class with its own integer key. giftList!! throws when gifts is null
            // and not omitted.
            val listContent: (c0.i0_2) -> Unit = { listScope ->
                bg.a_2.g(listScope, null, GiftCartComposableSingletons.headerItem, 3)
                bg.a_2.g(listScope, null, GiftCartComposableSingletons.subHeaderItem, 3)
                bg.a_2.g(listScope, null, b1.b_2.c(1313384354, SendActionItem(sendAction, dirtyFlags, config), true), 3)
                bg.a_2.g(listScope, null, GiftCartComposableSingletons.senderSectionFooterItem, 3)
                bg.a_2.g(listScope, null, b1.b_2.c(-1408881628, SenderNameItem(senderNameState), true), 3)
                bg.a_2.g(listScope, null, b1.b_2.c(-622530971, GiftConfigItem(config, dirtyFlags), true), 3)
                bg.a_2.g(listScope, null, b1.b_2.c(163819686, GiftNotesItem(giftNotesState), true), 3)
                if (!giftList!!.isEmpty()) {
                    // With an empty list, these two entries are skipped, but the per-gift call
                    // below still runs with a count of 0.
                    bg.a_2.g(listScope, null, GiftCartComposableSingletons.giftListDividerItem, 3)
                    bg.a_2.g(listScope, null, GiftCartComposableSingletons.giftListHeaderItem, 3)
                }
                listScope.a(
                    giftList.size,
                    null,
                    GiftItemContentType(giftList),
                    b1.b_2.c(-1091073711, GiftListItem(giftList, selectedGifts, giftList), true)
                )
                bg.a_2.g(
                    listScope,
                    null,
                    b1.b_2.c(950170343, GiftSubmitItem(senderNameState, giftNotesState, selectedGifts, config, giftChangeAction), true),
                    3
                )
                bg.a_2.g(listScope, null, GiftCartComposableSingletons.footerItem, 3)
            }
            listSlot = listContent
            composerImpl.O0(listSlot)
        }
        composerImpl.Y(false)
        // The list always gets the lambda stored in the slot, whether this pass built it or an
        // earlier one did.
        c0.c_2.a(listModifier, null, null, false, null, null, null, false, listSlot as (c0.i0_2) -> Unit, composerImpl, 0, 254)
        dy.r_2.e(composerImpl, false, true, false, false)
        dy.r_2.e(composerImpl, false, true, false, false)
        onGiftChangeValue = giftChangeAction
    }

    // When b0 returns a scope, its block reruns GiftCartContent with the values resolved on this
    // pass. changed has bit 0 set and goes through c20.h.R, and defaults is passed unchanged, so
    // omitted parameters get their fallbacks again on the rerun.
    val scope = composerImpl.b0()
    if (scope != null) {
        val restartGifts = giftsValue
        val restartConfig = configValue
        val restartAddGift = onAddGiftValue
        val restartGiftChange = onGiftChangeValue
        val restartSend = onSendValue
        scope.d = { restartComposer: u0.j_2, _: Int ->
            GiftCartContent(
                modifierValue,
                restartGifts,
                restartConfig,
                restartAddGift,
                restartGiftChange,
                restartSend,
                restartComposer,
                c20.h.R(changed or 1),
                defaults
            )
        }
    }
}

/**
 * Draws one product row: an inner row with the image and a column of name and controls, then the
 * price text. item, modifier, index and onClick map to defaults bits 1, 2, 4 and 8, with three-bit
 * dirty fields as in GiftCartContent. An omitted item gets no fallback, so item!! throws
 * NullPointerException whenever item is null.
 */
@Suppress("UNCHECKED_CAST", "CyclomaticComplexity")
fun GiftCartItemRow(
    item: ProductUiModel?,
    modifier: androidx.compose.ui.e_2?,
    index: Int,
    onClick: ((Int) -> Unit)?,
    composer: u0.j_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.h(-1489197122)
    // The first field is set inline. An omitted item still counts as field value 3 for the skip
    // test.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.K(item)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.K(modifier)) 32 else 16)
    }
    val indexDefault = defaults and 4
    var indexValue = index
    if (indexDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        // index is an Int, so its field is filled from d(index) rather than K.
        dirty = dirty or (if (composerImpl.d(index)) 256 else 128)
    }
    val onClickDefault = defaults and 8
    var onClickValue = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.z(onClick)) 2048 else 1024)
    }

    // Skip when no argument changed and the composer allows skipping.
    if ((dirty and 0x16db) == 1170 && composerImpl.i()) {
        // This branch runs only when each of the four fields masked with 0b101 equals 1 and bit 0
        // is clear. 0x16db covers bits 0 to 12, and 1170 is 0x492, the low bit of each field.
        // Example: with changed 0 and all four omitted, dirty is 0xdb6, and 0xdb6 and 0x16db is
        // 0x492.
        composerImpl.E()
    } else {
        if (modifierDefault != 0) {
            modifierValue = androidx.compose.ui.e_2.a_2.c
        }
        if (indexDefault != 0) {
            // An omitted index becomes 0, which the add button's string below turns into suffix 1.
            indexValue = 0
        }
        onClickValue = if (onClickDefault != 0) NoOpIndexAction.INSTANCE else onClickValue

        // The expanded flag starts as false when its slot is empty.
        composerImpl.v(-492369756)
        var expandedSlot = composerImpl.k0()
        val emptySlot = u0.j_2.a_2.a
        if (expandedSlot === emptySlot) {
            expandedSlot = c20.h.G(java.lang.Boolean.FALSE)
            composerImpl.O0(expandedSlot)
        }
        composerImpl.Y(false)
        val expandedState = expandedSlot as u0.p1_2<Boolean>
        // A nonzero quantity forces the editor open on every full pass. This function never sets
        // the flag back to false; the flag is handed to CollapseQuantityEditorAction and
        // AddToCartAction.
        if (item!!.quantity != 0) {
            expandedState.value = java.lang.Boolean.TRUE
        }
        // Boxing the quantity as Int? gives K an object key. When it differs or the slot is empty,
        // bv.b_2.d builds a quantity state from item.quantity; otherwise the object already in the
        // slot is cast and used.
        val quantityKey: Int? = item.quantity
        composerImpl.v(1157296644)
        val quantityChanged = composerImpl.K(quantityKey)
        val quantitySlot = composerImpl.k0()
        val quantityStateSlot = if (quantityChanged || quantitySlot === emptySlot) bv.b_2.d(item.quantity, composerImpl) else quantitySlot
        composerImpl.Y(false)
        val quantityState = quantityStateSlot as u0.p1_2<Int>

        // Outer row
        val rowModifier = androidx.compose.foundation.layout.f_2.g(modifierValue)
        composerImpl.v(693286680)
        val startArrangement = b0.e_2.a
        val verticalAlignment = g1.a_2.a_3.j
        val rowPolicy = b0.a2_2.a(startArrangement, verticalAlignment, composerImpl)
        composerImpl.v(-1323940314)
        val rowKeyHash = b90.j_2.K(composerImpl)
        val rowLocals = composerImpl.T()
        val nodeFactory = a2.e_2.a_2.b_5
        val rowContent = y1.r_2.c(rowModifier)
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        val setMeasurePolicy = a2.e_2.a_2.f_4
        j0.b_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = a2.e_2.a_2.e_4
        j0.b_2.p(composerImpl, rowLocals, setLocals)
        val setKeyHash = a2.e_2.a_2.i
        if (composerImpl.M || composerImpl.k0() != rowKeyHash) {
            androidx.recyclerview.widget.f_2.k(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        a8.a_2.l(0, rowContent, u0.s2_2(composerImpl), composerImpl, 2058660585)
        val rowScope = b0.e2_2.a
        val companionModifier = androidx.compose.ui.e_2.a_2.c

        // Weighted inner row with image and details
        val weightedModifier = rowScope.a(companionModifier, 1.0f, true)
        val innerRowPolicy = bd.a_2.l(composerImpl, 693286680, startArrangement, verticalAlignment, composerImpl, -1323940314)
        val innerRowKeyHash = b90.j_2.K(composerImpl)
        val innerRowLocals = composerImpl.T()
        val innerRowContent = y1.r_2.c(weightedModifier)
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        j0.b_2.p(composerImpl, innerRowPolicy, setMeasurePolicy)
        j0.b_2.p(composerImpl, innerRowLocals, setLocals)
        if (composerImpl.M || composerImpl.k0() != innerRowKeyHash) {
            androidx.recyclerview.widget.f_2.k(innerRowKeyHash, composerImpl, innerRowKeyHash, setKeyHash)
        }
        a8.a_2.l(0, innerRowContent, u0.s2_2(composerImpl), composerImpl, 2058660585)
        val imageUrl = item.imageUrl
        val imageScale = y1.f_2.a_2.f
        q6.p_2.a(imageUrl, null, androidx.compose.foundation.layout.f_2.o(companionModifier, 40f), null, imageScale, composerImpl, 1573296, 952)
        val spacing = 8f
        val detailsModifier = androidx.compose.foundation.layout.e_2.j(companionModifier, spacing, 0.0f, 0.0f, 0.0f, 14)
        val detailsArrangement = b0.e_2.i(spacing)

        // Details column
        composerImpl.v(-483455358)
        val columnPolicy = b0.r_2.a(detailsArrangement, g1.a_2.a_3.m, composerImpl)
        composerImpl.v(-1323940314)
        val columnKeyHash = b90.j_2.K(composerImpl)
        val columnLocals = composerImpl.T()
        val columnContent = y1.r_2.c(detailsModifier)
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        j0.b_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        j0.b_2.p(composerImpl, columnLocals, setLocals)
        if (composerImpl.M || composerImpl.k0() != columnKeyHash) {
            androidx.recyclerview.widget.f_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        a8.a_2.l(0, columnContent, u0.s2_2(composerImpl), composerImpl, 2058660585)
        val name = item.name
        a2.z_2.j(p8.e_2.a, composerImpl)
        val nameStyle = p8.g_2.u
        p8.e_2.a(composerImpl)
        l0.z9_2.c(name, null, p8.a_2.j0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0, 65530)
        val buttonsArrangement = b0.e_2.i(12f)

        // Row with the cart button or the quantity editor
        composerImpl.v(693286680)
        val buttonsPolicy = b0.a2_2.a(buttonsArrangement, verticalAlignment, composerImpl)
        composerImpl.v(-1323940314)
        val buttonsKeyHash = b90.j_2.K(composerImpl)
        val buttonsLocals = composerImpl.T()
        val buttonsContent = y1.r_2.c(companionModifier)
        if (composerImpl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composerImpl.C()
        if (composerImpl.M) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o()
        }
        j0.b_2.p(composerImpl, buttonsPolicy, setMeasurePolicy)
        j0.b_2.p(composerImpl, buttonsLocals, setLocals)
        if (composerImpl.M || composerImpl.k0() != buttonsKeyHash) {
            androidx.recyclerview.widget.f_2.k(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
        }
        buttonsContent.invoke(u0.s2_2<Any?>(composerImpl), composerImpl, Integer.valueOf(0))
        composerImpl.v(2058660585)
        // The editor branch and the add-button branch each open their own v key (623936081 or
        // 623937106) and end with Y(false). A branch that is added needs the same pairing.
        if (expandedState.value) {
            composerImpl.v(623936081)
            val editorModifier = androidx.compose.foundation.layout.f_2.t(companionModifier, 70f, 110f)
            composerImpl.v(733328855)
            val boxPolicy = b0.k_2.c(g1.a_2.a_3.a, false, composerImpl)
            composerImpl.v(-1323940314)
            val boxKeyHash = b90.j_2.K(composerImpl)
            val boxLocals = composerImpl.T()
            val boxContent = y1.r_2.c(editorModifier)
            if (composerImpl.a !is u0.d_2) {
                b90.j_2.R()
                throw NullPointerException()
            }
            composerImpl.C()
            if (composerImpl.M) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o()
            }
            j0.b_2.p(composerImpl, boxPolicy, setMeasurePolicy)
            j0.b_2.p(composerImpl, boxLocals, setLocals)
            if (composerImpl.M || composerImpl.k0() != boxKeyHash) {
                androidx.recyclerview.widget.f_2.k(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            a8.a_2.l(0, boxContent, u0.s2_2(composerImpl), composerImpl, 2058660585)
            val editorQuantity = item.editorQuantity
            // maxQuantity is item.stock capped at 1. Stock 5 gives 1, stock 1 gives 1 and stock 0
            // gives 0, while a negative stock passes through unchanged.
            var maxQuantity = item.stock
            if (maxQuantity > 1) {
                maxQuantity = 1
            }
            composerImpl.v(1157296644)
            // The increment and collapse actions are keyed only on their state objects, so each is
            // rebuilt when a new quantity state or expanded state appears.
            val incrementKeyChanged = composerImpl.K(quantityState)
            var incrementSlot = composerImpl.k0()
            if (incrementKeyChanged || incrementSlot === emptySlot) {
                incrementSlot = IncrementQuantityAction(quantityState)
                composerImpl.O0(incrementSlot)
            }
            composerImpl.Y(false)
            val incrementAction = incrementSlot as () -> Unit
            composerImpl.v(1157296644)
            val collapseKeyChanged = composerImpl.K(expandedState)
            var collapseSlot = composerImpl.k0()
            if (collapseKeyChanged || collapseSlot === emptySlot) {
                collapseSlot = CollapseQuantityEditorAction(expandedState)
                composerImpl.O0(collapseSlot)
            }
            composerImpl.Y(false)
            val collapseAction = collapseSlot as () -> Unit
            val ignoreValue = QuantityIntValueIgnorer.INSTANCE
            composerImpl.v(1618982084)
            // Three keys are joined with non-short-circuit or, so K sees all of them.
            // UpdateQuantityAction captures onClickValue, item and quantityState.
            val changeKeysChanged = composerImpl.K(quantityState) or composerImpl.K(onClickValue) or composerImpl.K(item)
            var changeSlot = composerImpl.k0()
            if (changeKeysChanged || changeSlot === emptySlot) {
                changeSlot = UpdateQuantityAction(onClickValue, item, quantityState)
                composerImpl.O0(changeSlot)
            }
            composerImpl.Y(false)
            r9.e2_2.b(
                null,
                editorQuantity,
                incrementAction,
                maxQuantity,
                0, 0, false, 0, false,
                collapseAction,
                null,
                ignoreValue,
                changeSlot as (Int, Int) -> Unit,
                composerImpl,
                0, 48, 1521
            )
            dy.r_2.e(composerImpl, false, true, false, false)
            composerImpl.Y(false)
        } else {
            composerImpl.v(623937106)
            // The button modifier gets a string with a one-based suffix: index 0 gives
            // "btnKeranjangGift1", and index 4 gives "btnKeranjangGift5".
            val addButtonModifier = b2.z2_2.a(
                androidx.compose.foundation.layout.f_2.s(companionModifier, 110f),
                "btnKeranjangGift${indexValue + 1}"
            )
            val buttonType = a8.c_2.b_2.d_2.a
            val title = fx.z_2.M(com.fendavel.shop.R.string.title_cart, composerImpl)
            // inStock is false only when stock is exactly 0. A negative stock still passes true to
            // the button and skips the stock-empty text below.
            val inStock = item.stock != 0
            // Four keys, all checked by the loop, whose bound must match the array size.
            // AddToCartAction captures onClickValue, item, expandedState and quantityState.
            val addKeys = arrayOf<Any?>(expandedState, quantityState, onClickValue, item)
            composerImpl.v(-568225417)
            var addKeysChanged = false
            for (keyIndex in 0 until 4) {
                addKeysChanged = addKeysChanged or composerImpl.K(addKeys[keyIndex])
            }
            var addSlot = composerImpl.k0()
            if (addKeysChanged || addSlot === u0.j_2.a_2.a) {
                addSlot = AddToCartAction(onClickValue, item, expandedState, quantityState)
                composerImpl.O0(addSlot)
            }
            composerImpl.Y(false)
            val addAction = addSlot as () -> Unit
            val buttonContent = GiftCartComposableSingletons.addToCartButtonContent
            a8.b_2.a(
                addAction,
                buttonType,
                addButtonModifier,
                buttonContent,
                null, null, null,
                inStock,
                title,
                null, null,
                composerImpl,
                3072, 0, 1648
            )
            composerImpl.Y(false)
        }
        composerImpl.v(-991655960)
        // The stock-empty label is drawn only for stock 0, placed through rowScope.b with
        // g1.a_2.a_3.k.
        if (item.stock == 0) {
            val stockEmptyModifier = rowScope.b(androidx.compose.ui.e_2.a_2.c, g1.a_2.a_3.k)
            val stockEmptyText = fx.z_2.M(com.fendavel.shop.R.string.stock_empty, composerImpl)
            a2.z_2.j(p8.e_2.a, composerImpl)
            val stockEmptyStyle = p8.g_2.x
            p8.e_2.a(composerImpl)
            l0.z9_2.c(stockEmptyText, stockEmptyModifier, p8.a_2.u0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, stockEmptyStyle, composerImpl, 0, 0, 65528)
        }
        dy.r_2.e(composerImpl, false, false, true, false)
        dy.r_2.e(composerImpl, false, false, true, false)
        dy.r_2.e(composerImpl, false, false, true, false)
        composerImpl.Y(false)

        // Price
        val priceModifier = androidx.compose.foundation.layout.f_2.w(androidx.compose.ui.e_2.a_2.c, null, 3)
        // Integer.parseInt needs item.price to be a plain base-10 integer such as "15000". A value
        // like "12.5" throws NumberFormatException, and nothing here catches it.
        val priceText = t1.c_2.p0(Integer.parseInt(item.price))
        a2.z_2.j(p8.e_2.a, composerImpl)
        val priceStyle = i2.a0_2.c(16777211, 0L, 0L, 0L, 0L, null, p8.g_2.n, null, n2.b0_2.e1, null, null)
        p8.e_2.a(composerImpl)
        l0.z9_2.c(priceText, priceModifier, p8.a_2.j0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composerImpl, 48, 0, 65528)
        dy.r_2.e(composerImpl, false, true, false, false)
    }

    // The restart object holds the resolved modifier, index and click callback together with the
    // original changed and defaults, so an omitted parameter gets its fallback again on the rerun.
    val scope = composerImpl.b0()
    if (scope != null) {
        scope.d = GiftCartItemRowRestart(item, modifierValue, indexValue, onClickValue, changed, defaults)
    }
}
