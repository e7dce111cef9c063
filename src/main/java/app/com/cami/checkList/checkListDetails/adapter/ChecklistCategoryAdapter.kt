/*
 * Shows each ChecklistCategoryData title as a row in a RecyclerView and reports row taps to the
 * OnCategoryItemClick listener by position. The adapter reads dataList directly, so whoever
 * changes that list must notify the adapter.
 */
package app.com.cami.checkList.checkListDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.com.cami.databinding.ItemChecklistCategoryBinding
import app.com.cami.model.ChecklistCategoryData

class ChecklistCategoryAdapter(
    val activity: Context,
    val dataList : MutableList<ChecklistCategoryData>,
    val onItemClickListener: OnCategoryItemClick
) : RecyclerView.Adapter<ChecklistCategoryAdapter.ViewHolder>() {

    /**
     * Implemented by the hosting screen, which receives the tapped row's index into dataList.
     */
    interface OnCategoryItemClick {
        fun onChecklistCategoryItemClick(position: Int)
    }


    inner class ViewHolder(val binding: ItemChecklistCategoryBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View) {
            onItemClickListener.onChecklistCategoryItemClick(absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChecklistCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        holder.binding.tvCategory .text = item. title
        // The position passed is the one captured at bind time, so it matches dataList only while
        // no rows have moved since this row was last bound.
        holder.binding.clChecklistCategory.setOnClickListener {
            onItemClickListener.onChecklistCategoryItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }




}
