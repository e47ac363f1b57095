/*
 * Single stateless OfferResult instance that callers can compare by identity.
 */
package com.valnobex.domain.offers.entity

object WaitingForResult : OfferResult
