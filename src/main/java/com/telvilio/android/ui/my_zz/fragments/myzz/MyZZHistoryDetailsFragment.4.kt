package com.telvilio.android.ui.my_zz.fragments.myzz

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Fragment(),
    ShowOptionListAdapter.OnCheckBoxClickListener, ZuryMembersAdapter.OnCheckBoxClickListener,
    BuyCredAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener {

    private var mQueId: Int = 0
    lateinit var mView: View
    private lateinit var mPref: ZZPref
    var isVerdict: String? = null
    var isRandom: String? = null
    val sendcolorcode = ArrayList<Drawable>()
    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Builds the result pie chart for one question and wires the live button. It requires mView to
     * be set and the fragment to be attached, because requireContext() and getString() are called.
     */
    internal fun showPieChart(data: Data) {

        // Kept in fields so the live button's click handler can read isRandom after this method
        // returns.
        isVerdict = data.questionsDetail.questionStatus
        isRandom = data.questionsDetail.questionFor

        val xvalues = ArrayList<PieEntry>()
        val options = HashMap<String, Int>()
        val colorcode = ArrayList<Int>()
        val ints = ArrayList<Int>()
        // Holds the highest option percentage, rounded. It is shown as the centre text, while tot
        // and the slices use truncated values. For example, 33.6 makes pre 34 but the slice 33.
        var pre = 0
        // Once the assigned option is found, this is cleared, so only the first match becomes the
        // full slice.
        var check = 1
        val mTempOptions = ArrayList<Int>()
        var tot = 0
        for (i in 0 until data.questionsDetail.option.size) {
            Log.d("tesdssdsd", "--" + data.questionsDetail.option[i].optPercentage)
            if (isRandom == "2") {
                // Only the randomly assigned option is shown, as a full slice
                if (check != 0 && data.questionsDetail.random_assign_option==(i + 1).toString()) {
                    check = 0
                    // Writes into the passed Data, so callers see this option at 100 afterwards.
                    data.questionsDetail.option[i].optPercentage = 100f
                    options.put("Option ${i + 1}", 100)
                    mTempOptions.add(100)
                    colorcode.add(Color.parseColor("#005100"))
                    var drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.round_circle1
                    )
                    sendcolorcode.add(drawable!!)
                    pre = 100
                    tot = 100
                }
            } else {
                // A float is compared with the rounded Int, so pre ends as the rounded maximum.
                // Ties keep the earlier option.
                if (data.questionsDetail.option[i].optPercentage > pre) {
                    pre = data.questionsDetail.option[i].optPercentage.roundToInt()
                    data.questionsDetail.option[i].optionNo.toInt()
                }
                tot += data.questionsDetail.option[i].optPercentage.toInt()
                options.put("Option ${i + 1}", data.questionsDetail.option[i].optPercentage.toInt())
                mTempOptions.add(data.questionsDetail.option[i].optPercentage.toInt())
                Log.e("pre", "$pre" + "Option ${i + 1}")
            }

        }
        ints.clear()
        ints.addAll(mTempOptions)

        Log.d("tesd", ints.toString())
        // After the descending sort, an index in ints is a rank, where 0 is the largest. With
        // options 20, 50 and 30, ints is [50, 30, 20]. Colours are then added in option order as
        // rank 2, rank 0, rank 1.
        ints.sortDescending()
        Log.d("tesd", "-" + ints.toString())
        if (isRandom != "2") {
            // Each rank's colour is added at most once
            var check1 = 1
            var check2 = 1
            var check3 = 1
            var check4 = 1
            for (i in 0 until mTempOptions.size) {
                Log.e("tesds", "-" + mTempOptions[i])
                // Equal percentages match several ranks. With [50, 50], the first option takes the
                // rank 0 and rank 1 colours, and the second takes none, because the flags are
                // already cleared.
                for (check in 0 until ints.size) {
                    Log.e("tesds", "--" + ints[check])
                    if (ints[check] == mTempOptions[i]) {
                        Log.e("tesdss", "---" + ints[check] + "--" + mTempOptions[i] + "--" + check)
                        Log.e(
                            "tesdssdsd",
                            "----" + data.questionsDetail.option[i].optPercentage
                        )
                        // Only ranks 0 to 3 have colours, so a fifth option or lower adds none
                        // here.
                        when (check) {
                            0 -> {
                                Log.e("tesdss", "-0")
                                if (check4 != 0) {
                                    check4 = 0
                                    colorcode.add(Color.parseColor("#005100"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle1
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                            1 -> {
                                Log.e("tesdss", "-1")
                                if (check1 != 0) {
                                    check1 = 0
                                    colorcode.add(Color.parseColor("#78BB00"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle2
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                            2 -> {
                                Log.e("tesdss", "-2")
                                if (check2 != 0) {
                                    check2 = 0
                                    colorcode.add(Color.parseColor("#7CD478"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle3
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                            3 -> {
                                Log.e("tesdss", "-3")
                                if (check3 != 0) {
                                    check3 = 0
                                    colorcode.add(Color.parseColor("#A7E2A5"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle4
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                        }

                    }
                }
            }
            // add(g, ...) inserts rather than replaces, so colours already in the list move one
            // place later. A value of exactly 100 gets colorPrimary, and exactly 0 gets
            // colorPrimaryDarklight.
            for (g in 0 until mTempOptions.size) {
                if (mTempOptions[g] == 100) {
                    colorcode.add(g, Color.parseColor(getString(R.color.colorPrimary)))
                } else if (mTempOptions[g] == 0) {
                    colorcode.add(g, Color.parseColor(getString(R.color.colorPrimaryDarklight)))
                } else {
                    // Reads the second option, so this branch expects at least two options.
                    if (mTempOptions[0] != ints[0] && mTempOptions[1] != ints[0]) {
                        if (mTempOptions[g] == ints[0]) {
                            colorcode.add(g, Color.parseColor(getString(R.color.colorPrimary)))
                        }
                    }
                }
            }

            Log.d("tesdssssss", colorcode.toString())
        }
        // tot is the sum of truncated percentages. When it is zero, the chart is hidden, but it is
        // still configured below.
        if (tot == 0) {
            mView.findViewById<PieChart>(R.id.pieChart_view).visibility = View.GONE
        }
        // Slices follow the HashMap's key order. Each key is unique per option index, so each
        // option gives exactly one slice.
        for (type in options.keys) {
            val value = options[type]!!.toFloat()
            xvalues.add(PieEntry(value, type))
        }
        val dataSet = PieDataSet(xvalues, "")
        // Slice values and labels are hidden, and only the centre text and the legend carry
        // numbers.
        dataSet.valueTextSize = 0f
        dataSet.colors = colorcode
        val data = PieData(dataSet)
        data.setDrawValues(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).setDrawSliceText(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).setDrawMarkers(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).setDrawEntryLabels(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).description.isEnabled = false
        mView.findViewById<PieChart>(R.id.pieChart_view).legend.isEnabled = true
        mView.findViewById<PieChart>(R.id.pieChart_view).legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        mView.findViewById<PieChart>(R.id.pieChart_view).legend.xEntrySpace = 15f
        mView.findViewById<PieChart>(R.id.pieChart_view).isTouchEnabled = false
        mView.findViewById<PieChart>(R.id.pieChart_view).setTransparentCircleRadius(0f)
        mView.findViewById<PieChart>(R.id.pieChart_view).centerText = "$pre" + "%"
        mView.findViewById<PieChart>(R.id.pieChart_view).setCenterTextSize(30f)
        mView.findViewById<PieChart>(R.id.pieChart_view).holeRadius = 70f
        mView.findViewById<PieChart>(R.id.pieChart_view).data = data

        mView.findViewById<PieChart>(R.id.pieChart_view).invalidate()
        Log.d("tesds", "---" + colorcode)
        mView.findViewById<TextView>(R.id.btnLive).setOnClickListener {
            // Collection pauses while the fragment is below STARTED and resumes when it returns.
            lifecycleScope.launchWhenStarted {
                // The viewModels() delegate is scoped to this fragment, so every click reuses the
                // same view model.
                val liveVideoViewModel: LiveVideoViewModel by viewModels()
                liveVideoViewModel.getLiveVideoToken(mQueId.toString()).collect {
                    when (it) {
                        is ApiState.Success -> {
                            // The back flag is cleared before LiveActivity opens. onResume pops
                            // this screen only when the flag is set.
                            mPref.setLiveBackStatus(false)
                            mPref.setNameAndPic(it.data.data)
                            // For non-"2" questions, live opens at once. For "2" questions, it
                            // opens only when avtar is "2". Otherwise the gift screen opens first,
                            // and the response is kept in liveVideoConfigResponse.
                            if (!isRandom.equals("2")) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.purchased_success),
                                    Toast.LENGTH_LONG
                                ).show()
                                val intent = Intent(requireContext(), LiveActivity::class.java)
                                requireContext().startActivity(intent)
                            } else {
                                Log.e("TAG", "--" + it.data.data.avtar)
                                if (it.data.data.avtar == "2") {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.purchased_success),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    val intent = Intent(requireContext(), LiveActivity::class.java)
                                    requireContext().startActivity(intent)
                                } else {
                                    findNavController().navigate(R.id.selectGiftFragment)
                                    liveVideoConfigResponse = it.data
                                }
                            }
                        }

                        is ApiState.Failure -> ""
                        else -> {

                        }
                    }

                }

            }
        }
    }

    /**
     * Starts a token request for mQueId and ignores every result.
     */
    private fun demo() {
        lifecycleScope.launchWhenStarted {
            val liveVideoViewModel: LiveVideoViewModel by viewModels()
            liveVideoViewModel.getLiveVideoToken(mQueId.toString()).collect {
                when (it) {
                    is ApiState.Success -> {

                    }
                    is ApiState.Failure -> ""
                    else -> {

                    }
                }

            }

        }
    }


    override fun onResume() {

        // When coming back from live with the flag set, this screen is left. The flag is cleared
        // first so a later resume does not pop again.
        if (mPref.getLiveBackStatus("isBack")) {
            mPref.setLiveBackStatus(false)
            findNavController().popBackStack()
        }
        // Registered on every resume for the "Ui update" action.
        requireContext().registerReceiver(broadcastReceiver, IntentFilter("Ui update"))
        super.onResume()
    }

}
