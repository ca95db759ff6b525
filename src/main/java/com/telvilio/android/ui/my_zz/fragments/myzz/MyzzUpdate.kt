/*
 * Extension on MyZZFragment that sets the three accept flags according to which control triggered
 * the update. It sends the profile update through mMyzzMainUpdateViewModel and collects the
 * resulting flow with a MyzzUpdateCollector that receives the same onButton value.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.CommonUtils

suspend fun MyZZFragment.myzzUpdate(onButton: String) {

    // For "onOff", a role of "Zudge" sets all three flags to 1, while any other role sets only
    // acceptZuryQue1 to 1 and clears the other two. "multi" sets acceptZuryQue1 alone, and any
    // other value leaves all three flags unchanged.
    if (onButton == "onOff") {
        if (isZudge == "Zudge") {
            acceptZuryQue1 = 1
            acceptZudgeQue1 = 1
            acceptZudgeLiveQue1 = 1
        } else {
            acceptZuryQue1 = 1
            acceptZudgeQue1 = 0
            acceptZudgeLiveQue1 = 0
        }

    } else if (onButton == "multi") {
        acceptZuryQue1 = 1
    }



    // Arguments are positional. The availability, live and price values come from fragment state,
    // and the three accept flags are passed as plain values rather than wrapped as parts.
    val myzzUpdate = mMyzzMainUpdateViewModel.getMyzzUpdate(
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(isAvailable),
        CommonUtils.createPartFromString(avDuration),
        CommonUtils.createPartFromString(isLive),
        CommonUtils.createPartFromString(liveDuration),
        null,
        CommonUtils.createPartFromString(""),
        acceptZuryQue1,
        acceptZudgeQue1,
        acceptZudgeLiveQue1,
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString("1"),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(liveHearingPrice)
    )
    // collect suspends until the flow completes, so this function returns only after every emitted
    // state has been handled.
    myzzUpdate.collect(MyzzUpdateCollector(this, onButton))
}
