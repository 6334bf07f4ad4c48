/*
 * Base contract for screens, covering alert, info and confirm messages and loader states;
 * OnlinePaymentView does not extend it.
 */
package ru.talnotec.guest.presentation.view

interface View {

    fun showAlert(error: String)

    fun showInfo(info: String)

    fun showConfirm(confirm: String)

    /**
     * Unlike showLoading, showLoader takes no message text.
     */
    fun showLoader()

    fun showLoading(info: String)

    fun hideLoader()

    fun hideLoading()
}
