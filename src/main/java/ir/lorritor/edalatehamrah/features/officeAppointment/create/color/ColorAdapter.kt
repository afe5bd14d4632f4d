/*
 * Backs a dropdown of color names that filters as the user types. The filter matches the typed
 * text against a fixed full copy of the names, then clears the adapter and refills it with the
 * matches. getView writes each shown name into the row's txt_color view.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create.color

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import ir.lorritor.edalatehamrah.R

class ColorAdapter(
    private val mContext: Context,
    private val layoutResId: Int,
    private val items: ArrayList<String>
) : ArrayAdapter<String>(mContext, layoutResId, items.toMutableList()) {

    /**
     * This is a separate copy of the constructor list. The clear and add calls in publishResults
     * change only the adapter's own list, so every new query still searches all the names.
     */
    private val originalItems: ArrayList<String> = ArrayList(items)
    private var filteredItems: ArrayList<String>  = ArrayList()

    private val filter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): String {
            return resultValue as String
        }

        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (sequence != null) {
                filteredItems = ArrayList()

                for (item in originalItems) {
                    // The match is a case-insensitive substring test: typing "re" keeps "Red" and
                    // "Green" but drops "Blue".
                    if (item.toString().toLowerCase().contains(sequence.toString().toLowerCase())) {
                        filteredItems.add(item)
                    }
                }

                filterResults.values = filteredItems
                filterResults.count = filteredItems.size
            }
           return filterResults
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            val values = results?.values as ArrayList<String>?

            if (results != null && results.count > 0) {
                this@ColorAdapter.clear()

                for (item in values ?: emptyList()) {
                    this@ColorAdapter.add(item)
                }

                this@ColorAdapter.notifyDataSetChanged()

            }

        }

    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: (mContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(layoutResId, null)
        // The adapter's current (possibly filtered) item at this position
        val p = getItem(position)

        if (p != null) {
            val txtCatName = v.findViewById<TextView>(R.id.txt_color)
            txtCatName?.text = p
        }

        return v
    }
}
