/*
 * Lists history strings one per row, with a divider under every row except the last.
 */
package app.com.cami.attachments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.databinding.ItemChecklistHistoryBinding

class CheckListHistoryAdapter(
    var dataList: ArrayList<String>,
) :
    RecyclerView.Adapter<CheckListHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChecklistHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvHistory.text = dataList[position]
        // The last index is size - 1, so with three entries positions 0 and 1 show the divider and
        // position 2 hides it with GONE, which also removes its space. Both branches set
        // visibility because holders are recycled.
        if (position != (dataList.size - 1)) holder.binding.divider.visibility =
            View.VISIBLE else holder.binding.divider.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemChecklistHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
