/*
 * Koin wiring: one SchedulerProvider and one repository, built on a new OkHttpClient and Gson, are
 * shared app-wide. Each AdsJsonViewModel receives both through get(), resolved by parameter type.
 */
package com.evnetix.rock.metal.band.wallpaper.di

import com.evnetix.rock.metal.band.wallpaper.data.repository.AdsJsonRepositoryImpl
import com.evnetix.rock.metal.band.wallpaper.domain.repository.AdsJsonRepository
import com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel.AdsJsonViewModel
import com.evnetix.rock.metal.band.wallpaper.utils.rx.SchedulerProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myAppModule = module {
    single { SchedulerProvider() }
    single<AdsJsonRepository> { AdsJsonRepositoryImpl(OkHttpClient(), Gson()) }
    viewModel { AdsJsonViewModel(get(), get()) }
}
