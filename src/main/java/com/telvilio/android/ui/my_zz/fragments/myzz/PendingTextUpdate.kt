/*
 * Shows the myzz_pending value from a JSON object in the fragment's txtPending view and also logs
 * it.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.util.Log
import android.widget.TextView
import com.telvilio.android.R
import org.json.JSONObject

class PendingTextUpdate(
    private val jsonObject: JSONObject,
    private val fragment: MyZZFragment,
) {
    fun update(){
        Log.e("sockettt",jsonObject.get("myzz_pending").toString())
        // A value of 3 shows as "3  Pending". JSONObject.get throws JSONException if the key is
        // absent.
        fragment.mView. findViewById<TextView>(R.id.txtPending).text = jsonObject.get("myzz_pending").toString() + "  Pending"
    }

}
