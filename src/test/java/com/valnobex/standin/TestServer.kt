package com.valnobex.standin

/**
 * The REST stand-in for a whole test run, on a free local port, and the setting that points the app at it. Outside
 * Robolectric's sandbox (see AppTestRunner), so tests and the runner share it.
 */
object TestServer {
    val server: RestStandIn by lazy {
        // Port 0 takes a free port. The property is set only on first access, so server must be
        // touched before valnobex.apiUrl is read.
        RestStandIn.start(0).also { System.setProperty("valnobex.apiUrl", it.baseUrl()) }
    }
}
