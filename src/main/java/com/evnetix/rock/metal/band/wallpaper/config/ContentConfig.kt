/*
 * Top-level content settings: user name, album list, per-album photo counts, FCM topic and privacy
 * policy options.
 */
package com.evnetix.rock.metal.band.wallpaper.config

var USERNAME = "sample_user"

var ALBUM = listOf("Punk Rock Wallpaper")

var JUMLAH_PHOTO_PER_ALBUM = 50
var INIT_JUMLAH_PHOTO_PER_ALBUM = 1000

const val APP_FCM_TOPIC = ""


const val PRIVACY_POLICY_URL = "https://privacy.example/privacy-policy.html"
const val SHOW_PRIVACY_POLICY = true
