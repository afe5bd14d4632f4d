/*
 * List adapter that shows each string of items, in list order, in the txt_desc view of its own
 * update_info_item row.
 */
package ir.lorritor.edalatehamrah.features.update.updateinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.edalatehamrah.R

/**
 * One row per line of the update's description.
 */
class UpdateInfoAdapter(private val items: List<String>) :
    RecyclerView.Adapter<UpdateInfoAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Found once when the holder is created, so binding only sets the text.
         */
        val txtDesc: TextView = itemView.findViewById(R.id.txt_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.update_info_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtDesc.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
