/*
 * Merges qualified-promotion records into one Promotion per slug. Records with no promotion info
 * or with an empty slug are dropped. The first record for a slug fixes the id and reward currency,
 * and each record for that slug adds its product indexes as a qualification and its reward value
 * to the sum. Any exception in the loop is logged, and all partial results are dropped.
 */
package com.microblink;

import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.promotions.QualifiedPromotion;
import com.microblink.internal.services.promotions.QualifiedPromotionInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps {@link QualifiedPromotion} to {@link Promotion}
 */
final class QualifiedPromotionsMapper implements EntityMapper<List<Promotion>, List<QualifiedPromotion>> {

    private static final String TAG = "QualifiedPromotionsMapper";

    @Override
    public List<Promotion> transform(List<QualifiedPromotion> qualifiedPromotions) {

        // A null element in the input throws inside the loop and ends up in the catch, so the
        // fallback list is returned instead of the promotions built so far.
        try {
            if (!Utility.isNullOrEmpty(qualifiedPromotions)) {

                // Keyed by slug, so records that share a slug merge; because this is a HashMap,
                // the output order does not follow the input order.
                Map<String, Promotion> promotionMap = new HashMap<>();
                for (QualifiedPromotion qualifiedPromotion : qualifiedPromotions) {

                    QualifiedPromotionInfo promotionInfo = qualifiedPromotion.promotion();

                    if (promotionInfo != null) {
                        String promotionSlug = promotionInfo.slug();

                        if (!Utility.isNullOrEmpty(promotionSlug)) {
                            Promotion promotion = null;
                            if (!promotionMap.containsKey(promotionSlug)) {
                                // Starts at a zero reward; the first record's value is added below
                                // in the same way as every later one.
                                promotion = new Promotion(
                                        promotionInfo.id(),
                                        promotionSlug,
                                        BigDecimal.ZERO,
                                        promotionInfo.rewardCurrency()
                                );
                                promotionMap.put(promotionSlug, promotion);
                            } else {
                                promotion = promotionMap.get(promotionSlug);
                            }

                            // update promotions
                            if (promotion != null) {
                                List<Integer> indexes = qualifiedPromotion.productIndices();
                                if (!Utility.isNullOrEmpty(indexes)) {
                                    promotion.qualification(indexes);
                                }

                                // A missing value counts as zero. Example: three records for one
                                // slug with rewards 1.50, null and 2.00 give 0 + 1.50 + 0 + 2.00 =
                                // 3.50.
                                BigDecimal rewardValue = promotionInfo.rewardValue();
                                if (rewardValue == null) {
                                    rewardValue = BigDecimal.ZERO;
                                }

                                promotion.plusReward(rewardValue);
                            }

                        }
                    }
                }

                // Copied into a new list so the caller does not receive the map's values view.
                return new ArrayList<>(promotionMap.values());
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        return Utility.newArrayList();
    }
}
