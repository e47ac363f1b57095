/*
 * Technical error subclass that adds no fields and no message.
 */
package com.valnobex.domain.base.error.entity

class TechnicalBreakError : TechnicalApiError()
