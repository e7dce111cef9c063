/*
 * Shows each user's email, name, role and phone number with a checkbox. It records the checked
 * rows in a map from adapter position to email, which the activity reads to build the recipient
 * list.
 */
package app.com.cami.reports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.databinding.ItemCreateDailyReportBinding
import app.com.cami.model.UserListForEmailModelData

class UserListAdapter(val context: Context, var dataList: MutableList<UserListForEmailModelData>) :
    RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    /**
     * Keys are row positions and values are that row's email, so a position appears at most once.
     */
    private var checkedListMap = HashMap<Int, String>()

    /**
     * Returns the map itself, not a copy, so the caller sees the current selection.
     */
    fun getSelectedMapData(): HashMap<Int, String> {
        return checkedListMap
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreateDailyReportBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The selection map is cleared, since its keys are positions in the old list.
     */
    fun doRefresh(newDataList : MutableList<UserListForEmailModelData>){
        this.dataList = newDataList
        checkedListMap.clear()
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList[position]
        holder.binding.checkboxEmail.text = model.email
        holder.binding.tvUserName.text = model.userName
        holder.binding.tvDesignation.text = model.userRole
        holder.binding.tvPhoneNumber.text = model.phoneNumber
        // Recycled views must reflect the selection of the bound position
        holder.binding.checkboxEmail.isChecked = checkedListMap.containsKey(position)

        // The position is captured at bind time. Checking row 3 stores 3 with that row's email,
        // and unchecking removes key 3.
        holder.binding.checkboxEmail.setOnClickListener {
            if (holder.binding.checkboxEmail.isChecked) {
                checkedListMap[position] = dataList[position].email
            } else {
                checkedListMap.remove(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Exposes the row binding so onBindViewHolder can fill and wire the views.
     */
    inner class ViewHolder(val binding: ItemCreateDailyReportBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(view: View?) {}
    }
}
