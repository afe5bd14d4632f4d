/*
 * Feeds a dropdown of desk-position entries, each shown by its history title, and narrows the list
 * as the user types. The base ArrayAdapter holds its own copy of the items, and originalItems
 * keeps the full set from construction. The Filter always searches originalItems and, when it
 * publishes, replaces the adapter's copy with the matches. getView then renders whatever that copy
 * holds at a given position.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionDataModel
import java.util.Locale

class NeedDeskPositionAdapter(
    mContext: Context,
    layoutResource: Int,
    items: ArrayList<NeedDeskPositionDataModel>
) :
    ArrayAdapter<NeedDeskPositionDataModel>(mContext, layoutResource, items.toMutableList()) {
    private val context: Context
    private val items: ArrayList<NeedDeskPositionDataModel>
    private val originalItems: ArrayList<NeedDeskPositionDataModel>
    private var filteredItems: ArrayList<NeedDeskPositionDataModel>
    private val filter: Filter
    private val layoutResource: Int


    init {
        context = mContext
        this.layoutResource = layoutResource
        this.items = items
        // This shallow copy is taken once, so items added to the caller's list later are never
        // searched by the filter.
        originalItems = items.clone() as ArrayList<NeedDeskPositionDataModel>
        filteredItems = ArrayList()
        filter = object : Filter() {
            override fun convertResultToString(resultValue: Any): CharSequence {
                // A chosen entry is turned into text by its title alone.
                return (resultValue as NeedDeskPositionDataModel).getRegisterUserHistoryTitle()
                    .toString() + ""
            }

            // The Filter machinery runs this off the main thread. A null constraint returns empty
            // results, which publishResults ignores, so the list stays as it was.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (constraint != null) {
                    // A fresh filteredItems list is built on every run and handed to
                    // publishResults.
                    filteredItems = ArrayList()
                    for (model: NeedDeskPositionDataModel in originalItems) {
                        // This is a case-insensitive substring test in the default locale: typing
                        // "AB" keeps a title "Cabin", and an empty constraint keeps every item.
                        if ((model.getRegisterUserHistoryTitle()
                                .toString() + "").lowercase(
                                Locale.getDefault()
                            )
                                .contains(
                                    constraint.toString().lowercase(Locale.getDefault())
                                )
                        ) {
                            filteredItems.add(model)
                        }
                    }
                    filterResults.values = filteredItems
                    filterResults.count = filteredItems.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val listResults: ArrayList<NeedDeskPositionDataModel>? =
                    results?.values as ArrayList<NeedDeskPositionDataModel>?
                if (results != null && results.count > 0) {
                    clear()
                    for (stateItem: NeedDeskPositionDataModel in listResults ?: emptyList()) {
                        add(stateItem)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            // A view is inflated with no parent only when no recycled view is offered, which is
            // why the non-null assertion at the end holds.
            convertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                layoutResource,
                null
            )
        }
        // This reads from the adapter's filtered copy, so position follows the current matches,
        // not originalItems.
        val model = getItem(position)
        if (model != null) {

            // getting data from model
            val txt_disk_title = convertView?.findViewById<TextView?>(R.id.txt_title_reason)

            if (txt_disk_title != null) {
                txt_disk_title.text = model.getRegisterUserHistoryTitle()
            }
        }
        return convertView!!
    }
}
