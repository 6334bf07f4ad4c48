/*
 * Computes the straight-line distance in meters between two points, using the haversine formula on
 * a sphere of radius 6371 km, then adds the elevation difference as the second leg of a right
 * triangle; note the parameter order lat1, lat2, lon1, lon2.
 */
package ru.talnotec.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val RADIUS: Int = 6371

fun calcMapDistance(
    lat1: Double,
    lat2: Double,
    lon1: Double,
    lon2: Double,
    el1: Double = .0,
    el2: Double = .0
): Double {
    val latDistance = Math.toRadians(lat2 - lat1)
    val lonDistance = Math.toRadians(lon2 - lon1)

    val a = sin(latDistance / 2.0) * sin(latDistance / 2.0) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
        sin(lonDistance / 2.0) * sin(lonDistance / 2.0)
    val c = 2.0 * atan2(sqrt(a), sqrt(1 - a))
    var distance = RADIUS * c * 1000 // convert to meters

    val height = el1 - el2

    // For example, a 300 m surface distance and a 400 m height difference give sqrt(90000 +
    // 160000) = 500 m.
    distance = distance.pow(2.0) + height.pow(2.0)

    return sqrt(distance)
}
