/*
 * Shows the assigned maintenance entries in a vertical RecyclerView, or a message when there are
 * none. newInstance packs the list, ids, position, flag and message into the arguments Bundle, and
 * onCreateView unpacks them into fields under the same keys. onViewCreated then chooses between
 * list and message and builds the AssignedAdapter. Row taps come back through onItemClick, which
 * looks up the entry and passes position and entry to the hosting TodayMaintenanceActivity.
 */
package app.com.cami.maintenance.todayMaintenance.todayMaintenanceFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.databinding.AssignedFragmentBinding
import app.com.cami.maintenance.todayMaintenance.TodayMaintenanceActivity
import app.com.cami.maintenance.todayMaintenance.adapter.AssignedAdapter
import app.com.cami.model.ProjectData
import app.com.cami.model.TodayMaintenanceListData

class AssignedFragment : Fragment(), AssignedAdapter.OnItemClick {
    lateinit var binding: AssignedFragmentBinding


    /** Variables **/
    private lateinit var todayListAdapter: AssignedAdapter
    /**
     * Starts empty, so setMaintenanceList still works when no arguments were supplied; otherwise
     * it is replaced by the list from the arguments.
     */
    private var todayMaintenanceItemList: ArrayList<TodayMaintenanceListData> = ArrayList()
    private var selectedMaintenanceData: TodayMaintenanceListData? = null
    /**
     * Defaults to 0 when the key is absent; passed to the adapter to mark the checked row.
     */
    var selectedMaintenanceId: Int = 0
    var isFromNotification: Boolean = false
    private var notificationMaintenanceId: Int = 0
    private var maintenanceMessage: String? = null
    /**
     * Row to redraw after the adapter is set; 0 means no redraw is asked for, as the check in
     * setAdapter shows.
     */
    private var selectedPosition: Int = 0
    lateinit var list: List<ProjectData>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = AssignedFragmentBinding.inflate(inflater, container, false)

        // Without arguments the fields keep their defaults: an empty list and a null message,
        // which send setMaintenanceList to its empty branch.
        if (arguments != null) {


            // The cast assumes the stored value is an ArrayList of TodayMaintenanceListData, as
            // newInstance stores it.
            todayMaintenanceItemList = requireArguments().getSerializable("todayMaintenanceList") as ArrayList<TodayMaintenanceListData>

            selectedMaintenanceId = requireArguments().getInt("SelectedMaintenanceId", 0)

            selectedPosition = requireArguments().getInt("Position", 0)

            // No default is given, so a missing key yields 0.
            notificationMaintenanceId = requireArguments().getInt("MaintenanceId")

            isFromNotification = requireArguments().getBoolean("IsFromNotification")

            maintenanceMessage = requireArguments().getString("Message")


        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // setMaintenanceList chooses between the list and the message; the setAdapter call that
        // follows builds the adapter either way.
        setMaintenanceList()

        setAdapter()

    }



    /**
     * A non-empty list hides tvNoData, shows the RecyclerView and builds the adapter. An empty
     * list puts maintenanceMessage in tvNoData and hides the RecyclerView.
     */
    private fun setMaintenanceList() {
        if (!todayMaintenanceItemList.isEmpty()) {
            binding.tvNoData.isGone = true
            binding.rvAssigned.visibility = View.VISIBLE
            setAdapter()


        } else {

            binding.tvNoData.text = maintenanceMessage
            binding.tvNoData.isVisible = true
            binding.rvAssigned.visibility = View.GONE
        }

    }

    private fun setAdapter() {


        Log.e("id",notificationMaintenanceId.toString())

        // Each call creates a new adapter over the fragment's own list, with this fragment as
        // click callback, so positions from taps index todayMaintenanceItemList directly.
        todayListAdapter = AssignedAdapter(
            context,
            isFromNotification,
            notificationMaintenanceId,
            selectedMaintenanceId,
            todayMaintenanceItemList,
            this
        )
        todayListAdapter.doRefresh(todayMaintenanceItemList)
        binding.rvAssigned.apply {

            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = todayListAdapter
        }




        // Position 0 fails this check, so the first row is never explicitly redrawn here.
        if (selectedPosition > 0) {
            if (todayMaintenanceItemList.isNotEmpty()) {

                todayListAdapter.notifyItemChanged(selectedPosition)
            }
        }

        if (isFromNotification) {
            // Scrolls toward the last entry; for example, with 5 entries the target is position 4.
            binding.rvAssigned.smoothScrollToPosition(todayMaintenanceItemList.size - 1)


        }
    }

    override fun onItemClick(position: Int) {


        // Indexes the same list that was handed to the adapter, so the tapped position maps to the
        // same entry.
        selectedMaintenanceData = todayMaintenanceItemList[position]

        (activity as TodayMaintenanceActivity).onMaintenanceItemClick(position,selectedMaintenanceData!!)




    }







    companion object {
        /**
         * Every value is stored with putSerializable; onCreateView reads the numbers and the flag
         * back with getInt and getBoolean, so the keys here and there must stay identical.
         */
        fun newInstance(
            isFromNotification: Boolean,
            notificationMaintenanceId: Int,
            selectedPosition: Int,
            selectedMaintenanceId: Int,
            assignedMaintenanceItemList: java.util.ArrayList<TodayMaintenanceListData>,
            maintenanceMessage: String?
        ): AssignedFragment {
            val fragment = AssignedFragment()
            val bundle = Bundle()


            bundle.putSerializable("todayMaintenanceList", assignedMaintenanceItemList)
            bundle.putSerializable("SelectedMaintenanceId", selectedMaintenanceId)
            bundle.putSerializable("Position", selectedPosition)
            bundle.putSerializable("IsFromNotification", isFromNotification)
            bundle.putSerializable("MaintenanceId", notificationMaintenanceId)
            bundle.putSerializable("Message", maintenanceMessage)

            fragment.arguments = bundle
            return fragment
        }

    }

}
