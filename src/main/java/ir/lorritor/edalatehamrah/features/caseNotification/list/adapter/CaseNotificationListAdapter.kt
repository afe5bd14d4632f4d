/*
 * Backs a filterable list of case notification items, showing each item's title in a TextView row.
 * The constructor list is copied into originalItems, which stays the fixed source for every filter
 * pass, while the ArrayAdapter's own list is what getView reads and what publishResults replaces.
 * A constraint is matched in performFiltering, and publishResults then swaps the adapter contents
 * and refreshes the view.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.pojos.CaseNotificationOrderItemModel
import java.util.Locale

class CaseNotificationListAdapter(private val context: Context, private val layoutResID: Int, private val items: ArrayList<CaseNotificationOrderItemModel>) : ArrayAdapter<CaseNotificationOrderItemModel>(context, layoutResID, items.toMutableList()) {

    /**
     * Only init assigns this list, so each pass starts from the full set and a shorter query
     * brings items back.
     */
    private var originalItems: ArrayList<CaseNotificationOrderItemModel> = ArrayList()
    private var filteredItems: ArrayList<CaseNotificationOrderItemModel> = ArrayList()

    init {
        originalItems = ArrayList(items)
    }

    private val filter: Filter = object : Filter() {

        // A picked result is turned into text by its title alone.
        override fun convertResultToString(resultValue: Any): String {
            return (resultValue as CaseNotificationOrderItemModel).title
        }

        // Case-insensitive substring match on title in the default locale: "ab" matches "Cabin". A
        // null constraint yields empty FilterResults with count 0.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results: FilterResults = if (constraint != null) {
                // A fresh list is filled on each pass and handed out as results.values.
                filteredItems = ArrayList()
                for (item in originalItems)
                    if (item.title.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault())))
                        filteredItems.add(item)
                FilterResults().apply {
                    this.values = filteredItems
                    this.count = filteredItems.size
                }
            } else {
                FilterResults()
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val filteredList: ArrayList<CaseNotificationOrderItemModel> = results?.values as ArrayList<CaseNotificationOrderItemModel>? ?: ArrayList()
            // With count 0 (no match or a null constraint) the list already shown stays as it was.
            if (results != null && results.count > 0) {
                clear()
                for (item in filteredList) {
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
        // A recycled row is reused; otherwise the layout is inflated without attaching it to a
        // parent.
        val view = convertView ?: run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layoutInflater.inflate(layoutResID, null)
        }

        // Read from the adapter's current (possibly filtered) list
        val caseNotificationOrderItemModel = getItem(position)
        if (caseNotificationOrderItemModel != null)
            view.findViewById<TextView>(R.id.txt_item)?.text = caseNotificationOrderItemModel.title

        return view
    }
}
