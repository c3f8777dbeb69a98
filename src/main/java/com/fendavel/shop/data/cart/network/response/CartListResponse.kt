/*
 * Models a cart listing as a read-only bundle of nullable fields: cart line groups, voucher lists
 * and the voucher outcome, promo and product-discount figures, loyalty and coin totals, and a
 * nested attributes-to-modifier-to-variant chain. Every property is a val with an initializer, and
 * no constructor takes arguments, so an instance made by calling a constructor holds exactly the
 * defaults written here. Equality, hashing and printing are written by hand in the style of a data
 * class, and each walks every field in declaration order. The outer equals reaches down through
 * attributes into ModifierResponse and its variant list, and all three methods keep null and empty
 * defaults distinct.
 */
package com.fendavel.shop.data.cart.network.response

class CartListResponse {
    val voucherDetail: String? = null

    /**
     * totalPrice is text while totalPriceAstroCoin and totalPriceQuickmart are Int, so these
     * totals cannot be combined without converting first.
     */
    val totalPrice: String? = null

    val imageUrl: String? = null

    /**
     * eligibleVouchers and ineligibleVouchers share the element type VouchersResponse; list
     * equality compares elements pairwise in order, so the same vouchers in a different order make
     * two responses unequal.
     */
    val eligibleVouchers: List<VouchersResponse>? = null

    val promoCode: String? = null

    /**
     * cartsAdjustment, cartsNotProcessed and carts all hold CartResponse elements, so one cart
     * entry type is split across three groups.
     */
    val cartsAdjustment: List<CartResponse>? = null

    val productDiscountDailyQuota: Int? = null

    val cartsNotProcessed: List<CartResponse>? = null

    val benefit: String? = null

    val productInventoryDiscountId: Int? = null

    val productDiscountPrice: Int? = null

    val carts: List<CartResponse>? = null

    val voucherError: String? = null

    val isAutoApply: Boolean? = null

    val ineligibleVouchers: List<VouchersResponse>? = null

    val promoType: String? = null

    val voucherCashback: VoucherCashbackResponse? = null

    val productDiscountPercentage: Int? = null

    val voucherId: Int? = null

    val benefitInt: Int? = null

    val productDiscountStock: Int? = null

    val totalEarnedAstroCoin: Int? = null

    val totalEarnedAstroCoinFmt: String? = null

    /**
     * The three loyalty lists and pwpCarts default to an empty list rather than null, unlike the
     * other lists; equals tells an empty list from null, and hashCode gives an empty list 1 where
     * null gives 0.
     */
    val loyaltyCart: List<Loyalty>? = emptyList()

    val loyaltyCartNotProcessed: List<Loyalty>? = emptyList()

    val loyaltyCartSpecial: List<Loyalty>? = emptyList()

    val totalPriceAstroCoin: Int? = null

    val pwpCarts: List<PwpCart>? = emptyList()

    /**
     * Defaults to 0, not null, so a fresh instance and one whose value is null compare unequal.
     */
    val totalPriceQuickmart: Int? = 0

    /**
     * The default eagerly builds an AttributesResponse, which in turn builds a ModifierResponse,
     * so every fresh instance carries a two-level default chain rather than null.
     */
    val attributes: AttributesResponse? = AttributesResponse()

    /**
     * Its only field is private, so code outside this class can compare, hash or print an
     * AttributesResponse but cannot read its modifier.
     */
    class AttributesResponse {
        private val modifier: ModifierResponse? = ModifierResponse()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AttributesResponse

            if (modifier != other.modifier) return false
            return true
        }

