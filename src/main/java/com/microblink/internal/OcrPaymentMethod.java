/*
 * Plain holder for one payment line: the method, card type, card issuer and amount, each with a
 * float confidence. The fields are public and mutable, and toString prints all of them.
 */
package com.microblink.internal;

/**
 * Raw payment line from the scanner; confidences sit beside the values they rate.
 */
public final class OcrPaymentMethod {
    public String paymentMethod;
    public float paymentMethodConfidence;
    public String cardType;
    public float cardTypeConfidence;
    public String cardIssuer;
    public float cardIssuerConfidence;
    /**
     * Amount as a float; there is no currency field here.
     */
    public float price;
    public float priceConfidence;

    @Override
    public String toString() {
        return "OcrPaymentMethod{" +
                "paymentMethod='" + paymentMethod + '\'' +
                ", paymentMethodConfidence=" + paymentMethodConfidence +
                ", cardType='" + cardType + '\'' +
                ", cardTypeConfidence=" + cardTypeConfidence +
                ", cardIssuer='" + cardIssuer + '\'' +
                ", cardIssuerConfidence=" + cardIssuerConfidence +
                ", price=" + price +
                ", priceConfidence=" + priceConfidence +
                '}';
    }
}
