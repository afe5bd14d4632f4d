/*
 * Checks the AppService built by the app's Koin modules, along with its NetworkResponse adapter,
 * against a JDK HttpServer on a free local port. startServer routes each request by path and
 * records its path, query and Authorization header in seen. It then publishes the server's URL
 * through the edalatehamrah.baseUrl system property. Tests take AppService and SharedPreferences
 * from get(). stop shuts down both the server and Koin, so the next test builds a new graph.
 */
package ir.lorritor.edalatehamrah.repository

import android.content.SharedPreferences
import com.haroldadmin.cnradapter.NetworkResponse
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The data layer as the app's Koin modules build it, against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest : KoinComponent {

    private lateinit var server: HttpServer
    /**
     * Each entry is 'path?rawQuery authorization'. A missing query or header prints as null.
     */
    private val seen = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            seen.add("${uri.path}?${uri.rawQuery} ${exchange.requestHeaders.getFirst("Authorization")}")
            // The path picks the response: client-configurations answers 200, new-items answers
            // 401, and every other path gets 400 with an errorCode. Each test reaches one response
            // kind through the service method it calls.
            val (code, body) = when (uri.path) {
                "/client-configurations" -> 200 to """{"data":{"otpLength":5,"sanaRegisterUrl":"http://register"}}"""
                "/significations/new-items" -> 401 to """{"meta":{"displayMessage":"expired"}}"""
                else -> 400 to """{"meta":{"displayMessage":"bad request","errorCode":4002}}"""
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length given is the byte count of the body, not its character count.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start so that the chosen port is known.
        System.setProperty("edalatehamrah.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        // stopKoin drops the graph built from this test's base URL, so the next test's get()
        // builds one for its own server's port.
        stopKoin()
    }

    @Test
    fun successAndServerErrorAreTold() = runBlocking {
        val service: AppService = get()
        val config = service.getClientConfiguration()
        assertTrue(config is NetworkResponse.Success)
        assertEquals(5, (config as NetworkResponse.Success).body.data.otpLength)

        // getCaptcha has no route of its own, so it gets the default 400. This checks that the
        // adapter parses the error body's meta into displayMessage and errorCode.
        val error = service.getCaptcha("user", "device")
        assertTrue(error is NetworkResponse.ServerError)
        error as NetworkResponse.ServerError
        assertEquals(400, error.code)
        assertEquals("bad request", error.body?.meta?.displayMessage)
        assertEquals(4002, error.body?.meta?.errorCode)
    }

    @Test
    fun tokenIsSentAndA401ClearsIt() = runBlocking {
        val preferences: SharedPreferences = get()
        // commit writes the token at once, so it is stored before the request is built.
        preferences.edit().putString("AutTokenUser", "t0k").commit()
        val service: AppService = get()
        // A page value such as "1&pageSize=10" leaves the app as two query parameters.
        val result = service.getNewSignifications("1&pageSize=10")
        assertTrue(result is NetworkResponse.ServerError)
        // The page value is passed through unencoded, so '1&pageSize=10' becomes two parameters,
        // and the token is sent as a Bearer header.
        assertEquals("/significations/new-items?pageNumber=1&pageSize=10 Bearer t0k", seen.single())
        // After the 401, the stored token must be an empty string rather than the old value.
        assertEquals("", preferences.getString("AutTokenUser", null))
    }
}
