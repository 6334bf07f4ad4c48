/*
 * Theme settings: a light flag plus three colors stored as Int, each defaulting to zero.
 */
package ru.talnotec.guest.core.model.talnotec.api.model

class ClientTheme (
	var isLight: Boolean = true,
	var primaryColor: Int = 0,
	var windowsBackground: Int = 0,
	var cardBackground: Int = 0
)
