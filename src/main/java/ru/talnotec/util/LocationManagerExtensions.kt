/*
 * Reads the device's last known location and turns it into a street address; lastAddress calls
 * lastLocation first, so both return null when either location permission is missing or no
 * provider has a cached fix.
 */
package ru.talnotec.util

import android.Manifest.permission
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.util.Locale

fun LocationManager.lastLocation(context: Context): Location? {
    if (context.arePermissionsGranted(permission.ACCESS_FINE_LOCATION) &&
        context.arePermissionsGranted(permission.ACCESS_COARSE_LOCATION)) {
        // From the cached fixes of the enabled providers, picks the one with the smallest accuracy
        // radius, meaning the most precise one.
        return getProviders(true)
            .mapNotNull { getLastKnownLocation(it) }
            .minByOrNull { it.accuracy }
    }
    return null
}

fun LocationManager.lastAddress(context: Context): Address? {
    val loc = lastLocation(context) ?: return null
    try {
        val gcd = Geocoder(context, Locale.getDefault())
        val addresses = gcd.getFromLocation(loc.latitude, loc.longitude, 1)
        if ((addresses?.size ?: 0) > 0) {
            return addresses?.get(0)
        }
    } catch (e: Exception) {
        // Geocoder failures are printed and swallowed, so the caller only sees null.
        e.printStackTrace()
    }
    return null
}
