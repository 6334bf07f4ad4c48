/*
 * Reply to paymentRequest with a payment form URL and an optional wait-page URL.
 */
package ru.talnotec.guest.core.model.talnotec.api

class PaymentRequestResponse(val formUrl: String, val waitPageUrl: String?) : BaseResponse()
