/*
 * Exercises the app's screen building blocks inside Robolectric: Groupie rows for photos and
 * native ads, the BaseActivity loading dialog, the BaseFragment binding lifecycle, BaseViewModel
 * subscription disposal and the generated view bindings. Each test gets a fresh TestScreen, whose
 * FragmentPhotoListBinding supplies the rvPhoto list that rowsOf fills and row reads back.
 * PhotoViewScreen records what BaseFragment exposes inside onStarted, so the fragment test can
 * check when binding happens.
 */
package com.evnetix.rock.metal.band.wallpaper

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.dravivan.myadslibrary.LoadNativeAdCallback
import com.dravivan.myadslibrary.MyAdsUtils
import com.dravivan.myadslibrary.adsmanager.MyAdManager
import com.dravivan.myadslibrary.databinding.ItemRowNativeAdBinding
import com.dravivan.myadslibrary.databinding.NativeStartappLayoutBinding
import com.dravivan.myadslibrary.nativeitem.NativeAdItem
import com.dravivan.myadslibrary.nativeitem.StartAppNativeItem
import com.evnetix.rock.metal.band.wallpaper.data.remote.response.AdsJsonResponse
import com.evnetix.rock.metal.band.wallpaper.databinding.DialogRateBinding
import com.evnetix.rock.metal.band.wallpaper.databinding.DialogSetWallpaperBinding
import com.evnetix.rock.metal.band.wallpaper.databinding.FragmentPhotoViewBinding
import com.evnetix.rock.metal.band.wallpaper.databinding.ItemRowPhotoBinding
import com.evnetix.rock.metal.band.wallpaper.domain.Photo
import com.evnetix.rock.metal.band.wallpaper.domain.repository.AdsJsonRepository
import com.evnetix.rock.metal.band.wallpaper.presentation.base.BaseFragment
import com.evnetix.rock.metal.band.wallpaper.presentation.main.item.PhotoItem
import com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel.AdsJsonViewModel
import com.evnetix.rock.metal.band.wallpaper.utils.rx.SchedulerProvider
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A screen's fragment built on the app's BaseFragment. */
class PhotoViewScreen : BaseFragment<FragmentPhotoViewBinding>() {
    /**
     * Captured inside onStarted. The fragment test expects the binding to be set there while view
     * is still null, which places onStarted inside view creation, before Fragment.getView has a
     * value.
     */
    var bindingAtStart: FragmentPhotoViewBinding? = null
    var viewAtStart: View? = null

    override fun onStarted(savedInstanceState: android.os.Bundle?) {
        bindingAtStart = binding
        viewAtStart = view
    }
}

