package com.evnetix.rock.metal.band.wallpaper.data.repository

import com.evnetix.rock.metal.band.wallpaper.data.remote.response.AdsJsonResponse
import com.evnetix.rock.metal.band.wallpaper.domain.repository.AdsJsonRepository
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * GETs the config file when subscribed; a bad URL, a failed call or a non-2xx answer is an error.
 */
class AdsJsonRepositoryImpl(private val client: OkHttpClient, private val gson: Gson) : AdsJsonRepository {

    override fun getAdsJson(url: String): Single<AdsJsonResponse> = Single.fromCallable {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()} for $url")
            gson.fromJson(response.body()!!.charStream(), AdsJsonResponse::class.java)
        }
    }
}
