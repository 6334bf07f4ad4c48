/*
 * Handles clicks, increase, decrease and radio taps on SpecificityObservable rows, plus a title
 * click with no item.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.presentation.model.SpecificityObservable

interface GravityMonitor {
	fun onClick(item: SpecificityObservable)

	fun onIncrease(item: SpecificityObservable)

	fun onDecrease(item: SpecificityObservable)

	fun onClickRadioButton(item: SpecificityObservable)

	fun onClickTitle()
}
