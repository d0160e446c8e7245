/*
 * A value type holding one string, thumbnail; equality compares it.
 */
package com.evnetix.rock.metal.band.wallpaper.domain

data class Photo(val thumbnail: String)
