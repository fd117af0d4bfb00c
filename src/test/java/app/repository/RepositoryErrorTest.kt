/*
 * Checks how repository calls fail, using a JDK HttpServer on a free loopback port that answers
 * with no body and the status named in the request path. For "slow", it first sleeps 12 seconds.
 * The @Before method saves the smezone.api.url property, and answer rewrites it for each case. The
 * @After method restores or clears the property and stops the server.
 */
package app.repository

import android.app.Application
import android.content.Context
import com.dalrotra.smezone.R
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The repository's own error paths, against a server that answers every request with one status
 * (the path's last segment names it) or, for "slow", not within the client's read timeout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryErrorTest {
    private lateinit var ctx: Context
    private lateinit var server: HttpServer
    private var saved: String? = null

    @Before
    fun start() {
        ctx = RuntimeEnvironment.getApplication()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val status = ex.requestURI.path.split("/").first { it == "slow" || it.toIntOrNull() != null }
            if (status == "slow") Thread.sleep(12_000)
            // A length of -1 sends headers with no body. A slow request still ends with 200, but
            // only after the sleep.
            ex.sendResponseHeaders(if (status == "slow") 200 else status.toInt(), -1)
            ex.close()
        }
        // A cached pool keeps a sleeping handler from holding up other requests.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        saved = System.getProperty("smezone.api.url")
    }

    @After
    fun stop() {
        saved?.let { System.setProperty("smezone.api.url", it) } ?: System.clearProperty("smezone.api.url")
        server.stop(0)
    }

    /** Sends the code's base URLs to the test server, under a path that names the status to answer. */
    private fun answer(status: String) {
        System.setProperty("smezone.api.url", "http://127.0.0.1:${server.address.port}/$status")
    }

    @Test
    fun aNon2xxAnswerFailsWithAnEmptyMessageExcept403() = runBlocking {
        answer("403")
        // A 403 maps to a fixed message on both call styles, while the 500 below leaves the
        // message empty.
        assertEquals("403 Forbidden Error", getCompanyDirectorApi(ctx, "5001", "2026-03-31", "en").message)
        assertEquals("403 Forbidden Error", ApiRepoSingleton.getInstance().allStocksFetch(ctx, "1", "1", "10", "en").message)
        answer("500")
        val failed = ctx.getShareHolderDateApi("5001", "en")
        assertEquals(ResultStatus.ERROR, failed.status)
        assertEquals("", failed.message)
    }

    @Test
    fun aSuccessWithoutBodyFailsWithTheReasonPhrase() = runBlocking {
        answer("204")
        val r = upcomingResultApiCall(ctx, "1", "10", "en")
        assertEquals(ResultStatus.ERROR, r.status)
        // A success status with no body fails, with the reason phrase as its message.
        assertEquals("No Content", r.message)
    }

    @Test
    fun aTimeoutFailsWithTheTimeoutText() = runBlocking {
        answer("slow")
        // The 12-second sleep must outlast the client's read timeout for the timeout string to
        // appear.
        assertEquals(ctx.getString(R.string.timeOutException), FiiDiiDailyApiCall(ctx, "en").message)
    }
}
