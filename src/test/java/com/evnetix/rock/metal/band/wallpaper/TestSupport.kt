package com.evnetix.rock.metal.band.wallpaper

import com.evnetix.rock.metal.band.wallpaper.databinding.FragmentPhotoListBinding
import com.evnetix.rock.metal.band.wallpaper.presentation.base.BaseActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber
import java.net.InetSocketAddress

/** A screen built on the app's BaseActivity, without the launcher's config fetch. */
class TestScreen : BaseActivity<FragmentPhotoListBinding>()

/** The host creates App from the manifest for each test; Koin and Timber are global, so reset them. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @After
    fun stopApp() {
        stopKoin()
        Timber.uprootAll()
    }
}

/** Runs the main looper until [done] or ten seconds have passed, for work that comes back from other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    do {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}

/** Serves [body] as JSON on 127.0.0.1 at a free port; the caller stops it. */
fun serveJson(body: ByteArray): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}

fun HttpServer.url() = "http://127.0.0.1:${address.port}/ads.json"
