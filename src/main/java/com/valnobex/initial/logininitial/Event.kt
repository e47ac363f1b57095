/*
 * Three outcomes the initial login fragment observes; only UserLogged carries data.
 */
package com.valnobex.initial.logininitial

sealed class Event {
  data class UserLogged(val isFingerprintEnabled: Boolean) : Event()
  object UserNotLogged : Event()
  object UpdateApp : Event()
}
