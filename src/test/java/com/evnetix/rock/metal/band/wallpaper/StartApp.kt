/*
 * Runs one launch the way LaunchTest does, but without assertions. It serves stubs/ads.json and
 * points AdsUtils.ADS_JSON_URL at it before building MainActivity. After waiting for the config
 * state, it prints the globals and MyAdsUtils ids the launch left and draws the decor view to a
 * PNG.
 */
package com.evnetix.rock.metal.band.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.dravivan.myadslibrary.MyAdsUtils
import com.evnetix.rock.metal.band.wallpaper.config.ALBUM
import com.evnetix.rock.metal.band.wallpaper.config.AdsUtils
import com.evnetix.rock.metal.band.wallpaper.config.USERNAME
import com.evnetix.rock.metal.band.wallpaper.presentation.main.MainActivity
import com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel.AdsJsonViewModel
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app in Robolectric against stubs/ads.json served on this
 * machine, prints what it applied and saves the screen as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        // The path is read relative to the working directory, so this must run from the project
        // root.
        val server = serveJson(File("stubs/ads.json").readBytes())
        try {
            AdsUtils.ADS_JSON_URL = server.url()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val viewModel = activity.getViewModel<AdsJsonViewModel>()
            idleUntil { viewModel.adsJson.value != null }
            // Idling once more runs main-thread work queued while the state was posted, so the
            // printed values are the ones after that work.
            shadowOf(Looper.getMainLooper()).idle()

            println("UiState: ${viewModel.adsJson.value}")
            println("USERNAME: $USERNAME")
            println("ALBUM: $ALBUM")
            println("PRIMARY_ADS: ${AdsUtils.PRIMARY_ADS}")
            println("INTERSTITIAL_INTERVAL: ${AdsUtils.INTERSTITIAL_INTERVAL}")
            MyAdsUtils.apply {
                println("MyAdsUtils: banner=$ADMOB_BANNER_ID interstitial=$ADMOB_INTERSTITIAL_ID native=$ADMOB_NATIVE_ID " +
                        "open=$ADMOB_OPEN_ID startapp=$STARTAPP_APP_ID unity=$UNITY_ID/$UNITY_BANNER/$UNITY_INTERSTITIAL")
            }

            val screen = activity.window.decorView
            // The bitmap is sized from the laid-out decor view; a zero width or height would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            // The file is written under target/, which must already exist, or opening the output
            // stream fails with FileNotFoundException.
            val png = File("target/screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${png.absolutePath}")
        } finally {
            server.stop(0)
        }
    }
}
