/*
 * Builds custom Google Maps info windows from the RestaurantItem stored in each marker's tag,
 * showing name, address and an image loaded with Glide. The map draws the returned view once as a
 * static image. So when the image finishes loading, showInfoWindow is called again, which
 * re-enters getInfoWindow with the cached image. lastMarkerId stops this re-show from repeating
 * endlessly for the same marker. getInfoListener is called on every build, including these
 * re-shows.
 */
package ru.talnotec.guest.view.adapter

import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.LayoutMapMarkerBinding
import ru.talnotec.guest.presentation.model.RestaurantItem

class RestaurantsMapInfoWindowAdapter(
    private val mapsActivity: FragmentActivity?,
    private val getInfoListener: (marker: Marker) -> Unit
) : GoogleMap.InfoWindowAdapter {

    /**
     * Id of the marker that was last re-shown after an image load; it stays empty until the first
     * load completes.
     */
    var lastMarkerId = ""

    // The info window is a static snapshot, so it is re-shown once the image has loaded
    override fun getInfoWindow(marker: Marker): View? {
        getInfoListener(marker)
        // The non-null assertion throws if the adapter was created with a null activity.
        val binding = LayoutMapMarkerBinding.inflate(mapsActivity!!.layoutInflater, null, false)
        // A marker whose tag is not a RestaurantItem gets the bare layout with no text or image.
        val item = (marker.tag as? RestaurantItem)
        item?.let {
            binding.restName.text = it.name
            binding.restAddress.text = it.address
            Glide.with(mapsActivity.baseContext)
                .load(item.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    // A failed load never re-shows the window, so it keeps whatever the first
                    // snapshot drew.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The re-entrant call starts a second load. Its id now matches, so its
                        // completion does not re-show again. Opening a different marker and then
                        // this one again re-shows once more, because the id has changed.
                        if (lastMarkerId != marker.id) {
                            lastMarkerId = marker.id
                            marker.showInfoWindow()
                        }

                        // Returning false lets Glide put the drawable into restIcon itself.
                        return false
                    }

                })
                .apply(RequestOptions().placeholder(R.drawable.ic_launcher))
                .into(binding.restIcon)
        }
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? {
        // Maps only asks for contents when getInfoWindow returns null, and here it always returns
        // a view.
        return null
    }
}
