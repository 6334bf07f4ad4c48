package ru.talnotec.util

// null arrays are treated as empty
infix fun LongArray?.crosses(oppositeArray: LongArray?): Boolean {
    // True when the arrays share at least one value. A null or empty side always gives false.
    val source = this ?: LongArray(0)
    val opposite = oppositeArray ?: LongArray(0)
    return source.firstOrNull { opposite.contains(it) } != null
}
