/*
 * Short visibility setters for any View, and a Glide load of a URL into an ImageView.
 */
package com.dravivan.myadslibrary.ext

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invis() {
    visibility = View.INVISIBLE
}

fun ImageView.loadImageFromUrl(url: String) {
    Glide.with(this).load(url).into(this)
}
