/*
 * Declares TimedOut, a single object with no members of its own.
 */
package com.valnobex.domain.base

object TimedOut
