/*
 * Marker type shared by offer result kinds; it declares no members.
 */
package com.valnobex.domain.offers.entity

interface OfferResult
