/*
 * Contract for turning a receipt id and validation request into promotion results.
 */
package com.microblink.internal.services.promotions;

public interface PromotionService {
    QualifiedPromotions execute(String receiptId, QualifiedValidation validation);
}
