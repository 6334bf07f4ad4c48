/*
 * Base for fragments backed by RestaurantsPresenter that can show restaurant news in an InfoDialog
 * and ask for location permission. The restaurant is carried inside the dialog's own arguments.
 * When the positive button is tapped, the callback reads it back from that dialog and passes it to
 * the presenter.
 */
package ru.talnotec.guest.view.fragment

import android.Manifest
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.guest.view.dialog.InfoDialog

abstract class RestaurantBaseFragment : PresenterFragment<RestaurantsPresenter, RestaurantsView>(),
    RestaurantsView,
    InfoDialog.Callback {

    // region Restaurant news

    override fun showNews(news: News, restaurant: RestaurantItem) {
        showDialog(
            InfoDialog.newInstance(
                DIALOG_REQUEST_NEWS,
                news.title,
                description = news.description,
                buttonIds = intArrayOf(BUTTON_POSITIVE, BUTTON_NEUTRAL),
                buttonNamesIds = intArrayOf(
                    R.string.title_action_go_to_restaurant,
                    R.string.title_dialog_button_cancel
                ),
            ).apply {
                // Stored in the dialog's arguments so that onClickButton can get it back from the
                // same dialog instance.
                arguments?.putParcelable(DIALOG_EXTRA_RESTAURANT, restaurant)
            }
        )
    }

    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
        dialog.dismiss()
    }

    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        dialog.dismiss()

        // Only the positive button on a news dialog leads to an action. The neutral cancel button
        // and any other request code just close the dialog.
        when (buttonId) {
            BUTTON_POSITIVE -> when (requestCode) {
                DIALOG_REQUEST_NEWS -> {
                    // If the arguments hold no restaurant, the click ends after the dismiss and
                    // the presenter is not told.
                    val restaurant = dialog.arguments?.getParcelable<RestaurantItem>(
                        DIALOG_EXTRA_RESTAURANT
                    ) ?: return
                    presenter.onSelectRestaurant(restaurant)
                }
            }
        }
    }

    // endregion

    protected fun showLocationPermissionAlert(activity: FragmentActivity) {
        // OK requests both fine and coarse location under REQUEST_CODE_LOCATION_PERMISSION, so the
        // result comes back to this fragment's permission callback with that code. Cancel records
        // the refusal in the presenter.
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_dialog_permission)
            .setMessage(getString(R.string.hint_request_location_permission_for_map))
            .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                    REQUEST_CODE_LOCATION_PERMISSION
                )
            }
            .setNegativeButton(R.string.title_dialog_button_cancel) { dialog, _ ->
                presenter.setLocationAllowed(false)
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        // Extras for dialogs
        private const val DIALOG_EXTRA_RESTAURANT = "restaurant"
        private const val DIALOG_REQUEST_NEWS = 1

        /**
         * Public so that subclasses can match the permission result. It shares the value 1 with
         * DIALOG_REQUEST_NEWS, but the two codes arrive through separate callbacks.
         */
        const val REQUEST_CODE_LOCATION_PERMISSION = 1
    }
}
