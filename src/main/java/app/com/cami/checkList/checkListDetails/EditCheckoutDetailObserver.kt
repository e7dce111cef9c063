/*
 * Acts as a one-shot observer that detaches itself from the checkout-details update LiveData on
 * its first value, which it ignores.
 */
package app.com.cami.checkList.checkListDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class EditCheckoutDetailObserver(val updateCheckoutDetailsInDB: LiveData<Boolean>)  :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        updateCheckoutDetailsInDB.removeObserver(this)
    }
}
