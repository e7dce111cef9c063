/*
 * Backs a dropdown of equipment with checkboxes, where entry 0 acts as a select-all switch. Each
 * check change updates isCheck in equipmentList in place and then passes every checked entry to
 * updatedEquipmentData.
 */
package app.com.cami.equipment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import app.com.cami.R
import app.com.cami.model.SelectedEquipmentData

class EquipmentDropDownAdapter(
    context: Context?,
    var equipmentList: ArrayList<SelectedEquipmentData>,
    val updatedEquipmentData: (ArrayList<SelectedEquipmentData>) -> Unit
) :
    ArrayAdapter<SelectedEquipmentData>(context!!, 0, equipmentList) {

    /**
     * convertView is ignored, so every call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, parent)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initView(position: Int, parent: ViewGroup): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.add_project_item_list, parent, false)

        val tvAddEdit = rootView.findViewById<AppCompatTextView>(R.id.tvItem)
        val checkBox = rootView.findViewById<AppCompatCheckBox>(R.id.checkbox)

        val item = getItem(position)
        if (item != null) {
            tvAddEdit.text = item.equipmentName
            checkBox.isChecked = item.isCheck
        }

        // The listener is attached after isChecked is set from the item, so restoring the saved
        // state does not fire the callback.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            equipmentList[position].isCheck = isChecked
            // The first entry checks or unchecks all the others
            if (position == 0 && equipmentList[0].isCheck) {
                for (index in 1 until equipmentList.size) {
                    equipmentList[index].isCheck = isChecked
                }
                notifyDataSetChanged()
            }

            if (position == 0 && !equipmentList[0].isCheck) {
                for (index in 0 until equipmentList.size) {
                    equipmentList[index].isCheck = isChecked
                }
                notifyDataSetChanged()
            }

            // The callback gets a new list of the checked entries, with entry 0 included when it
            // is checked. After select-all, every entry is passed.
            val tempList = ArrayList<SelectedEquipmentData>()

            equipmentList.forEach {
                if (it.isCheck) {
                    tempList.add(it)
                }
            }
            updatedEquipmentData.invoke(tempList) // Update Equipment Data
        }
        return rootView
    }


    override fun getFilter(): Filter {
        // Filtering uses ArrayAdapter's default behaviour.
        return super.getFilter()
    }
}
