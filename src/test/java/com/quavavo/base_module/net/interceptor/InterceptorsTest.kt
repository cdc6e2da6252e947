/*
 * Tests two things. CommonResponseInterceptor runs in an OkHttp chain whose next interceptor makes
 * up the server body. Each RetrofitClient builder is run against a local HttpServer that records
 * every request's headers. setUp stores identity values in MMKV and points NetConstant.BASE_URL
 * and BASE_AD_URL at that server, so it has to run before any builder creates a client. Headers
 * are recorded in arrival order, which the header test relies on.
 */
package com.quavavo.base_module.net.interceptor

import android.app.Application
import com.quavavo.base_data.api.LoginApi
import com.quavavo.base_module.net.NetConstant
import com.quavavo.base_module.net.RetrofitClient
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** CommonResponseInterceptor's rows → data, and the headers each Retrofit builder sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterceptorsTest {
    private lateinit var server: HttpServer
    /**
     * One map per request, with lowercased header names and only the first value of each header.
     */
    private val seen = mutableListOf<Map<String, String>>()

    @Before
    fun setUp() {
        MMKVUtils.init(RuntimeEnvironment.getApplication())
        MMKVUtils.putString("device_id", "dev-1")
        MMKVUtils.putInt("app_id", 100001)
        MMKVUtils.putString("uu_id", "uu-1")
        MMKVUtils.putString("account_code", "ac-1")
        MMKVUtils.putString("Channel", "official")
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen += exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value[0] }
            // Every path gets the same code-200 body with null data, so each API call completes
            // without error.
            val body = """{"code":200,"msg":"ok","data":null}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        NetConstant.BASE_URL = "http://127.0.0.1:${server.address.port}/"
        // The ad channel builder reads BASE_AD_URL, so it is pointed at the same server to have
        // its headers recorded too.
        NetConstant.BASE_AD_URL = NetConstant.BASE_URL
    }

    @After
    fun tearDown() = server.stop(0)

    /** The body the app reads after CommonResponseInterceptor, when the server answers [served]. */
    private fun intercepted(served: String): String {
        // CommonResponseInterceptor comes first, so it rewrites the response that the made-up
        // interceptor after it returns. That one never calls proceed, so no network is used and
        // the URL is arbitrary.
        val client = OkHttpClient.Builder()
            .addInterceptor(CommonResponseInterceptor())
            .addInterceptor(Interceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(served.toResponseBody())
                    .build()
            })
            .build()
        return client.newCall(Request.Builder().url("http://127.0.0.1/x").build()).execute().body!!.string()
    }

    @Test
    fun rowsAreMovedToData() {
        // The rows array is moved under data and removed, while the other fields such as total
        // stay.
        val body = JSONObject(intercepted("""{"code":200,"msg":"ok","total":2,"rows":[{"id":1},{"id":2}]}"""))
        assertEquals(2, body.getJSONArray("data").length())
        assertFalse(body.has("rows"))
        assertEquals(2, body.getInt("total"))
    }

    @Test
    fun aBodyThatIsNoObjectReachesTheAppUnchanged() {
        // A body that is not a JSON object is passed through unchanged.
        assertEquals("<html>502 Bad Gateway</html>", intercepted("<html>502 Bad Gateway</html>"))
    }

    @Test
    fun eachBuilderSendsItsHeaders() = runBlocking {
        // The calls run one after another, so seen holds the default, no-header and ad channel
        // requests in that order.
        RetrofitClient.create().create(LoginApi::class.java).getClassifyListNew()
        RetrofitClient.createNoHeader().create(LoginApi::class.java).getClassifyListNew()
        RetrofitClient.createAdChannel().create(LoginApi::class.java).getAdChannelConfig()

        val (header, noHeader, adChannel) = seen
        // app_id was stored as the Int 100001 and is sent as its decimal text.
        assertEquals(listOf("dev-1", "100001", "uu-1", "ac-1"), listOf("device_id", "app_id", "uuid", "account_code").map { header[it] })
        assertNull(noHeader["account_code"])
        assertNull(noHeader["device_id"])
        // The ad channel client sends the stored Channel value as access_channel_code, along with
        // the account code and app id.
        assertEquals(listOf("official", "ac-1", "100001"), listOf("access_channel_code", "account_code", "app_id").map { adChannel[it] })
    }
}
