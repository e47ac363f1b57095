package com.valnobex

import com.valnobex.standin.TestServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the REST stand-in running, and with the host's part it leaves out by default: Android installs
 * the content providers of the manifest (here Firebase's init provider) before it calls Application.onCreate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Referring to TestServer.server here starts the server before any test run by this
        // runner.
        TestServer.server
    }

    /**
     * This package stays out of Robolectric's instrumented class loader, so every sandbox sees one
     * loaded server instance.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.valnobex.standin")
            .build()

    override fun getSandbox(method: FrameworkMethod): AndroidSandbox {
        val sandbox = super.getSandbox(method)
        val environment = sandbox.testEnvironment
        // Invoked by reflection on the environment's runtime class, with true for installing the
        // providers.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        return sandbox
    }
}
