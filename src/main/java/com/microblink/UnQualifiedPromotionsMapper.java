/*
 * Turns a list of qualified-promotion service entries into Promotion objects. Each one gets its
 * entry's id and slug, plus the code and message of the entry's first error. Entries without
 * promotion info are skipped, and a null or empty input gives an empty list.
 */
package com.microblink;

import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.promotions.QualifiedError;
import com.microblink.internal.services.promotions.QualifiedPromotion;
import com.microblink.internal.services.promotions.QualifiedPromotionInfo;

import java.util.ArrayList;
import java.util.List;

final class UnQualifiedPromotionsMapper
        implements EntityMapper<List<Promotion>, List<QualifiedPromotion>> {

    private static final String TAG = "UnQualifiedPromotionsMapper";

    @Override
    public List<Promotion> transform(List<QualifiedPromotion> in) {
        try {
            if (!Utility.isNullOrEmpty(in)) {
                List<Promotion> out = new ArrayList<>();
                for (QualifiedPromotion e : in) {
                    QualifiedPromotionInfo promotion = e.promotion();
                    List<QualifiedError> errors = e.errors();
                    if (promotion != null) {
                        // With no errors, the Promotion gets code 0 and a null message.
                        QualifiedError error =
                                !Utility.isNullOrEmpty(errors) ? Utility.getFirst(errors) : null;
                        out.add(
                                new Promotion(
                                        promotion.id(),
                                        promotion.slug(),
                                        error != null ? error.code() : 0,
                                        error != null ? error.message() : null));
                    }
                }
                return out;
            }
        } catch (Exception e) {
            // An exception part way through drops any entries already mapped and falls through to
            // the empty-list return.
            Logger.e(TAG, e.toString());
        }
        return Utility.newArrayList(new Promotion[0]);
    }
}
