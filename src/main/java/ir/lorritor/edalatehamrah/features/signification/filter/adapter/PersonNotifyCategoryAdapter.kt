/*
 * Lists notification categories by title and narrows them as the user types. A filter compares
 * each category's title with the query, ignoring case, against a copy of the items taken at
 * construction. It then swaps the adapter's contents for the matches. Picking a row puts its title
 * into the input. Each row reuses the view ID that the color list uses for its name, so the same
 * kind of row layout can serve both lists.
 */
package ir.lorritor.edalatehamrah.features.signification.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.pojos.PersonNotifyCategoryModel

@Suppress("UNCHECKED_CAST")
class PersonNotifyCategoryAdapter(mContext: Context, private val layout: Int, private val items: ArrayList<PersonNotifyCategoryModel>) :
    ArrayAdapter<PersonNotifyCategoryModel>(mContext, layout, ArrayList(items)) {

    private val context: Context = mContext
    /**
     * Unchanging copy of every category; each query searches this rather than the adapter's
     * current, possibly already filtered, rows.
     */
    private val mOriginalValues: ArrayList<PersonNotifyCategoryModel> = items.clone() as ArrayList<PersonNotifyCategoryModel>
    /**
     * Scratch list cleared on each query, whose contents are copied before being handed to
     * publishResults.
     */
    private val mFilteredValues: ArrayList<PersonNotifyCategoryModel> = ArrayList()
    private val mFilter: Filter

    init {
        mFilter = object : Filter() {
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as PersonNotifyCategoryModel).title.toString()
            }

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                var results = FilterResults()

                if (charSequence != null) {
                    mFilteredValues.clear()
                    // A query such as "ALE" keeps a title like "Sale" because both sides are
                    // lowercased before the substring test.
                    for (items in mOriginalValues) {
                        if (items.title.toString().toLowerCase()
                                .contains(charSequence.toString().toLowerCase())
                        ) {
                            mFilteredValues.add(items)
                        }
                    }
                    results.values = ArrayList(mFilteredValues)
                    results.count = mFilteredValues.size
                } else {
                    // A null query gives count 0, so the displayed rows stay as they were.
                    results = FilterResults()
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val newItems = filterResults?.values as ArrayList<PersonNotifyCategoryModel>?
                if (filterResults != null && filterResults.count > 0) {
                    clear()
                    for (items in newItems ?: emptyList<PersonNotifyCategoryModel>()) {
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
            // A new row is inflated only when no recycled view is available; otherwise the old row
            // is rebound below.
            convertView = inflater.inflate(layout, null)
        }

        getItem(position)?.let { person ->
            convertView?.findViewById<TextView>(R.id.txt_color)?.let {
                it.text = person.title
            }
        }

        return convertView!!
    }
}
