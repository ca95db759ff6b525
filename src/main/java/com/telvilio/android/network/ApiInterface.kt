/*
 * Declares the backend endpoints the app calls for sign-up and login, profiles, questions and
 * options, answers and comments, likes and reviews, live streams, purchases, the shop and gifts,
 * chat titles and history, and interests. Retrofit generates the implementation from the
 * annotations. Each method is a suspend POST that builds either a URL-encoded form from @Field
 * values or a multipart body from @Part values, and resolves its path against the client's base
 * URL. Results come back as Response<T>, so an HTTP error status does not throw: callers check
 * isSuccessful and read body() themselves, while transport failures still throw. Most calls carry
 * the session as an api_key form field rather than a header, so each caller must supply it.
 */
package com.telvilio.android.network

import com.telvilio.android.UserTitleList
import com.telvilio.android.ui.cgatgpt.model.chatGPTSaveResponse
import com.telvilio.android.ui.likeComment.model.AnswerCommentList.AnswerCommentListResponse
import com.telvilio.android.ui.likeComment.model.AnswerSave.AnswerSaveResponse
import com.telvilio.android.ui.likeComment.model.CommentDelete.CommentDeleteResponse
import com.telvilio.android.ui.likeComment.model.CommentList.CommentListReponse
import com.telvilio.android.ui.likeComment.model.CommentSave.CommentSaveResponse
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.likeComment.model.Review.ReviewResponse
import com.telvilio.android.ui.liveChat.ModelLive
import com.telvilio.android.ui.my_zz.model.myzzModel.AnswerSaveModel
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel.IntrestSaveListResponse
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestSaveModel.IntrestSaveResponse
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.ZZQuestionsResponse
import com.telvilio.android.ui.onboarding.model.AssignUser.AssignUserResponse
import com.telvilio.android.ui.onboarding.model.forgotPassaword.ForgotPasswordResponse
import com.telvilio.android.ui.onboarding.model.login.LoginResponse
import com.telvilio.android.ui.onboarding.model.rankHistory.RankHistoryResponse
import com.telvilio.android.ui.onboarding.model.register.RegisterResponse
import com.telvilio.android.ui.onboarding.model.resend_otp.ResendOtpResponse
import com.telvilio.android.ui.onboarding.model.resetPassword.ResetPasswordResponse
import com.telvilio.android.ui.onboarding.model.unique.UniqueResponse
import com.telvilio.android.ui.onboarding.model.verifyOtp.VerifiyOtpResponse
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import com.telvilio.android.ui.profile.model.BuyZudgePassModule.BuyZudgePassResponse
import com.telvilio.android.ui.profile.model.ChangePasswordModule.ChangePasswordResponse
import com.telvilio.android.ui.profile.model.FollowStatus.FollowStatusResponse
import com.telvilio.android.ui.profile.model.HelpModel.HelpResponse
import com.telvilio.android.ui.profile.model.LogoutModule.LogoutResponse
import com.telvilio.android.ui.profile.model.OtherProfile.OtherProfileResponse
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse
import com.telvilio.android.ui.question.model.delete.DeleteResponse
import com.telvilio.android.ui.question.model.myQuestions.MyQuestionsResponse
import com.telvilio.android.ui.shop.model.CartList.CartListResponse
import com.telvilio.android.ui.shop.model.CartSave.CartSaveResponse
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import com.telvilio.android.ui.shop.model.ProductBuyModel.ProductBuyResponse
import com.telvilio.android.ui.shop.model.ProductDetailModel.ProductDetailResponse
import com.telvilio.android.ui.shop.model.ProductListmodel.ShopListResponse
import com.telvilio.android.ui.shop.model.RatingList.RatingResponse
import com.telvilio.android.ui.zudge.model.createQuestions.CreateQuestionResponse
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterface {

    /**
     * Needs only the email and no api_key. resetPassword is the call that later takes an otp and a
     * new password.
     */
    @FormUrlEncoded
    @POST("user/forgetPassword/")
    suspend fun forgetPassword(
        @Field("email") email: String,
    ): Response<ForgotPasswordResponse>

    @FormUrlEncoded
    @POST("user/register/")
    suspend fun register(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("username") userId: String?,
        @Field("age_range") age_range: Int,
        @Field("gender") gender: Int,
        @Field("region") region: String?,
        @Field("race") race: Int,
        @Field("facebook_link") facebook_link: String?,
        @Field("linkedin_link") linkedin_link: String?,
        @Field("twitter_link") twitter_link: String?,
        @Field("insta_link") insta_link: String?,
        @Field("tiktok_link") tiktok_link: String?,
        @Field("is_celeb") is_celeb: String?,
        @Field("about_celeb") about_celeb: String?,
        @Field("mobile") mobile: String?,
        @Field("other_link") other_link: String?,
        @Field("promocode") promocode: String?,
    ): Response<RegisterResponse>

    /**
     * Every parameter is a non-null String, so each key is always present in the form. This is one
     * of the calls made without an api_key.
     */
    @FormUrlEncoded
    @POST("verifyOtp/")
    suspend fun verifyOtp(
        @Field("user_id") userID: String,
        @Field("otp") otp: String,
        @Field("devicetoken") deviceToken: String,
        @Field("otp_type") otp_type: String,
        @Field("devicetoken") deviceTokne: String,
    ): Response<VerifiyOtpResponse>

    /**
     * If both search_type and search are null, Retrofit omits both and the form body is sent
     * empty.
     */
    @FormUrlEncoded
    @POST("user/checkunique/")
    suspend fun getUniques(
        @Field("search_type") search_type: String?,
        @Field("search") search: String?,
    ): Response<UniqueResponse>

    /**
     * The single user_id field is non-null, so it is always sent; no api_key is involved.
     */
    @FormUrlEncoded
    @POST("user/activate/resend/")
    suspend fun resendOtp(
        @Field("user_id") user_id: String,
    ): Response<ResendOtpResponse>

    /**
     * All three fields are nullable, so a null devicetoken is dropped from the form rather than
     * sent blank. Returns the same LoginResponse model as Socillogin, so both sign-in paths can
     * share one result handler.
     */
    @FormUrlEncoded
    @POST("user/login/")
    suspend fun login(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("devicetoken") deviceToken: String?,
    ): Response<LoginResponse>

    /**
     * Sends login_type and type_id where login sends a password; the name fields and devicetoken
     * are optional and are omitted when null.
     */
    @FormUrlEncoded
    @POST("social/login/")
    suspend fun Socillogin(
        @Field("login_type") login_type: String?,
        @Field("type_id") type_id: String?,
        @Field("email") email: String?,
        @Field("username") username: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("devicetoken") deviceToken: String?,

        ): Response<LoginResponse>

    /**
     * Posts to the same path as otheruserprofile, but without api_key. Both calls decode into
     * UserProfileResponse.
     */
    @FormUrlEncoded
    @POST("user/profile/")
    suspend fun userprofile(
        @Field("user_id") user_id: String?,
    ): Response<UserProfileResponse>

    /**
     * Same endpoint and result type as userprofile, with the api_key field added ahead of user_id.
     */
    @FormUrlEncoded
    @POST("user/profile/")
    suspend fun otheruserprofile(
        @Field("api_key") api_key: String?,
        @Field("user_id") user_id: String?,
    ): Response<UserProfileResponse>




    @Multipart
    @POST("user/profile/update/")
    suspend fun updateprofile(
        @Part("api_key") api_key: RequestBody?,
        @Part("first_name") first_name: RequestBody?,
        @Part("last_name") last_name: RequestBody?,
        @Part("mobile") mobile: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("age_range") age_range: RequestBody?,
        @Part("race") race: RequestBody?,
        @Part("is_available") is_available: RequestBody?,
        @Part("av_duration") av_duration: RequestBody?,
        @Part("is_live") is_live: RequestBody?,
        @Part("live_duration") live_duration: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part("region") region: RequestBody?,

        @Part("about") about: RequestBody?,
        @Part("update_type") update_type: RequestBody?,
        @Part("username") username: RequestBody?,
        @Part("is_deleted") is_deleted: RequestBody?,
    ): Response<UpdateProfileResponse>


    /**
     * Posts to the same path as updateprofile, adds the three accept_* flags and
     * live_hearing_price, and drops is_deleted. The accept_* values are plain Int rather than
     * RequestBody, so they can never be omitted, and Retrofit turns them into parts through the
     * registered request-body converter; swapping that converter changes how they are encoded.
     */
    @Multipart
    @POST("user/profile/update/")
    suspend fun Myzzupdateprofile(
        @Part("api_key") api_key: RequestBody?,
        @Part("first_name") first_name: RequestBody?,
        @Part("last_name") last_name: RequestBody?,
        @Part("mobile") mobile: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("age_range") age_range: RequestBody?,
        @Part("race") race: RequestBody?,
        @Part("is_available") is_available: RequestBody?,
        @Part("av_duration") av_duration: RequestBody?,
        @Part("is_live") is_live: RequestBody?,
        @Part("live_duration") live_duration: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part("region") region: RequestBody?,
        @Part("accept_zury_que")  accept_zury_que: Int,
        @Part("accept_zudge_que") accept_zudge_que: Int,
        @Part("accept_zudge_live_que") accept_zudge_live_que: Int,
        @Part("about") about: RequestBody?,
        @Part("update_type") update_type: RequestBody?,
        @Part("username") username: RequestBody?,
        @Part("live_hearing_price") live_hearing_price: RequestBody?,
    ): Response<UpdateProfileResponse>


    /**
     * page and limit are Strings here, as in the other list calls, so callers convert numbers with
     * toString. Returns the same QuestionDetailResponse as askZudgeQuestion and askAgain.
     */
    @FormUrlEncoded
    @POST("question/detail/")
    suspend fun questionDetails(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<QuestionDetailResponse>


    /**
     * The filter parameter is sent under the key filter_by. A null value leaves that key out,
     * while an empty string sends the key with no value; keep this difference in mind when
     * clearing a filter.
     */
    @FormUrlEncoded
    @POST("myquestion/")
    suspend fun getAllMyQuestion(
        @Field("api_key") api_key: String?,
        @Field("search") search: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
        @Field("filter_by") filter: String?,
        @Field("sort_by") sort_by: String?,
        @Field("filter_search") filter_search: String?,
        @Field("user_id") user_id: String?,

        ): Response<MyQuestionsResponse>

    /**
     * Takes the same paging and filter keys as getAllMyQuestion plus question_status, but decodes
     * into ZZQuestionsResponse rather than MyQuestionsResponse.
     */
    @FormUrlEncoded
    @POST("question/pending_question")
    suspend fun getAllPendingHistoryQuestion(
        @Field("api_key") api_key: String?,
        @Field("question_status") question_status: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
        @Field("sort_by") sort_by: String?,
        @Field("filter_by") filter_by: String?,
        @Field("search") search: String?,
        @Field("user_id") user_id: String?,
    ): Response<ZZQuestionsResponse>

    /**
     * category_ids and swap_question_ids are single String fields, so a caller joins several ids
     * into one value before the call. The joining format is not fixed by this interface.
     */
    @FormUrlEncoded
    @POST("explore/")
    suspend fun explore(
        @Field("api_key") api_key: String?,
        @Field("category_ids") category_ids: String?,
        @Field("question_for") question_for: String?,
        @Field("sort_by") sort_by: String?,
        @Field("search") search: String?,
        @Field("filter_by") filter_by: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
        @Field("filter_search") filter_search: String?,
        @Field("swap_question_ids") swap_question_ids: String?,

    ): Response<MyQuestionsResponse>

    /**
     * Shares the question_for, sort_by and search keys with explore, but is scoped to one user_id
     * and decodes into OtherProfileResponse.
     */
    @FormUrlEncoded
    @POST("user/questions/list/")
    suspend fun otherProfile(
        @Field("api_key") api_key: String?,
        @Field("user_id") user_id: String?,
        @Field("question_for") question_for: String?,
        @Field("sort_by") sort_by: String?,
        @Field("search") search: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,

        ): Response<OtherProfileResponse>

    /**
     * question_id is an Int part, so, like the accept_* flags in Myzzupdateprofile, it goes
     * through the request-body converter and is always present. The three media parts are unnamed
     * and take their names from each MultipartBody.Part; any left null is not sent.
     */
    @Multipart
    @POST("option/save/")
    suspend fun saveOption(
        @Part("api_key") api_key: RequestBody?,
        @Part("question_id") queId: Int,
        @Part("options") options: RequestBody?,
        @Part image_1: MultipartBody.Part?,
        @Part video_1: MultipartBody.Part?,
        @Part video_thumb_1: MultipartBody.Part?,
    ): Response<CreateQuestionResponse>

    /**
     * Paged category search using the same search, page and limit String trio as getShopList.
     */
    @FormUrlEncoded
    @POST("category/")
    suspend fun allCategory(
        @Field("api_key") api_key: String?,
        @Field("search") search: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<CategoryRespose>

    /**
     * Sends a question in one multipart request. Settings are RequestBody parts, and each media
     * slot is an unnamed MultipartBody.Part, so option images 1 to 4, option videos 1 to 4 with
     * thumbnails, and a question image and question video with video_thumb can travel together.
     * Every argument is nullable, and a null one produces no part, so the same call serves
     * text-only and media questions. Most parameters share a type, so a positional call must
     * follow this exact order.
     */
    @Multipart
    @POST("question/save/")
    suspend fun askZudgeQuestion(
        @Part("api_key") api_key: RequestBody?,
        @Part("question_for") question_for: RequestBody?,
        @Part("question_type") question_type: RequestBody?,
        @Part("privacy_type") privacy_type: RequestBody?,
        @Part("category_id") category_id: RequestBody?,
        @Part("question") question: RequestBody?,

        @Part("options") options: RequestBody?,
        @Part("user_ids") user_ids: RequestBody?,
        @Part("is_live") is_live: RequestBody?,
        @Part image_1: MultipartBody.Part?,
        @Part image_2: MultipartBody.Part?,
        @Part image_3: MultipartBody.Part?,
        @Part image_4: MultipartBody.Part?,
        @Part question_image: MultipartBody.Part?,

        @Part video_1: MultipartBody.Part?,
        @Part video_thumb_1: MultipartBody.Part?,
        @Part video_2: MultipartBody.Part?,
        @Part video_thumb_2: MultipartBody.Part?,
        @Part video_3: MultipartBody.Part?,
        @Part video_thumb_3: MultipartBody.Part?,
        @Part video_4: MultipartBody.Part?,
        @Part video_thumb_4: MultipartBody.Part?,
        @Part question_video: MultipartBody.Part?,
        @Part video_thumb: MultipartBody.Part?,

        @Part("schedule_time") schedule_time: RequestBody?,
        @Part("live_z11") live_z11: RequestBody?,
        @Part("max_time") max_time: RequestBody?,
        @Part("id") id: RequestBody?,

        @Part("random_assign_option") random_assign_option: RequestBody?,
        @Part("t_invite_users") t_invite_users: RequestBody?,
        @Part("invite_users") invite_users: RequestBody?,
        @Part("is_submitted") is_submitted: RequestBody?,
        @Part("reselect_user_ids") reselect_user_ids: RequestBody?,
        @Part("debit_credit") debit_credit: RequestBody?,
        @Part("reselect_users") reselect_users: RequestBody?,

        ): Response<QuestionDetailResponse>


    /**
     * Identifies the earlier question by old_question_id and sends only RequestBody text parts,
     * with no media. Returns the same QuestionDetailResponse as askZudgeQuestion.
     */
    @Multipart
    @POST("ask/again/")
    suspend fun askAgain(
        @Part("api_key") api_key: RequestBody?,
        @Part("old_question_id") old_question_id: RequestBody?,
        @Part("max_time") max_time: RequestBody?,
        @Part("is_live") is_live: RequestBody?,
        @Part("schedule_time") schedule_time: RequestBody?,
        @Part("live_z11") live_z11: RequestBody?,
        @Part("user_ids") user_ids: RequestBody?,
        @Part("t_invite_users") t_invite_users: RequestBody?,
        @Part("invite_users") invite_users: RequestBody?,
        @Part("is_submitted") is_submitted: RequestBody?,

        ): Response<QuestionDetailResponse>


    /**
     * Shares question/status/change/ with deleteItem. When option_id is null it is omitted, and
     * the request then carries the same keys as deleteItem in a different order.
     */
    @FormUrlEncoded
    @POST("question/status/change/")
    suspend fun changeStatus(
        @Field("api_key") api_key: String?,
        @Field("status") status: String?,
        @Field("question_id") question_id: String?,
        @Field("option_id") option_id: String?,
    ): Response<DeleteResponse>


    /**
     * The question_id key is filled from queID. option_no is text here, as in OptionDelete and
     * joinLive, so callers convert an option number to a String first.
     */
    @FormUrlEncoded
    @POST("question/assignuser/")
    suspend fun Assignuser(
        @Field("api_key") api_key: String?,
        @Field("question_id") queID: String?,
        @Field("unique_key") unique_key: String?,
        @Field("url") url: String?,
        @Field("type") type: String?,
        @Field("option_no") option_no: String?,
    ): Response<AssignUserResponse>

    /**
     * Same path and DeleteResponse result as changeStatus. The only thing that marks the request
     * as a delete is the status value the caller passes.
     */
    @FormUrlEncoded
    @POST("question/status/change/")
    suspend fun deleteItem(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String?,
        @Field("status") status: String?,
    ): Response<DeleteResponse>

    /**
     * Removes one option, named by question_id and option_no, and reuses DeleteResponse, so the
     * outcome is read the same way as for deleteItem.
     */
    @FormUrlEncoded
    @POST("option/delete/")
    suspend fun OptionDelete(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String?,
        @Field("option_no") option_no: String?,
    ): Response<DeleteResponse>


    /**
     * is_anonymous is a String field, so the caller picks its text value, and a null leaves it
     * out. Decodes into AnswerSaveModel, which is a different type from the AnswerSaveResponse
     * returned by ansSave.
     */
    @FormUrlEncoded
    @POST("answer/save/")
    suspend fun saveAnswer(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String?,
        @Field("option_id") option_id: String?,
        @Field("comment") comment: String?,
        @Field("is_anonymous") is_anonymous: String?,
    ): Response<AnswerSaveModel>

    /**
     * Saves a comment on an answer; the question_id and answer_id keys come from queID and ansID.
     * Like commentSave, it takes id and reply_comment_id as separate fields, and each is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("answer/comment/save/")
    suspend fun ansSave(
        @Field("api_key") api_key: String?,
        @Field("id") id: String?,
        @Field("question_id") queID: String?,
        @Field("answer_id") ansID: String?,
        @Field("comment") comment: String?,
        @Field("reply_comment_id") reply_comment_id: String?,

        ): Response<AnswerSaveResponse>


    /**
     * Decodes into the same CommentDeleteResponse as commentDelete but posts to the answer path,
     * so the two calls are not interchangeable for a given comment_id.
     */
    @FormUrlEncoded
    @POST("answer/comment/delete/")
    suspend fun anscommentDelete(
        @Field("api_key") api_key: String?,
        @Field("comment_id") comment_id: String?,
    ): Response<CommentDeleteResponse>


    /**
     * Keyed by both question_id and answer_id, filled from queID and ansID. The request sends no
     * page or limit fields.
     */
    @FormUrlEncoded
    @POST("answer/comments/list/")
    suspend fun answercommentList(
        @Field("api_key") api_key: String?,
        @Field("question_id") queID: String?,
        @Field("answer_id") ansID: String?,
    ): Response<AnswerCommentListResponse>


    /**
     * Question-level counterpart of answercommentList, also sent without paging fields.
     */
    @FormUrlEncoded
    @POST("question/comments/list/")
    suspend fun commentList(
        @Field("api_key") api_key: String?,
        @Field("question_id") queID: String?,
    ): Response<CommentListReponse>


    /**
     * Same shape as ansSave without answer_id, posting to the question comment path; id and
     * reply_comment_id are each omitted when null.
     */
    @FormUrlEncoded
    @POST("question/comment/save/")
    suspend fun commentSave(
        @Field("api_key") api_key: String?,
        @Field("id") id: String?,
        @Field("question_id") queID: String?,
        @Field("comment") comment: String?,
        @Field("reply_comment_id") reply_comment_id: String?,

        ): Response<CommentSaveResponse>


    /**
     * Deletes by comment_id on the question path; anscommentDelete is the answer-level
     * counterpart.
     */
    @FormUrlEncoded
    @POST("question/comment/delete/")
    suspend fun commentDelete(
        @Field("api_key") api_key: String?,
        @Field("comment_id") comment_id: String?,
    ): Response<CommentDeleteResponse>



    /**
     * Reads a list of likes rather than recording one. The id key carries queID, and the
     * LikeResponseList result type is shared with likeSave.
     */
    @FormUrlEncoded
    @POST("likes/list/")
    suspend fun like(
        @Field("api_key") api_key: String?,
        @Field("id") queID: String?,
        @Field("list_type") list_type: String?,
        @Field("limit") limit: String?,
        @Field("user_id") user_id: String?,
    ): Response<LikeResponseList>

    /**
     * The parameter named list_type is sent under the key like_type, and id again comes from
     * queID. like_status is supplied by the caller as text.
     */
    @FormUrlEncoded
    @POST("like/save/")
    suspend fun likeSave(
        @Field("api_key") api_key: String?,
        @Field("id") queID: String?,
        @Field("like_type") list_type: String?,
        @Field("like_status") like_status: String?,
    ): Response<LikeResponseList>

    /**
     * rating is a String, so a numeric rating must be converted to text before the call; comment
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("review/save/")
    suspend fun review(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String?,
        @Field("rating") rating: String?,
        @Field("user_id") user_id: String?,
        @Field("comment") comment: String?,
    ): Response<ReviewResponse>

    /**
     * The parameter status is sent under the key type. cname, uid and rtc_token are plain String
     * fields, so any numeric uid must be turned into text first.
     */
    @FormUrlEncoded
    @POST("joinlivestream/")
    suspend fun joinLive(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String?,
        @Field("type") status: String?,
        @Field("recording") recording: String?,
        @Field("option_no") option_no: String?,
        @Field("cname") cname: String?,
        @Field("uid") uid: String?,
        @Field("rtc_token") rtc_token: String?,
    ): Response<ModelLive>


    /**
     * question_id is non-null, unlike most fields here, so the key is always in the form and the
     * compiler rejects a null id.
     */
    @FormUrlEncoded
    @POST("generate_rtctoken/")
    suspend fun getVideoToken(
        @Field("api_key") api_key: String?,
        @Field("question_id") question_id: String,
    ): Response<LiveVideoResponse>

    /**
     * new_password and repeat_password are non-null, while a null old_password is left out.
     * Nothing in the request checks that the two new values match.
     */
    @FormUrlEncoded
    @POST("user/changePassword/")
    suspend fun changepassword(
        @Field("api_key") api_key: String?,
        @Field("old_password") old_password: String?,
        @Field("new_password") new_password: String,
        @Field("repeat_password") repeat_password: String,
    ): Response<ChangePasswordResponse>

    /**
     * All three fields are non-null, so api_key, devicetoken and is_logout are always present in
     * the form.
     */
    @FormUrlEncoded
    @POST("logout/")
    suspend fun logoutApi(
        @Field("api_key") api_key: String,
        @Field("devicetoken") devicetoken: String,
        @Field("is_logout") is_logout: String,
    ): Response<LogoutResponse>

    /**
     * Every field is nullable and omitted when null, so a request carries only the fields that
     * were filled in.
     */
    @FormUrlEncoded
    @POST("helpsupport/")
    suspend fun helpSupport(
        @Field("api_key") api_key: String?,
        @Field("title") title: String?,
        @Field("desc") desc: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("type") type: String?,
        @Field("username") username: String?,
    ): Response<HelpResponse>

    /**
     * Sent without an api_key; the account is named by user_id together with the otp and the new
     * password.
     */
    @FormUrlEncoded
    @POST("user/resetPassword/")
    suspend fun resetPassword(
        @Field("otp") otp: String?,
        @Field("user_id") user_id: String?,
        @Field("password") password: String?,

        ): Response<ResetPasswordResponse>

    /**
     * follow_type is caller-chosen text sent with the target user_id; the reply decodes into
     * FollowStatusResponse.
     */
    @FormUrlEncoded
    @POST("follow/save/")
    suspend fun followstatus(
        @Field("api_key") api_key: String?,
        @Field("user_id") user_id: String?,
        @Field("follow_type") follow_type: String?,
    ): Response<FollowStatusResponse>

    /**
     * Every filter is a nullable String that is omitted when null, so pass null rather than an
     * empty string to leave a filter out. Flags such as following, followers, suggestions and
     * is_random are text too, so their values are not type-checked here. SwapTelviLio sends many
     * of the same keys as multipart parts instead.
     */
    @FormUrlEncoded
    @POST("user/userList/")
    suspend fun getUserList(
        @Field("api_key") api_key: String?,
        @Field("user_type") user_type: String?,
        @Field("search") search: String?,
        @Field("max_time") max_time: String?,
        @Field("following") following: String?,
        @Field("followers") followers: String?,
        @Field("suggestions") suggestions: String?,
        @Field("schedule_time") schedule_time: String?,
        @Field("limit") limit: String?,
        @Field("category_id") category_id: String?,
        @Field("swap_users_ids") swap_users_ids: String?,
        @Field("live_z11") live_z11: String?,
        @Field("page") page: String?,
        @Field("assigned_users") assigned_users: String?,
        @Field("filter_by_credits") filter_by_credits: String?,
        @Field("activity_72_filter") activity_72_filter: String?,
        @Field("user_id") user_id: String?,
        @Field("is_random") is_random: String?,



    ): Response<ZudgeListResponse>


    /**
     * The optional attachment is an unnamed MultipartBody.Part that carries its own form-data
     * name; when it is null, only the text parts are sent. The reply decodes into
     * UpdateProfileResponse, the model the profile update calls use.
     */
    @Multipart
    @POST("report/save/")
    suspend fun reportIt(
        @Part("api_key") api_key: RequestBody?,
        @Part("id") id: RequestBody?,
        @Part attachment: MultipartBody.Part?,
        @Part("detail") detail: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("report_type") report_type: RequestBody?,

        ): Response<UpdateProfileResponse>

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment of the base URL. Paths without a leading slash are appended to the base URL instead.
     * Returns UserTitleList, as chatgptHistory does.
     */
    @FormUrlEncoded
    @POST("/api/chat_gpt_title/list/")
    suspend fun chatgptTitleList(
        @Field("api_key") api_key: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<UserTitleList>

    /**
     * The msg parameter is sent under the key message. Uses the same host-rooted path form as
     * chatgptTitleList.
     */
    @FormUrlEncoded
    @POST("/api/chat_gpt_save/")
    suspend fun chatgptsave(
        @Field("api_key") api_key: String?,
        @Field("type") type: String?,
        @Field("message") msg: String?,
        @Field("unique_no") unique_no: String?,
    ): Response<chatGPTSaveResponse>

    /**
     * Three parameters go out under different keys: gpt_tocken as gpt_token, type as duration and
     * msg as transactionId. Decodes into the same chatGPTSaveResponse as chatgptsave.
     */
    @FormUrlEncoded
    @POST("/api/subscription_gpt/save/")
    suspend fun GptSubciption(
        @Field("api_key") api_key: String?,
        @Field("gpt_token") gpt_tocken: String?,
        @Field("duration") type: String?,
        @Field("transactionId") msg: String?,
    ): Response<chatGPTSaveResponse>


    /**
     * Pages the entries for one title_id with text page and limit, using the host-rooted path
     * form.
     */
    @FormUrlEncoded
    @POST("/api/chat_gpt/history/")
    suspend fun chatgptHistory(
        @Field("api_key") api_key: String?,
        @Field("title_id") title_id: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<UserTitleList>

    @Multipart
    @POST("swap/user/")
    suspend fun SwapTelviLio(
        @Part("api_key") last_name: RequestBody?,
        @Part("swap_users_ids") mobile: RequestBody?,
        @Part("category_id") gender: RequestBody?,
        @Part("user_type") age_range: RequestBody?,
        @Part("max_time") race: RequestBody?,
        @Part("schedule_time") is_available: RequestBody?,
        @Part("live_z11") av_duration: RequestBody?,
        @Part("user_id") is_live: RequestBody?,
        @Part("following") live_duration: RequestBody?,
        @Part("followers") region: RequestBody?,
        @Part("suggestions") about: RequestBody?,
        @Part("search") update_type: RequestBody?,
        @Part("activity_72_filter") activity_72_filter: RequestBody?,
        @Part("assigned_users") assigned_users: RequestBody?,
    ): Response<SwapResponse>


    /**
     * Paged list decoded into BuyZudgePassResponse, with the usual text page and limit.
     */
    @FormUrlEncoded
    @POST("zudgepass/list/")
    suspend fun zudgepasslist(
        @Field("api_key") api_key: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<BuyZudgePassResponse>


    /**
     * Sends credit_token together with id and decodes into BuyResponse, the model buyzudgepasssave
     * also returns.
     */
    @FormUrlEncoded
    @POST("buycredits/save/")
    suspend fun buycreditsave(
        @Field("api_key") api_key: String?,
        @Field("credit_token") credit_token: String?,
        @Field("id") id: String?,
    ): Response<BuyResponse>

    /**
     * Paged list of credit offers decoded into BuyCreditResponse.
     */
    @FormUrlEncoded
    @POST("buycredits/list/")
    suspend fun buycreditlist(
        @Field("api_key") api_key: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<BuyCreditResponse>

    /**
     * Sends only api_key and id; unlike buycreditsave, there is no token field.
     */
    @FormUrlEncoded
    @POST("buyzudgepass/save/")
    suspend fun buyzudgepasssave(
        @Field("api_key") api_key: String?,
        @Field("id") id: String?,
    ): Response<BuyResponse>

    /**
     * Paged product search. A null search is omitted rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("product/list/")
    suspend fun getShopList(
        @Field("api_key") api_key: String?,
        @Field("search") search: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<ShopListResponse>

    /**
     * All products for one purchase travel in a single products string, so the caller serialises
     * them into that field before the call.
     */
    @FormUrlEncoded
    @POST("buy/product/")
    suspend fun getBuyProduct(
        @Field("api_key") api_key: String?,
        @Field("products") products: String?,
    ): Response<ProductBuyResponse>

    /**
     * product_id, qty, delete_cart_id and pay_type are all optional, and only the non-null ones
     * reach the form, so one call shape covers requests that set any subset of them.
     */
    @FormUrlEncoded
    @POST("cart/save/")
    suspend fun getCartSave(
        @Field("api_key") api_key: String?,
        @Field("product_id") product_id: String?,
        @Field("qty") qty: String?,
        @Field("delete_cart_id") delete_cart_id: String?,
        @Field("pay_type") pay_type: String?,
    ): Response<CartSaveResponse>

    /**
     * Paged cart contents with text page and limit.
     */
    @FormUrlEncoded
    @POST("cart/list/")
    suspend fun getCartList(
        @Field("api_key") api_key: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
    ): Response<CartListResponse>

    /**
     * Fetches a single product by its id into ProductDetailResponse.
     */
    @FormUrlEncoded
    @POST("product/detail/")
    suspend fun getProductDetail(
        @Field("api_key") api_key: String?,
        @Field("id") id: String?,
    ): Response<ProductDetailResponse>

    @FormUrlEncoded
    @POST("gift/list/")
    suspend fun getGiftList(
        @Field("api_key") api_key: String?,

        ): Response<GiftListResponse>

    /**
     * gifts is one String, so several gifts are serialised by the caller. type and question_id are
     * optional and dropped when null.
     */
    @FormUrlEncoded
    @POST("gift/transfer/")
    suspend fun getGiftSend(
        @Field("api_key") api_key: String?,
        @Field("user_id") user_id: String?,
        @Field("gifts") gifts: String?,
        @Field("type") type: String?,
        @Field("question_id") question_id: String?,
    ): Response<GiftSendResponse>

    /**
     * Takes the fields of getGiftSend minus type and question_id, and returns the same
     * GiftSendResponse.
     */
    @FormUrlEncoded
    @POST("gift/redeem/")
    suspend fun getGiftReddem(
        @Field("api_key") api_key: String?,
        @Field("user_id") user_id: String?,
        @Field("gifts") gifts: String?,

        ): Response<GiftSendResponse>


    /**
     * limit comes before page here, the reverse of the other list calls. Both are Strings, so a
     * positional call that assumes the usual order swaps them without a compile error.
     */
    @FormUrlEncoded
    @POST("rank/history/list/")
    suspend fun getRank(
        @Field("api_key") api_key: String?,
        @Field("limit") limit: String?,
        @Field("page") page: String?,

        ): Response<RankHistoryResponse>


    /**
     * Paged list decoded into RatingResponse.
     */
    @FormUrlEncoded
    @POST("rating/list/")
    suspend fun getRatingList(
        @Field("api_key") api_key: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,

        ): Response<RatingResponse>


    /**
     * category_ids is one String holding every selected category, the same key that explore uses
     * for its category filter.
     */
    @FormUrlEncoded
    @POST("interest/save/")
    suspend fun intrestSave(
        @Field("api_key") api_key: String?,
        @Field("category_ids") category_ids: String?,

        ): Response<IntrestSaveResponse>

    /**
     * Searchable, paged list that decodes into IntrestSaveListResponse, which is a different model
     * from the IntrestSaveResponse returned by intrestSave.
     */
    @FormUrlEncoded
    @POST("interest/list/")
    suspend fun intrestSaveList(
        @Field("api_key") api_key: String?,
        @Field("search") search: String?,
        @Field("page") page: String?,
        @Field("limit") limit: String?,
        ): Response<IntrestSaveListResponse>


}
