package com.telvilio.android.ui.zury.zuryEnter

import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zury.ZuryMemberFragment

/**
 * The time tabs of a Zury of the entered number of members (ZuryAssignedFragment's last tab): the
 * tabs of ZuryMemberFragment, whose pages here are Zury24HoursFragmentEnter.
 */
class ZuryMemberFragmentEnter(
    mOptionsListItem: OptionsListItem?, mQuestion: String, mCatID: String, mPrivacy: String, mFrom: String,
    mQuestionImg: String, mQuestionVideo: String, mQuestionVideoThumb: String, zuryMember: String, jointFrom: String,
    jointQUesID: String, reselect_user_ids: String, userRejectedQues: Int, assignedzuryUserid: String, maxtime: Int
) : ZuryMemberFragment(
    mOptionsListItem, mQuestion, mCatID, mPrivacy, mFrom, mQuestionImg, mQuestionVideo, mQuestionVideoThumb,
    zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid, maxtime
) {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // that ZuryMemberFragment's init stored, which its onCreateView reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", 0, "", 0)

    override fun page(mTime: String) = Zury24HoursFragmentEnter(
        mOptionsListItem, mQuestion, mCatID, mPrivacy, mFrom, mQuestionImg, mQuestionVideo, mQuestionVideoThumb,
        mTime, zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid
    )
}