        override fun hashCode(): Int {
            // A null modifier contributes 0; the default ModifierResponse hashes to 1188789, as
            // traced in its own hashCode.
            return modifier?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "AttributesResponse(modifier=$modifier)"
        }
    }

    /**
     * All fields are private, and nothing here keeps modifierVariantIds and modifierVariants in
     * step, so the two lists may differ in length or content.
     */
    class ModifierResponse {
        private val fmt: String? = ""

        private val allowVariantModifier: Boolean? = false

        private val modifierVariantIds: List<Int>? = emptyList()

        private val modifierVariants: List<ModifierVariantResponse>? = emptyList()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ModifierResponse

            if (fmt != other.fmt) return false
            if (allowVariantModifier != other.allowVariantModifier) return false
            if (modifierVariantIds != other.modifierVariantIds) return false
            if (modifierVariants != other.modifierVariants) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked default: fmt "" gives 0, false gives 1237, so 31*0+1237 = 1237; each empty
            // list hashes to 1, giving 31*1237+1 = 38348, then 31*38348+1 = 1188789.
            var result = fmt?.hashCode() ?: 0
            result = 31 * result + (allowVariantModifier?.hashCode() ?: 0)
            result = 31 * result + (modifierVariantIds?.hashCode() ?: 0)
            result = 31 * result + (modifierVariants?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ModifierResponse(fmt=$fmt, allowVariantModifier=$allowVariantModifier, modifierVariantIds=$modifierVariantIds, modifierVariants=$modifierVariants)"
        }
    }

    class ModifierVariantResponse {
        /**
         * Both fields are private and default to 0, so a default variant is only distinguishable
         * from a null-valued one through equals, hashCode or toString.
         */
        private val id: Int? = 0

        private val priceChange: Int? = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ModifierVariantResponse

            if (id != other.id) return false
            if (priceChange != other.priceChange) return false

            return true
        }

        override fun hashCode(): Int {
            // Int hashes to its own value, so id 2 with priceChange 5 gives 31*2+5 = 67; a null in
            // either field contributes 0, which makes null and 0 hash alike even though equals
            // separates them.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (priceChange?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ModifierVariantResponse(id=$id, priceChange=$priceChange)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes matches only exact CartListResponse instances; since Kotlin
        // classes are final by default, this acts as a plain type check.
        if (javaClass != other?.javaClass) return false

        other as CartListResponse

        // Fields are checked in declaration order and the first mismatch returns false; list
        // fields compare element by element, so the element types' own equals decides whether
        // carts and vouchers match.
        if (voucherDetail != other.voucherDetail) return false
        if (totalPrice != other.totalPrice) return false
        if (imageUrl != other.imageUrl) return false
        if (eligibleVouchers != other.eligibleVouchers) return false
        if (promoCode != other.promoCode) return false
        if (cartsAdjustment != other.cartsAdjustment) return false
        if (productDiscountDailyQuota != other.productDiscountDailyQuota) return false
        if (cartsNotProcessed != other.cartsNotProcessed) return false
        if (benefit != other.benefit) return false
        if (productInventoryDiscountId != other.productInventoryDiscountId) return false
        if (productDiscountPrice != other.productDiscountPrice) return false
        if (carts != other.carts) return false
        if (voucherError != other.voucherError) return false
        if (isAutoApply != other.isAutoApply) return false
        if (ineligibleVouchers != other.ineligibleVouchers) return false
        if (promoType != other.promoType) return false
        if (voucherCashback != other.voucherCashback) return false
        if (productDiscountPercentage != other.productDiscountPercentage) return false
        if (voucherId != other.voucherId) return false
        if (benefitInt != other.benefitInt) return false
        if (productDiscountStock != other.productDiscountStock) return false
        if (totalEarnedAstroCoin != other.totalEarnedAstroCoin) return false
        if (totalEarnedAstroCoinFmt != other.totalEarnedAstroCoinFmt) return false
        if (loyaltyCart != other.loyaltyCart) return false
        if (loyaltyCartNotProcessed != other.loyaltyCartNotProcessed) return false
        if (loyaltyCartSpecial != other.loyaltyCartSpecial) return false
        if (totalPriceAstroCoin != other.totalPriceAstroCoin) return false
        if (pwpCarts != other.pwpCarts) return false
        if (totalPriceQuickmart != other.totalPriceQuickmart) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds every field that equals compares, multiplying by 31 at each step, so equal
        // instances hash equal; the Int arithmetic wraps on overflow, which does not harm a hash.
        var result = voucherDetail?.hashCode() ?: 0
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (eligibleVouchers?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (cartsAdjustment?.hashCode() ?: 0)
        result = 31 * result + (productDiscountDailyQuota?.hashCode() ?: 0)
        result = 31 * result + (cartsNotProcessed?.hashCode() ?: 0)
        result = 31 * result + (benefit?.hashCode() ?: 0)
        result = 31 * result + (productInventoryDiscountId?.hashCode() ?: 0)
        result = 31 * result + (productDiscountPrice?.hashCode() ?: 0)
        result = 31 * result + (carts?.hashCode() ?: 0)
        result = 31 * result + (voucherError?.hashCode() ?: 0)
        // A Boolean contributes 1231 for true, 1237 for false and 0 for null, so all three states
        // of isAutoApply hash differently.
        result = 31 * result + (isAutoApply?.hashCode() ?: 0)
        result = 31 * result + (ineligibleVouchers?.hashCode() ?: 0)
        result = 31 * result + (promoType?.hashCode() ?: 0)
        result = 31 * result + (voucherCashback?.hashCode() ?: 0)
        result = 31 * result + (productDiscountPercentage?.hashCode() ?: 0)
        result = 31 * result + (voucherId?.hashCode() ?: 0)
        result = 31 * result + (benefitInt?.hashCode() ?: 0)
        result = 31 * result + (productDiscountStock?.hashCode() ?: 0)
        result = 31 * result + (totalEarnedAstroCoin?.hashCode() ?: 0)
        result = 31 * result + (totalEarnedAstroCoinFmt?.hashCode() ?: 0)
        result = 31 * result + (loyaltyCart?.hashCode() ?: 0)
        result = 31 * result + (loyaltyCartNotProcessed?.hashCode() ?: 0)
        result = 31 * result + (loyaltyCartSpecial?.hashCode() ?: 0)
        result = 31 * result + (totalPriceAstroCoin?.hashCode() ?: 0)
        result = 31 * result + (pwpCarts?.hashCode() ?: 0)
        result = 31 * result + (totalPriceQuickmart?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in declaration order; nested values print through their own toString,
        // so attributes shows as AttributesResponse(modifier=ModifierResponse(...)) and exposes
        // the private modifier fields in text.
        return "CartListResponse(voucherDetail=$voucherDetail, totalPrice=$totalPrice, imageUrl=$imageUrl, eligibleVouchers=$eligibleVouchers, promoCode=$promoCode, cartsAdjustment=$cartsAdjustment, productDiscountDailyQuota=$productDiscountDailyQuota, cartsNotProcessed=$cartsNotProcessed, benefit=$benefit, productInventoryDiscountId=$productInventoryDiscountId, productDiscountPrice=$productDiscountPrice, carts=$carts, voucherError=$voucherError, isAutoApply=$isAutoApply, ineligibleVouchers=$ineligibleVouchers, promoType=$promoType, voucherCashback=$voucherCashback, productDiscountPercentage=$productDiscountPercentage, voucherId=$voucherId, benefitInt=$benefitInt, productDiscountStock=$productDiscountStock, totalEarnedAstroCoin=$totalEarnedAstroCoin, totalEarnedAstroCoinFmt=$totalEarnedAstroCoinFmt, loyaltyCart=$loyaltyCart, loyaltyCartNotProcessed=$loyaltyCartNotProcessed, loyaltyCartSpecial=$loyaltyCartSpecial, totalPriceAstroCoin=$totalPriceAstroCoin, pwpCarts=$pwpCarts, totalPriceQuickmart=$totalPriceQuickmart, attributes=$attributes)"
    }
}
