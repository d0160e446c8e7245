/*
 * Gives fragments a view binding tied to the view lifecycle: onCreateView fills _binding through
 * getBinding, runs the onStarted hook and returns the binding root, and onDestroyView clears it.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.evnetix.rock.metal.band.wallpaper.utils.getBinding

abstract class BaseFragment<V : ViewBinding> : Fragment() {
    private var _binding: V? = null
    private var _view: View? = null
    /**
     * Throws instead of returning null when read outside the window from onCreateView to
     * onDestroyView.
     */
    val binding get() = _binding ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(this,inflater, container)
        // Subclasses can use binding inside onStarted because it is assigned first.
        onStarted(savedInstanceState)
        _view = binding.root
        return binding.root
    }

    open fun onStarted(savedInstanceState: Bundle?) {}

    // Releases the destroyed view hierarchy; onCreateView binds a new one if the view comes back.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _view = null
    }

}
