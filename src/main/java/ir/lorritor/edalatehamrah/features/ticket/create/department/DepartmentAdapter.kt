/*
 * Supplies department entries to a dropdown list and narrows them by the typed text. The
 * constructor keeps a copy of the full list in originalItems, while the base ArrayAdapter holds
 * the entries currently shown. performFiltering matches against that copy, and publishResults
 * replaces the shown entries with the matches. convertResultToString gives the text put back into
 * the field when an entry is picked, and getView writes each entry's value into the txt_color
 * TextView.
 */
package ir.lorritor.edalatehamrah.features.ticket.create.department

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.pojos.TicketDepartmentsModel

class DepartmentAdapter(
    private val mContext: Context,
    private val layoutResource: Int,
    items: ArrayList<TicketDepartmentsModel>
) : ArrayAdapter<TicketDepartmentsModel>(mContext, layoutResource, items.toMutableList()) {

    /**
     * Filtering always starts from this copy, so widening the typed text brings back entries that
     * an earlier, narrower filter removed from the shown list.
     */
    private val originalItems = items.clone() as ArrayList<TicketDepartmentsModel>
    private var filteredItems = ArrayList<TicketDepartmentsModel>()

    private val filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): String {
            return (resultValue as TicketDepartmentsModel).value
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return if (constraint != null) {
                filteredItems = ArrayList()
                for (item in originalItems) {
                    // Matching is a case-insensitive substring test. With constraint "fin", an
                    // entry valued "Finance" matches because both sides are lowercased before
                    // contains. An empty constraint matches every entry.
                    if (item.value.toString().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredItems.add(item)
                    }
                }
                FilterResults().apply {
                    values = filteredItems
                    count = filteredItems.size
                }
            } else {
                FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val filteredList = results?.values as ArrayList<TicketDepartmentsModel>?
            if (results != null && results.count > 0) {
                clear()
                for (item in filteredList ?: emptyList<TicketDepartmentsModel>()) {
                    add(item)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutResource, null)
        val item = getItem(position)

        if (item != null) {
            view.findViewById<TextView>(R.id.txt_color)?.let {
                it.text = item.value
            }
        }

        return view
    }

}
