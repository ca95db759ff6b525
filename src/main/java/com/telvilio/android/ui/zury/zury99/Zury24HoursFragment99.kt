package com.telvilio.android.ui.zury.zury99

import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zury.Zury24HoursFragment

/**
 * A time page of the 99-member Zury (ZuryMemberFragment99): the same candidate list, swaps, refresh
 * and submit as Zury24HoursFragment, whose jobs it repeats.
 */
class Zury24HoursFragment99(
    mOptionsListItem: OptionsListItem?, mQuestion: String, mCategory: String, mPrivacy: String, mFROM: String,
    mQuestionImg: String, mQuestionVideo: String, mQuestionVideoThumb: String, mTime: String, mZuryMember: String,
    jointFrom: String, jointQUesID: String, reselect_user_ids: String, userRejectedQues: Int, assignedzuryUserid: String,
) : Zury24HoursFragment(
    mOptionsListItem, mQuestion, mCategory, mPrivacy, mFROM, mQuestionImg, mQuestionVideo, mQuestionVideoThumb,
    mTime, mZuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid
) {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // that Zury24HoursFragment's init stored, which its onCreate reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", "", 0, "")
}
