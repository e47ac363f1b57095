/*
 * Turns an OfferEntity into the fixed header state for the offer details screen. fromOffer is the
 * only place that reads entity fields, and its private helpers build the category text, type
 * label, speciality and shown name. isOnlineOffer and isOfflineOffer are computed from the stored
 * type. With the default values the header has empty text, no label and every flag false.
 */
package com.valnobex.offers.details

import androidx.annotation.StringRes
import com.valnobex.R
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.offers.details.OfferDetailsFragmentViewModel.DetailsOfferType

/**
 * Calling it with no arguments gives an empty header: type UNKNOWN, offerSpeciality VALNOBEX and a
 * null label resource.
 */
data class OfferDetailsHeaderViewProperties(
    val logoUrl: String = "",
    val brandName: String = "",
    val categoriesLabel: String = "",
    val showCategories: Boolean = false,
    val totalRewardPercentage: String = "",
    @StringRes val offerTypeLabelStringRes: Int? = null,
    val offerExpiresInDays: Int = 0,
    val isMyOffer: Boolean = false,
    val offerSpeciality: DetailsOfferType = DetailsOfferType.VALNOBEX,
    val offerName: String = "",
    val showOfferExpiration: Boolean = false,
    val type: OfferType = OfferType.UNKNOWN,
) {

    val isOnlineOffer: Boolean
        get() = type == OfferType.ONLINE

    val isOfflineOffer: Boolean
        get() = type == OfferType.OFFLINE

    companion object {
        fun fromOffer(offer: OfferEntity): OfferDetailsHeaderViewProperties {
            // Categories show only when the list has items. The reward is the total followed by
            // "%", so 15 becomes "15%". Expiry shows only for OFFLINE offers with offerExpires of
            // 0 or more, so -1 hides it and 0 shows it. The name is passed through orEmpty, so a
            // null name becomes "".
            return OfferDetailsHeaderViewProperties(
                logoUrl = offer.offerDetails.logoUrl,
                brandName = offer.offerDetails.brandName.orEmpty(),
                categoriesLabel = kotlin.run { categoriesLabelFrom(offer.offerDetails) },
                showCategories = offer.offerDetails.categories.isEmpty().not(),
                totalRewardPercentage = "${offer.getTotalReward()}%",
                offerTypeLabelStringRes = kotlin.run { offerTypeToLabel(offer) },
                offerExpiresInDays = offer.offerDetails.offerExpires,
                isMyOffer = offer.offerDetails.myOffer,
                offerSpeciality = offer.getType().run { mapOfferTypeToOfferSpeciality(this) },
                offerName = kotlin.run { offerNameFrom(offer).orEmpty() },
                showOfferExpiration = offer.offerDetails.type == OfferType.OFFLINE && offer.offerDetails.offerExpires >= 0,
                type = offer.offerDetails.type
            )
        }

        // Special brand offers show their own name, all others the brand name
        private fun offerNameFrom(offer: OfferEntity): String? {
            // Returns String? because either source may be null, and the caller turns null into
            // "".
            return when (offer.getType()) {
                OfferEntity.Type.SPECIAL_BRAND -> offer.offerDetails.offerName
                else -> offer.offerDetails.brandName
            }
        }

        private fun categoriesLabelFrom(offerDetails: OfferEntity.OfferDetails): String {
            // ["Food", "Travel"] gives "Food, Travel". An empty list gives "", and showCategories
            // is false in that case.
            return offerDetails.categories.joinToString(", ")
        }

        @StringRes
        private fun offerTypeToLabel(offerEntity: OfferEntity): Int? {
            // Returns null for any type other than ONLINE or OFFLINE, such as UNKNOWN, so the
            // header has no type label.
            return when (offerEntity.offerDetails.type) {
                OfferType.ONLINE -> R.string.offer_details_online_offer
                OfferType.OFFLINE -> R.string.offer_details_in_store_offer
                else -> null
            }
        }

        private fun mapOfferTypeToOfferSpeciality(type: OfferEntity.Type): DetailsOfferType {
            // Any type other than SPECIAL_BRAND maps to DEDICATED_BRAND, so the VALNOBEX default is
            // never produced here.
            return when (type) {
                OfferEntity.Type.SPECIAL_BRAND -> DetailsOfferType.SPECIAL_BRAND
                else -> DetailsOfferType.DEDICATED_BRAND
            }
        }
    }
}
