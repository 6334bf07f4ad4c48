/*
 * Callbacks for the result of an online payment; unlike the other screen contracts, this interface
 * does not extend View.
 */
package ru.talnotec.guest.presentation.view

interface OnlinePaymentView {

    fun onPaymentDone()

    fun onPaymentFailed()
}
