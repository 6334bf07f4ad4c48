/*
 * Holds a payment result: whether to start card payment, plus two URLs. The defaults mean no card
 * payment and empty URLs.
 */
package ru.talnotec.guest.core.interactor.implementation

class PaymentProcess(
    val startCardPayment: Boolean = false,
    val paymentUrl: String = "",
    val waitPageUrl: String = ""
)
