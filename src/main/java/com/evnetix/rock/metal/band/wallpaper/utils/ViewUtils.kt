/*
 * Finds a screen's binding class by reflection and calls its public static inflate with a null
 * receiver, casting the result to V. bindingClass does the lookup for both overloads, which differ
 * only in the inflate signature they invoke.
 */
package com.evnetix.rock.metal.band.wallpaper.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.evnetix.rock.metal.band.wallpaper.presentation.base.BaseActivity
import com.evnetix.rock.metal.band.wallpaper.presentation.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that the activity's class names as BaseActivity's type argument.
 */
@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> getBinding(activity: BaseActivity<V>): V =
    bindingClass(activity).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, activity.layoutInflater) as V

/**
 * Calls the three-argument inflate with attachToParent false, so the root is not added to
 * container.
 */
@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> getBinding(fragment: BaseFragment<V>, inflater: LayoutInflater, container: ViewGroup?): V =
    bindingClass(fragment).getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, container, false) as V

/**
 * Walks up from the screen's own class and returns the first ViewBinding class found among a
 * generic superclass's type arguments. Example: for MainActivity the first pass sees
 * BaseActivity<FragmentPhotoListBinding> and returns FragmentPhotoListBinding. Type variables are
 * not Class objects and are skipped.
 */
private fun bindingClass(screen: Any): Class<*> {
    var type: Class<*> = screen.javaClass
    while (true) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
        }
        type = type.superclass ?: throw IllegalStateException("${screen.javaClass} names no ViewBinding")
    }
}

fun ImageView.loadImageFromUrl(url: String) {
    Glide.with(this).load(url).into(this)
}
