/*
 * An adapter for session rows. Each row shows the platform, the model and the IP separated by
 * spaces, and a check icon whose visibility follows the item's isSelect flag. The selection state
 * is kept on the model objects themselves, so it survives view recycling and is visible to the
 * owner of the list.
 */
package ir.lorritor.edalatehamrah.features.authentication.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.pojos.OtherSessions

/**
 * The user's other active sessions. Tapping a row marks or unmarks it and tells the listener.
 */
class DeviceSessionAdapter(
    private val items: List<OtherSessions>,
    private val onItemClicked: DeviceRemoveListener
) : RecyclerView.Adapter<DeviceSessionAdapter.ViewHolder>() {

    interface DeviceRemoveListener {
        fun onDeviceRemove(dataClick: OtherSessions)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lnDeviceInfo: LinearLayout = itemView.findViewById(R.id.ln_device_info)
        val iconDevice: ImageView = itemView.findViewById(R.id.icon_device)
        val txtDesc: TextView = itemView.findViewById(R.id.txt_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.device_session_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.txtDesc.text = "${item.device?.platform ?: ""} ${item.device?.model ?: ""} ${item.ip ?: ""}"
        // A null flag counts as unselected. INVISIBLE keeps the icon's space, so the text does not
        // shift.
        holder.iconDevice.visibility = if (item.isSelect == true) View.VISIBLE else View.INVISIBLE
        holder.lnDeviceInfo.setOnClickListener {
            // Flips the flag: null or false becomes true, and true becomes false. The row is
            // redrawn, then the listener receives the item with its new state.
            item.setIsSelect(item.isSelect != true)
            notifyItemChanged(position)
            onItemClicked.onDeviceRemove(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
