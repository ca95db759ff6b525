package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.my_zz.model.myzzModel.AnswerSaveModel
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel.IntrestSaveListResponse
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestSaveModel.IntrestSaveResponse
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import com.telvilio.android.ui.profile.model.OtherProfile.OtherProfileResponse
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import com.telvilio.android.ui.question.model.delete.DeleteResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each method passes its arguments to ApiInterface unchanged and wraps the call with
 * Constant.result. Nothing is checked here, so empty or malformed values reach the API as given.
 */
class MainRepository(private val apiInterface: ApiInterface) {


    /**
     * image may be null, so an update can be sent without a new picture. The three accept flags
     * are plain Ints rather than RequestBody and default to 0 when a caller leaves them out.
     */
    fun MyZZupdateProfile(
        api_key:RequestBody,
        first_name:RequestBody,
        last_name: RequestBody,
        mobile:RequestBody,
        gender:RequestBody,
        age_range: RequestBody,
        race:RequestBody,
        is_available:RequestBody,
        av_duration:RequestBody,
        is_live:RequestBody,
        live_duration:RequestBody,
        image: MultipartBody.Part?,
        region: RequestBody,
        accept_zury_que: Int = 0,
        accept_zudge_que: Int = 0,
        accept_zudge_live_que: Int = 0,
        about: RequestBody,
        update_type: RequestBody,
        username: RequestBody,
        live_hearing_price: RequestBody
    ): Flow<ApiState<UpdateProfileResponse?>> = Constant.result {
        // Named arguments here sit in their own positions, which is what lets positional arguments
        // follow them; if the parameter order of Myzzupdateprofile changes, these calls stop
        // compiling or fill the wrong parameters.
        apiInterface.Myzzupdateprofile(
            api_key,
            first_name,
            last_name,
            mobile,
            gender,
            age_range,
            race,
            is_available,
            av_duration,
            is_live,
            live_duration,
            image,
            region = region,
            accept_zury_que,
            accept_zudge_que,
            accept_zudge_live_que,
            about = about,
            update_type = update_type,
            username = username,
            live_hearing_price = live_hearing_price
        )
    }

    fun saveAnswerr(
        api_key:String,
        question_id :String,
        option_id:String,
        comment:String,
        is_anonymous:String
    ): Flow<ApiState<AnswerSaveModel?>> = Constant.result {
        apiInterface.saveAnswer(api_key,question_id,option_id,comment,is_anonymous)
    }

    fun intrestsave(
        api_key:String,
        category_ids :String,

    ):
            Flow<ApiState<IntrestSaveResponse?>> = Constant.result {
        apiInterface.intrestSave(api_key,category_ids)
    }

    /**
     * The status-change call returns the same DeleteResponse model used for deletes.
     */
    fun changeStatus(
        api_key:String,
        status:String,
        question_id :String,
        option_id:String
    ): Flow<ApiState<DeleteResponse?>> = Constant.result {
        apiInterface.changeStatus(api_key,status,question_id,option_id)
    }


    /**
     * page and limit are Strings, so callers turn their numbers into text first.
     */
    fun otherProfile(
        api_key:String,
        user_id :String,
       question_for: String,
        sort_by: String,
        search :String,
        page: String,
        limit: String

    ):
            Flow<ApiState<OtherProfileResponse?>> = Constant.result {
        apiInterface.otherProfile(api_key,user_id, question_for = question_for,sort_by = sort_by,search = search,page = page,limit = limit)
    }

    fun intrestSaveList(
        api_key:String,
        search :String,
        page: String,
        limit: String

    ): Flow<ApiState<IntrestSaveListResponse?>> = Constant.result {
        apiInterface.intrestSaveList(api_key,search,page,limit)
    }

    fun questionDetail(
        api_key:String,
        questionid :String,
        limit:String):
            Flow<ApiState<QuestionDetailResponse?>> = Constant.result {
        apiInterface.questionDetails(api_key,questionid,limit)
    }
}
