/*
 * Read-only ticket screen. It takes a TicketDataModel from the arguments and copies its title,
 * department, status, creation date, close time, body and response into text views. Both the
 * system back button and the toolbar back button navigate to the ticket list through the same
 * action.
 */
package ir.lorritor.edalatehamrah.features.ticket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.pojos.TicketDataModel
import kotlinx.android.synthetic.main.view_ticket_fragment_layout.*

/**
 * Shows the ticket passed under "ticketModel" (TicketListFragmentDirections); back returns to
 * the ticket list.
 */
class ViewTicketFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_ticket_fragment_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null when no ticket was passed. Every field then gets null text, which a TextView shows
        // as empty.
        val ticket = arguments?.getParcelable<TicketDataModel>("ticketModel")

        // The callback is registered with the view lifecycle, so it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_viewTicketFragment_to_ticketListFragment)
            }
        })
        txt_toolbar_title.text = context?.getText(R.string.view_ticket)
        ln_back_toolbar.setOnClickListener {
            findNavController().navigate(R.id.action_viewTicketFragment_to_ticketListFragment)
        }

        edit_title_text_ticket.text = ticket?.title
        edit_department_text_ticket.text = ticket?.department
        edit_status_text_ticket.text = ticket?.status
        edit_date_text_ticket.text = ticket?.persianCreatedAt
        edit_close_date_text_ticket.text = ticket?.closeTime
        edit_conten_ticket.text = ticket?.body
        edit_response_ticket.text = ticket?.response
    }
}
