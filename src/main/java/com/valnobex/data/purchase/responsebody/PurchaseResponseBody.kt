/*
 * Maps a Gson-deserialized purchase JSON object onto the domain PurchaseEntity. Each property's
 * SerializedName mirrors its JSON key, and convert builds the entity in one pass. During that pass
 * it turns the status and source strings into entity types and replaces missing monetary amounts
 * with zero, so the entity never receives null for them.
 */
package com.valnobex.data.purchase.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.data.base.shared.Convertible
import com.valnobex.domain.purchase.entity.PurchaseEntity
import java.math.BigDecimal

/**
 * Properties declared nullable are either given a default in convert or passed on as null;
 * non-nullable ones are copied without any default.
 */
data class PurchaseResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String,
    @SerializedName("source") val source: String,
    @SerializedName("grossValue") val grossValue: BigDecimal,
    @SerializedName("profitValue") val profitValue: BigDecimal?,
    @SerializedName("eligibleTotal") val eligibleTotal: BigDecimal?,
    @SerializedName("created") val created: String,
    @SerializedName("purchaseDate") val purchaseDate: String,
    @SerializedName("complaint") val complaint: Boolean,
    @SerializedName("receiptId") val receiptId: Long,
    @SerializedName("confirmationId") val confirmationId: Long?,

    @SerializedName("graceDate") val graceDate: String?,
    @SerializedName("graceDateMessage") val graceDateMessage: String?,
    @SerializedName("graceHeaderMessage") val graceHeaderMessage: String?,
    @SerializedName("graceMessage") val graceMessage: String?,
    @SerializedName("emailUrl") val emailUrl: String?,
    @SerializedName("sourceMessage") val sourceMessage: String
): Convertible<PurchaseEntity> {
    /**
     * The entity's own fromString functions parse status and source. A null profitValue or
     * eligibleTotal becomes BigDecimal.ZERO, so a body without profitValue gives an entity whose
     * profit is 0. The grace fields, emailUrl and confirmationId stay nullable.
     */
    override fun convert(): PurchaseEntity = PurchaseEntity(
        id = id,
        name = name,
        status = PurchaseEntity.Status.fromString(status),
        source = PurchaseEntity.Source.fromString(source),
        grossValue = grossValue,
        profitValue = profitValue ?: BigDecimal.ZERO,
        eligibleTotal = eligibleTotal ?: BigDecimal.ZERO,
        purchaseDate = purchaseDate,
        complaint = complaint,
        receiptId = receiptId,
        confirmationId = confirmationId,

        graceDate = graceDate,
        graceDateMessage = graceDateMessage,
        graceHeaderMessage = graceHeaderMessage,
        graceMessage = graceMessage,
        emailUrl = emailUrl,
        sourceMessage = sourceMessage
    )
}
