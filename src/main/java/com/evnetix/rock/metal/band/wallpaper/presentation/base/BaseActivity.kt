/*
 * Gives activities a shared setup: onCreate gets a ViewBinding of type V through getBinding and
 * sets its root as the content view, then creates one ProgressDialog that showLoading and
 * dismissLoading reuse. Showing an interstitial is handed to MyAdsAssistant.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.base

import android.app.ProgressDialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

import com.dravivan.myadslibrary.MyAdsAssistant
import com.dravivan.myadslibrary.OnAppItemClickListener
import com.evnetix.rock.metal.band.wallpaper.R
import com.evnetix.rock.metal.band.wallpaper.utils.getBinding

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    private var adLayout: LinearLayoutCompat? = null

    lateinit var binding: V
    private lateinit var progressLoadingDialog: ProgressDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(this)
        setContentView(binding.root)

        // The dialog is lateinit, so calling showLoading or dismissLoading before onCreate throws.
        progressLoadingDialog = ProgressDialog(this)
    }

    fun showLoading(msg: String = getString(R.string.please_wait)) {
        // A second call while the dialog is showing is ignored, so its message is not applied.
        if (!progressLoadingDialog.isShowing) {
            progressLoadingDialog.setMessage(msg)
            progressLoadingDialog.show()
        }
    }

    fun dismissLoading() {
        if (progressLoadingDialog.isShowing) {
            progressLoadingDialog.dismiss()
        }
    }

    fun showInterstitialAd(listener: OnAppItemClickListener, forceShow: Boolean = false) {
        MyAdsAssistant.showInterstitial(this, forceShow, listener)
    }

}
