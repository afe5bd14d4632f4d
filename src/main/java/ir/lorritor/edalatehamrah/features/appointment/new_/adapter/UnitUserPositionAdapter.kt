/*
 * Offers user positions in a filterable dropdown, showing each one by its position title. The base
 * ArrayAdapter works on a copy of the given list, and originalItems is a second copy kept as the
 * search source. Each filter run scans originalItems and swaps the matches into the adapter's
 * copy, which getView then reads by position.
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
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import java.util.Locale

class UnitUserPositionAdapter(
    mContext: Context,
    layoutResource: Int,
    items: ArrayList<UnitUserPositionsModel>
) :
    ArrayAdapter<UnitUserPositionsModel>(mContext, layoutResource, items.toMutableList()) {
    private val context: Context
    private val items: ArrayList<UnitUserPositionsModel>
    private val originalItems: ArrayList<UnitUserPositionsModel>
    private var filteredItems: ArrayList<UnitUserPositionsModel>
    private val filter: Filter
    private val layoutResource: Int


    init {
        context = mContext
        this.layoutResource = layoutResource
        this.items = items
        // This is cloned once at construction, so the search set stays fixed to the positions
        // passed in.
        originalItems = items.clone() as ArrayList<UnitUserPositionsModel>
        filteredItems = ArrayList()
        filter = object : Filter() {
            override fun convertResultToString(resultValue: Any): CharSequence {
                // A selected position is represented as text by its title.
                return (resultValue as UnitUserPositionsModel).getPositionTitle().toString() + ""
            }

            // The Filter machinery calls this on a worker thread. A null constraint produces
            // zero-count results and so changes nothing on screen.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (constraint != null) {
                    filteredItems = ArrayList()
                    for (model: UnitUserPositionsModel in originalItems) {
                        // Both sides are lowercased with the default locale and tested for
                        // containment, so "man" keeps "Manager" and "" matches every position.
                        if ((model.getPositionTitle()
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
                val listResults: ArrayList<UnitUserPositionsModel>? =
                    results?.values as ArrayList<UnitUserPositionsModel>?
                if (results != null && results.count > 0) {
                    // The list is cleared and refilled on the main thread, then
                    // notifyDataSetChanged makes the dropdown redraw.
                    clear()
                    for (stateItem: UnitUserPositionsModel in listResults ?: emptyList()) {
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
            // A view is inflated only if none is recycled, so convertView is non-null after this
            // point.
            convertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                layoutResource,
                null
            )
        }
        val model: UnitUserPositionsModel? = getItem(position)
        if (model != null) {

            // getting data from model
            val txt_user_position: TextView? = convertView?.findViewById<TextView?>(R.id.txt_title_reason)

            if (txt_user_position != null) {
                txt_user_position.setText(model.getPositionTitle())
            }
        }
        return convertView!!
    }
}