/**
 * Native graphics make Bitmap creation, PNG compression and decoding do real work, which the
 * thumbnail test depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest : AppTestBase() {

    /**
     * JUnit makes a new instance for each test method, so each test builds and sets up its own
     * TestScreen.
     */
    private val activity = Robolectric.buildActivity(TestScreen::class.java).setup().get()

    /**
     * Replaces rvPhoto's adapter on each call, so the given items become positions 0 to n-1 of a
     * new list.
     */
    private fun rowsOf(vararg items: com.xwray.groupie.viewbinding.BindableItem<*>): RecyclerView {
        val adapter = GroupAdapter<GroupieViewHolder>()
        items.forEach { adapter.add(it) }
        return activity.binding.rvPhoto.apply { this.adapter = adapter }
    }

    /**
     * Scrolling first makes the row get laid out and bound, and the idle runs that layout. The !!
     * fails if the position still has no holder.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun photoRowsShowTheirThumbnailAndReportTheirPhotoAfterRecycling() {
        val png = File.createTempFile("thumb", ".png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Forty rows run well past one screen, so scrolling to 35 and back to 2 forces holders to
        // be recycled and rebound.
        val photos = (0 until 40).map { Photo(png.path) }
        val tapped = mutableListOf<Int>()
        // Photos are found by identity because all forty share one path, so each click records the
        // tapped row's index.
        val rows = rowsOf(*photos.map { photo -> PhotoItem(photo) { tapped += photos.indexOfFirst { it === photo } } }.toTypedArray())

        val first = ItemRowPhotoBinding.bind(rows.row(0))
        // The thumbnail arrives after work off the main thread, so the test waits for the drawable
        // instead of asserting right away.
        idleUntil { first.photo.drawable != null }
        assertNotNull(first.photo.drawable)
        first.root.performClick()
        rows.row(35).performClick()
        rows.row(2).performClick()
        // A recycled holder must report the photo of its current row, giving 0, 35, 2 in tap
        // order.
        assertEquals(listOf(0, 35, 2), tapped)
    }

    @Test
    fun nativeRowsBindTheirAds() {
        // Set to an id of the form ca-app-pub-digits/digits, the only form the AdMob stub loads.
        MyAdsUtils.ADMOB_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"
        StartAppSDK.init(activity, "201234567", false)
        val manager = MyAdManager(activity)
        manager.admobManager.generateNativeAd(object : LoadNativeAdCallback {
            override fun onFailed(msg: String) {}
        })
        manager.startIoManager.loadNativeStartApp {}
        // The AdMob stub posts its results to the main looper, so the looper is idled before the
        // first ad of each list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val googleAd = manager.admobManager.nativeAds[0]
        val startAppAd = manager.startIoManager.nativeAds!![0]
        val rows = rowsOf(NativeAdItem(googleAd), StartAppNativeItem(startAppAd))

        val google = ItemRowNativeAdBinding.bind(rows.row(0))
        assertSame(googleAd, google.nativeAdView.nativeAd)
        assertEquals(googleAd.callToAction, google.adCallToAction.text.toString())
        assertEquals(View.VISIBLE, google.adAppIcon.visibility)

        val startApp = NativeStartappLayoutBinding.bind(rows.row(1))
        assertEquals(startAppAd.title, startApp.txtTitle.text.toString())
        assertEquals(View.VISIBLE, startApp.titleContainer.visibility)
        assertEquals("Install", startApp.button.text.toString())
        assertSame(startApp.card, startAppAd.registeredView)
    }

    @Test
    fun baseActivityBindsItsLayoutAndShowsTheLoadingDialog() {
        // BaseActivity sets the binding's root as the content view, so that root is the first
        // child of android.R.id.content.
        assertSame(activity.binding.root, activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))
        activity.showLoading()
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        val message = { shadowOf(dialog).message.toString() }
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.please_wait), message())
        activity.showLoading("Saving")
        // While the dialog shows, a new message is ignored, and after dismissal the next
        // showLoading applies it. The last check still reads the first dialog, so it passes only
        // if BaseActivity reuses one ProgressDialog.
        assertEquals(activity.getString(R.string.please_wait), message())
        activity.dismissLoading()
        assertFalse(dialog.isShowing)
        activity.showLoading("Saving")
        assertEquals("Saving", message())
    }

    @Test
    fun baseFragmentBindsBeforeOnStartedAndRefusesEarlyReads() {
        val fragment = PhotoViewScreen()
        // Reading binding before the view exists throws rather than returning null.
        val error = assertThrows(RuntimeException::class.java) { fragment.binding }
        assertEquals("Should only use binding after onCreateView and before onDestroyView", error.message)
        // commitNow moves the fragment through its lifecycle synchronously, so the checks below
        // see the view already created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.binding, fragment.bindingAtStart)
        assertNull(fragment.viewAtStart)
        assertSame(fragment.binding.root, fragment.view)
        // Its view destroyed, the fragment lets go of the binding and binds anew when it comes back.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertThrows(RuntimeException::class.java) { fragment.binding }
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.binding.root, fragment.view)
    }

    @Test
    fun baseViewModelDisposesItsSubscriptionsWhenCleared() {
        // The latch waits for the subscription, which SchedulerProvider may run on another thread.
        // The Single never emits, so it stays open until disposed.
        val subscribed = CountDownLatch(1)
        var disposed = false
        val repository = object : AdsJsonRepository {
            override fun getAdsJson(url: String) = Single.create<AdsJsonResponse> {
                it.setCancellable { disposed = true }
                subscribed.countDown()
            }
        }
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = AdsJsonViewModel(repository, SchedulerProvider()) as T
        }).get(AdsJsonViewModel::class.java)
        viewModel.getAdsJson_2()
        assertTrue(subscribed.await(5, TimeUnit.SECONDS))
        assertFalse(disposed)
        // Clearing the store calls the view model's onCleared, whose disposal triggers the
        // Single's cancellable and sets the flag.
        store.clear()
        assertTrue(disposed)
    }

    @Test
    fun bindingsInflateTheirLayoutsAndNameAMissingView() {
        val inflater = activity.layoutInflater
        // Each binding class is inflated by reflection through its static inflate(LayoutInflater),
        // and every public field must be non-null, with the message naming the type and field.
        listOf(
            com.evnetix.rock.metal.band.wallpaper.databinding.FragmentPhotoListBinding::class.java,
            FragmentPhotoViewBinding::class.java, ItemRowPhotoBinding::class.java,
            DialogRateBinding::class.java, DialogSetWallpaperBinding::class.java,
            ItemRowNativeAdBinding::class.java, NativeStartappLayoutBinding::class.java,
            com.dravivan.myadslibrary.databinding.LayoutNativeExitBinding::class.java,
            com.dravivan.myadslibrary.databinding.DialogExitNativeStartappBinding::class.java
        ).forEach { type ->
            val binding = type.getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, inflater)
            type.fields.forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }
        }
        val wallpaper = DialogSetWallpaperBinding.inflate(inflater)
        // The dialog layout's root carries that id, so the binding exposes one view under both
        // names.
        assertSame(wallpaper.root, wallpaper.customDialogLayoutDesignUserInput)
        val rate = DialogRateBinding.inflate(inflater)
        // Included layouts take the ids of their include tags.
        assertEquals(R.id.layout_native, rate.layoutNative.root.id)
        assertEquals(R.id.layout_native_startapp, rate.layoutNativeStartapp.root.id)

        // bind on an empty container throws NullPointerException, naming the missing view by its
        // full resource name.
        val missingPhoto = assertThrows(NullPointerException::class.java) { ItemRowPhotoBinding.bind(FrameLayout(activity)) }
        assertEquals("Missing required view with ID: $PACKAGE:id/photo", missingPhoto.message)
        val missingMain = assertThrows(NullPointerException::class.java) { DialogRateBinding.bind(LinearLayout(activity)) }
        assertEquals("Missing required view with ID: $PACKAGE:id/dialog_layout_main", missingMain.message)
    }

    private companion object {
        /**
         * The resource package used in those messages; it must match the app's package for the
         * expected names to match.
         */
        const val PACKAGE = "com.evnetix.rock.metal.band.wallpaper"
    }
}
