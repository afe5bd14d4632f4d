/*
 * Supplies rows for a list of colors, each showing a color's name beside a button painted with
 * that color's hex value, and narrows the list as text is typed. Filtering always searches a
 * snapshot of the items taken at construction. It keeps those whose name contains the query,
 * ignoring case, and then replaces the adapter's own contents with the matches. Because the
 * snapshot is never changed, a later, shorter query can widen the list again after an earlier one
 * emptied most of it.
 */
package ir.lorritor.edalatehamrah.features.signification.filter.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.pojos.ColorsModel

@Suppress("UNCHECKED_CAST")
class ColorsAdapter(mContext: Context, private val layout: Int, private val items: ArrayList<ColorsModel>) :
    ArrayAdapter<ColorsModel>(mContext, layout, ArrayList(items)) {

    private val context: Context = mContext
    /**
     * Full list kept apart from the adapter's contents, which publishResults clears and refills.
     */
    private val mOriginalValues: ArrayList<ColorsModel> =
        items.clone() as ArrayList<ColorsModel>
    /**
     * Reused buffer for each query; it is copied into the results so the published list does not
     * share it.
     */
    private val mFilteredValues: ArrayList<ColorsModel> = ArrayList()
    private val mFilter: Filter

    init {
        mFilter = object : Filter() {
            // Text placed in the input when a row is picked: the color's name.
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as ColorsModel).colorName.toString()
            }

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                var results = FilterResults()

                // For example, query "re" keeps "Red" and "Green" but not "Blue". A null query
                // returns empty results with count 0, which publishResults ignores.
                if (charSequence != null) {
                    mFilteredValues.clear()
                    for (items in mOriginalValues) {
                        if (items.colorName.toLowerCase()
                                .contains(charSequence.toString().toLowerCase())
                        ) {
                            mFilteredValues.add(items)
                        }
                    }
                    results.values = ArrayList(mFilteredValues)
                    results.count = mFilteredValues.size
                } else {
                    results = FilterResults()
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val newItems = filterResults?.values as ArrayList<ColorsModel>?
                if (filterResults != null && filterResults.count > 0) {
                    clear()
                    for (items in newItems ?: listOf<ColorsModel>()) {
                        add(items)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent only when no recycled row is offered, so the layout root's
            // own layout parameters are not applied.
            convertView = inflater.inflate(layout, null)
        }

        getItem(position)?.let { person ->
            val textView = convertView?.findViewById<TextView>(R.id.txt_color)
            val button = convertView?.findViewById<MaterialButton>(R.id.color_view)
            textView?.text = person.colorName
            // Throws IllegalArgumentException if colorHex is not a form Color.parseColor accepts,
            // such as "#RRGGBB".
            val color = Color.parseColor(person.colorHex)
            button?.setBackgroundColor(color)
        }

        // Never null here: it was either passed in or inflated above.
        return convertView!!
    }
}
