/*
 * Contract a presenter implements to bind views, unbind views and finish.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.presentation.view.View

interface Presenter<in V : View> {
	fun onFinish()
	fun bindView(view: V)
	fun unbindView(view: V)
}
