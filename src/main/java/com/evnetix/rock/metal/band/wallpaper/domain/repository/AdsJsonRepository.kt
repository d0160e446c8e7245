/*
 * Declares the contract for fetching an ads response from a given URL as an RxJava Single.
 */
package com.evnetix.rock.metal.band.wallpaper.domain.repository

import com.evnetix.rock.metal.band.wallpaper.data.remote.response.AdsJsonResponse

import io.reactivex.Single

interface AdsJsonRepository {
    fun getAdsJson(url: String): Single<AdsJsonResponse>
}
