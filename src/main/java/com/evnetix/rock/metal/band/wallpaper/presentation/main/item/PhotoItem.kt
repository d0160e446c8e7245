/*
 * Groupie list row that shows one photo's thumbnail and passes that photo to the listener lambda
 * when the row is tapped.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.main.item

import android.view.View

import com.evnetix.rock.metal.band.wallpaper.R
import com.evnetix.rock.metal.band.wallpaper.databinding.ItemRowPhotoBinding
import com.evnetix.rock.metal.band.wallpaper.domain.Photo
import com.evnetix.rock.metal.band.wallpaper.utils.loadImageFromUrl
import com.xwray.groupie.viewbinding.BindableItem

class PhotoItem(val photo: Photo, val listener: (photo: Photo) -> Unit) :
    BindableItem<ItemRowPhotoBinding>() {

    override fun bind(viewBinding: ItemRowPhotoBinding, position: Int) {
        viewBinding.photo.loadImageFromUrl(photo.thumbnail)

        // The listener is set on every bind, so a recycled row view reports the photo it now shows
        // rather than an earlier one.
        viewBinding.root.setOnClickListener {
            listener(photo)
        }
    }

    override fun initializeViewBinding(view: View) = ItemRowPhotoBinding.bind(view)

    override fun getLayout() = R.layout.item_row_photo

}
