/*
 * One-off events for an amount that passed validation and for a completed payment.
 */
package com.valnobex.payment.make

sealed class PaymentEvent {
    object PaymentSuccess : PaymentEvent()
    object PaymentAccepted : PaymentEvent()
}
