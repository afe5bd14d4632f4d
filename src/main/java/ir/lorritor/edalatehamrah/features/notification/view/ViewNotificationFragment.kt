/*
 * Reads a NotificationReqModel from the arguments, fills the title, message and date views from
 * its notification, and routes both system back and toolbar back through goBack. The model is the
 * only state kept between these steps.
 */
package ir.lorritor.edalatehamrah.features.notification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.pojos.NotificationReqModel
import kotlinx.android.synthetic.main.view_notification_fragment.*

/**
 * Shows the notification passed under "notificationModel". Its type tells which list it came
 * from (1: new, 2: seen), and back returns there.
 */
class ViewNotificationFragment : BaseFragment() {

    private var notificationModel: NotificationReqModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_notification_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments or no such key, the model stays null. The text views are then set to
        // null and show nothing, and back goes to the new list.
        notificationModel = arguments?.getParcelable("notificationModel")

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        txt_toolbar_title.text = context?.getText(R.string.notification_view)
        ln_back_toolbar.setOnClickListener { goBack() }

        txt_title_detail_notification.text = notificationModel?.notification?.title
        txt_notification_detail_value.text = notificationModel?.notification?.message
        txt_notification_date_detail_value.text = notificationModel?.notification?.persianCreatedAt
    }

    private fun goBack() {
        // Any other type, including null, returns to the new notification list.
        if (notificationModel?.type == 2) {
            findNavController().navigate(R.id.action_viewNotificationFragment_to_seenNotificationListFragment)
        } else {
            findNavController().navigate(R.id.action_viewNotificationFragment_to_newNotificationListFragment)
        }
    }
}
