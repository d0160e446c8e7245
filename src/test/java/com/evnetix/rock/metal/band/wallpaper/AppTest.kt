/*
 * Checks that Robolectric's host application is App and that, by the time a test runs, App has
 * planted at least one Timber tree, started Koin with the ads-config repository and view model,
 * and created its app-open ad instance.
 */
package com.evnetix.rock.metal.band.wallpaper

import com.evnetix.rock.metal.band.wallpaper.domain.repository.AdsJsonRepository
import com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel.AdsJsonViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

class AppTest : AppTestBase() {

    @Test
    fun hostStartsAppWithKoinTimberAndAppOpenManager() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(Timber.treeCount > 0)
        val koin = GlobalContext.get()
        assertNotNull(koin.get<AdsJsonRepository>())
        assertNotNull(koin.getOrNull<AdsJsonViewModel>())
        assertNotNull(App.appOpenAdInstance)
    }
}
