/*
 * Binds FAQ questions and answers into rows that can be expanded and collapsed. Each bind resets
 * the row to collapsed (answer hidden, arrow at 360 degrees) and makes the holder the click
 * listener of the row container. A tap then toggles the answer, turning the arrow to 180 degrees
 * when it opens. The expanded state lives only in the views, so a recycled or rebound row shows
 * collapsed again.
 */
package app.com.cami.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.com.cami.databinding.ItemFaqBinding
import app.com.cami.model.FAQData

class FaqAdapter(val context: Context, var dataList: List<FAQData>) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            // Collapsing also clears the title background, which matches the reset done in
            // onBindViewHolder.
            if (binding.tvFaqDescription.visibility == View.VISIBLE) {

                binding.tvFaqDescription.visibility = View.GONE
                binding.ivFaq.visibility = View.VISIBLE
                binding.tvFaqTitle.setBackgroundResource(0)
                binding.ivFaq.rotation = 360F

            }else{
                binding.tvFaqDescription.visibility = View.VISIBLE
                binding.ivFaq.rotation = 180F

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.binding.tvFaqTitle.setBackgroundResource(0)
        holder.binding.tvFaqDescription.visibility = View.GONE
        holder.binding.ivFaq.rotation = 360F
        val data = dataList[position]
        holder.binding.tvFaqTitle.text = data.question
        holder.binding.tvFaqDescription.text = data.answer
        holder.binding.clFaq.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    /**
     * Swaps the list without notifying the adapter, so the RecyclerView shows the new data only
     * after its next rebind.
     */
    fun doRefresh(dataList: List<FAQData>) {
        this.dataList = dataList
    }
}
