package com.lambda.server

import org.junit.AfterClass
import org.junit.BeforeClass
import java.net.URI

/** Base of the tests that reach the maker's server: the local one is up before the app starts, as it is for a phone on line. */
abstract class ServerOnLineTest {
    companion object {
        @JvmStatic
        protected val server = LocalServer(System.getProperty("server.key"))

        @JvmStatic
        protected val port = URI(System.getProperty("server.baseUrl")).port

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start(port)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
