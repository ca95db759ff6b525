/*
 * Sends the like status for id, with the fixed "2", and passes every emitted state to
 * LikeableCollector.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel

internal suspend fun likeableSave(id:Int,likeStatus:String,likeResponse: Lazy<LikeViewModel>,fragment:MyZZHistoryDetailsFragment,position: Int){
    likeResponse.value.likeSave(id.toString(), "2", likeStatus)
        .collect(LikeableCollector(fragment,position))
}
