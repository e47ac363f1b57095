/*
 * Technical error subclass with no fields, told apart only by type.
 */
package com.valnobex.domain.base.error.entity

class UnauthorizedAccessError : TechnicalApiError()
