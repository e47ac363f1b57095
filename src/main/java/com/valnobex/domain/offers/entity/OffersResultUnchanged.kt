/*
 * Singleton offer result; being an object, every reference is one instance.
 */
package com.valnobex.domain.offers.entity

object OffersResultUnchanged : OfferResult
