/*
 * Wraps each ApiInterface request in Constant.result and hands it back to callers as a Flow of
 * ApiState. It covers onboarding (register, OTP, login, password reset), likes and comments,
 * questions and answers, shop and gifts, ChatGPT, and profile updates. Each method returns the
 * Flow that Constant.result builds around one apiInterface call. The methods take arguments in two
 * shapes: plain Strings (with a few Ints) for form-style requests, and RequestBody or
 * MultipartBody.Part for uploads that can carry images or video. The class keeps no mutable
 * fields, so the methods need no particular calling order.
 */
package com.telvilio.android.network

import com.telvilio.android.UserTitleList
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.di.ZZPref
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Both dependencies come in through constructor injection; apiInterface backs every method, and
 * mPref is read only by verifiedOtp.
 */
class MainRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val mPref: ZZPref

) {


    /**
     * Takes no api_key, unlike most methods below. Three of the nineteen parameters (age_range,
     * gender, race) are Int. The compiler therefore rejects an Int put in a String slot, but it
     * still accepts two Strings or two of those Ints given in the wrong order.
     */
    fun register(
        email: String,
        password: String,
        first_name: String,
        last_name: String,
        userId: String,
        age_range: Int,
        gender: Int,
        region: String,
        race: Int,
        facebook_link: String,
        linkdinLing: String,
        twitterLik: String,
        instagramLink: String,
        tikTokLink: String,
        is_celeb: String,
        about: String,
        mobile: String,
        otherLink: String,
        promocode: String
    ): Flow<ApiState<RegisterResponse>> {
        return Constant.result {
            // Arguments go out in the same order they are declared above, one for one; adding a
            // field means editing both lists in step.
            apiInterface.register(
                email,
                password,
                first_name,
                last_name,
                userId,
                age_range,
                gender,
                region,
                race,
                facebook_link,
                linkdinLing,
                twitterLik,
                instagramLink,
                tikTokLink,
                is_celeb,
                about,
                mobile,
                otherLink,
                promocode


            )
        }
    }

    /**
     * The request carries two device tokens: the deviceToken argument from the caller, and a
     * second value read from mPref. They come from different sources and are not compared here.
     */
    fun verifiedOtp(userID:String,otp:String,deviceToken:String,otpType:String):Flow<ApiState<VerifiyOtpResponse>>{
        return Constant.result {
            // mPref is read inside the block passed to Constant.result, so the stored token is
            // whatever is saved when the block runs. If getDeviceToken can return null, toString()
            // turns it into the text "null" instead of failing.
            apiInterface.verifyOtp(userID,otp,deviceToken,otpType,mPref.getDeviceToken("Device token").toString())
        }
    }

    /**
     * The repository name differs from the interface method it calls (getVideoToken), so search
     * for both names when tracing callers.
     */
    fun getLiveVideoToken(api_key: String,question_id:String):Flow<ApiState<LiveVideoResponse>>{
        return Constant.result {
            apiInterface.getVideoToken(api_key,question_id)
        }
    }
    /**
     * Needs only the email; no api_key is sent, so this can be called before the user is signed in
     * to the app's API.
     */
    fun forgetPassword(email: String):Flow<ApiState<ForgotPasswordResponse>>{
        return Constant.result {
            apiInterface.forgetPassword(email)
        }
    }
    /**
     * deleteItem, OptionDelete and changeStatus all return DeleteResponse, so one result handler
     * can serve all three; status comes last here but second in changeStatus.
     */
    fun deleteItem( api_key:String,question_id: String,status :String):Flow<ApiState<DeleteResponse>>{
        return Constant.result {
            apiInterface.deleteItem(api_key,question_id,status)
        }
    }
    /**
     * Identifies the option by option_no as a String together with question_id; the value is
     * forwarded without any range check.
     */
    fun OptionDelete( api_key:String,question_id: String,option_no :String):Flow<ApiState<DeleteResponse>>{
        return Constant.result {
            apiInterface.OptionDelete(api_key,question_id,option_no)
        }
    }
    /**
     * Eight String parameters in a row; cname, uid and rtc_token sit at the end, and swapping any
     * two still compiles and sends wrong values.
     */
    fun joinLive(
        api_key: String, question_id: String, type: String, recording: String, option_no: String, cname: String,
        uid: String, rtc_token: String
    ): Flow<ApiState<ModelLive>> {
        return Constant.result {
            apiInterface.joinLive(api_key, question_id, type, recording, option_no,cname, uid, rtc_token)
        }
    }

    /**
     * Each method passes its arguments on to the same-named ApiInterface call, or a close variant of
     * that name, with no checks, so empty strings go through unchanged. Every argument is a String
     * passed by position, so a reordered argument still compiles and silently sends the wrong field.
     * The call sits inside a lambda handed to Constant.result, so calling a method here does not by
     * itself make the request.
     */
    // like
    fun like(api_key: String,queID:String,listType:String,limit:String,user_id:String): Flow<ApiState<LikeResponseList>> = Constant.result { apiInterface.like(api_key,queID,listType,limit,user_id) }

    // save like
    fun likeSave(api_key: String,queID:String,like_type:String,like_status:String): Flow<ApiState<LikeResponseList>> = Constant.result { apiInterface.likeSave(api_key,queID,like_type,like_status) }

    // review
    fun reviewSave(api_key: String, queID:String, rating:String, user_id:String, comment:String): Flow<ApiState<ReviewResponse>> = Constant.result { apiInterface.review(api_key,queID,rating,user_id,comment) }

    // assign user
    fun assignUser(api_key: String, queID:String, unique_key:String, url:String, type:String, option_no:String): Flow<ApiState<AssignUserResponse>> = Constant.result { apiInterface.Assignuser(api_key,queID,unique_key,url,type,option_no) }

    // commentsave
    fun commentsave(api_key: String, id:String, queID:String, comment:String, reply_comment_id : String): Flow<ApiState<CommentSaveResponse>> = Constant.result { apiInterface.commentSave(api_key,id,queID,comment,reply_comment_id) }

    // ansave
    fun anssave(api_key: String, id:String, queID:String, ansID:String, comment:String, reply_comment_id : String): Flow<ApiState<AnswerSaveResponse>> = Constant.result { apiInterface.ansSave(api_key,id,queID,ansID,comment,reply_comment_id) }

    // commentdelete
    fun commentdelete(api_key: String, comment_id:String): Flow<ApiState<CommentDeleteResponse>> = Constant.result { apiInterface.commentDelete(api_key,comment_id) }

    // comment list
    fun commentlist(api_key: String, queID:String): Flow<ApiState<CommentListReponse>> = Constant.result { apiInterface.commentList(api_key,queID) }


    // Repository functions that call the API for answer comments, login and social login,
    // logout, password reset, and the ChatGPT save, subscription, title list and history requests.
    fun answercommentlist(api_key: String, queID: String, ansID: String): Flow<ApiState<AnswerCommentListResponse>> {
        // Answer comments need both queID and ansID, while commentlist above needs only queID; the
        // two return different response models.
        return Constant.result { apiInterface.answercommentList(api_key, queID, ansID) }
    }

    /**
     * Unlike verifiedOtp, login sends only the deviceToken the caller passes and does not consult
     * mPref.
     */
    fun login(email: String, password: String, deviceToken: String): Flow<ApiState<LoginResponse>> {
        return Constant.result { apiInterface.login(email, password, deviceToken) }
    }

    /**
     * Returns the same LoginResponse model as login, so both sign-in paths can feed one result
     * handler; all seven fields are Strings passed by position.
     */
    fun Socillogin(
        login_type: String,
        type_id: String,
        email: String,
        username: String,
        first_name: String,
        last_name: String,
        devicetoken: String
    ): Flow<ApiState<LoginResponse>> {
        return Constant.result {
            apiInterface.Socillogin(
                login_type,
                type_id,
                email,
                username,
                first_name,
                last_name,
                devicetoken
            )
        }
    }

    /**
     * Calls logoutApi; is_logout is forwarded as a String, so the caller decides its text form.
     */
    fun logout(
        api_key: String,
        deviceToken: String,
        is_logout: String
    ): Flow<ApiState<LogoutResponse>> {
        return Constant.result { apiInterface.logoutApi(api_key, deviceToken, is_logout) }
    }


    /**
     * Takes otp before user_id, whereas verifiedOtp takes userID before otp; keep the two orders
     * apart when calling.
     */
    fun resetPassword(
        otp: String,
        user_id: String,
        password: String
    ): Flow<ApiState<ResetPasswordResponse>> {
        return Constant.result { apiInterface.resetPassword(otp, user_id, password) }
    }

    /**
     * Calls the lowercase chatgptsave; unique_no is passed through as given.
     */
    fun chatGPTSave(
        api_key: String,
        type: String,
        msg: String,
        unique_no: String
    ): Flow<ApiState<chatGPTSaveResponse>> {
        return Constant.result { apiInterface.chatgptsave(api_key, type, msg, unique_no) }
    }

    /**
     * Shares the chatGPTSaveResponse model with chatGPTSave, so both results parse the same way;
     * transactionId and duration are forwarded unchecked.
     */
    fun GptSubciption(
        api_key: String,
        gpt_token: String,
        duration: String,
        transactionId: String
    ): Flow<ApiState<chatGPTSaveResponse>> {
        return Constant.result {
            apiInterface.GptSubciption(
                api_key,
                gpt_token,
                duration,
                transactionId
            )
        }
    }


    /**
     * Paging values are Strings, so callers must turn page and limit numbers into text, for
     * example page "1".
     */
    fun chatgptTitleList(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<UserTitleList>> {
        return Constant.result { apiInterface.chatgptTitleList(api_key, page, limit) }
    }

    /**
     * Returns the same UserTitleList model as chatgptTitleList; title_id selects which title's
     * history is fetched.
     */
    fun chatgptHistory(
        api_key: String,
        title_id: String,
        page: String,
        limit: String
    ): Flow<ApiState<UserTitleList>> {
        return Constant.result { apiInterface.chatgptHistory(api_key, title_id, page, limit) }
    }


    /**
     * Fetches category, user list, question, explore and rank data from the API
     * and exposes each result as a Flow of ApiState.
     */
    fun getAllCategory(api_key: String, search: String, page: String, limit: String): Flow<ApiState<CategoryRespose>> = Constant.result {
        // search, page and limit arrive as Strings and go to allCategory unchanged; an empty
        // search is sent as an empty string.
        apiInterface.allCategory(api_key, search, page, limit)
    }

    /**
     * All eighteen parameters are Strings. Flags such as following, followers and suggestions sit
     * next to each other, so a positional mix-up compiles. SwapTelviLio carries many of the same
     * filter names, but as RequestBody parts.
     */
    fun getUserList(
        api_key: String,
        userType: String,
        search: String,
        max_time: String,
        following: String,
        followers: String,
        suggestions: String,
        schedule_time: String,
        limit: String,
        category_id: String,
        swap_users_ids: String,
        live_z11: String,
        page: String,
        assigned_users: String,
        filter_by_credits: String,
        activity_72_filter: String,
        user_id: String,
        is_random: String

    ): Flow<ApiState<ZudgeListResponse>> = Constant.result {
        // limit is declared between schedule_time and category_id and page between live_z11 and
        // assigned_users; the call repeats that exact order.
        apiInterface.getUserList(
            api_key,
            userType,
            search,
            max_time,
            following,
            followers,
            suggestions,
            schedule_time,
            limit,
            category_id,
            swap_users_ids,
            live_z11,
            page,
            assigned_users,
            filter_by_credits,
            activity_72_filter,
            user_id,
            is_random
        )
    }

    /**
     * Returns MyQuestionsResponse, the same model getExplore returns, so both lists can share
     * display code.
     */
    fun getAllMyQuestion(
        api_key: String,
        search: String,
        page: String,
        limit: String,
        filter: String,
        sort_by: String,
        filter_search: String,
        user_id: String
    ): Flow<ApiState<MyQuestionsResponse>> = Constant.result {
        apiInterface.getAllMyQuestion(
            api_key,
            search,
            page,
            limit,
            filter,
            sort_by,
            filter_search,
            user_id
        )
    }

    /**
     * Calls explore; swap_question_ids is the last of ten Strings and is forwarded like the rest.
     */
    fun getExplore(
        api_key: String,
        category_ids: String,
        question_for: String,
        sort_by: String,
        search: String,
        filter_by: String,
        page: String,
        limit: String,
        filter_search: String,
        swap_question_ids: String,
    ): Flow<ApiState<MyQuestionsResponse>> = Constant.result {
        apiInterface.explore(
            api_key,
            category_ids,
            question_for,
            sort_by,
            search,
            filter_by,
            page,
            limit,
            filter_search,
            swap_question_ids
        )
    }

    /**
     * sort_by comes before filter here, while getAllMyQuestion takes filter before sort_by; the
     * order differs between these similar methods.
     */
    fun getAllPendingHistoryQuestion(
        api_key: String,
        question_status: String,
        page: String,
        limit: String,
        sort_by: String,
        filter: String,
        search: String,
        user_id: String
    ): Flow<ApiState<ZZQuestionsResponse>> = Constant.result {
        apiInterface.getAllPendingHistoryQuestion(
            api_key,
            question_status,
            page,
            limit,
            sort_by,
            filter,
            search,
            user_id
        )
    }

    fun getRank(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<RankHistoryResponse>> = Constant.result {
        apiInterface.getRank(
            api_key,
            limit,
            page
        )
    }


    // Requests data through the API interface and exposes each result
    // as a flow of state.
    fun getUniques(search_Type: String, search: String): Flow<ApiState<UniqueResponse>> {
        // Sends no api_key; search_Type comes first and search second.
        return Constant.result { apiInterface.getUniques(search_Type,search) }
    }

    /**
     * follow_type is passed as text together with the target user_id.
     */
    fun followstatus(
        api_key: String,
        user_id: String,
        follow_type: String
    ): Flow<ApiState<FollowStatusResponse>> {
        return Constant.result {
            apiInterface.followstatus(
                api_key,
                user_id,
                follow_type
            )
        }
    }

    /**
     * Sends only user_id and no api_key, while otheruserProfile sends both; both return
     * UserProfileResponse.
     */
    fun userProfile(user_id: String): Flow<ApiState<UserProfileResponse>> {
        return Constant.result { apiInterface.userprofile(user_id) }
    }
    /**
     * Seven Strings go to helpSupport in declared order; none are checked for being empty here.
     */
    fun helpSupport(api_key: String,
            title: String,
            desc: String,
            email: String,
            phone: String,
            type: String,
            username: String): Flow<ApiState<HelpResponse>> {
        return Constant.result { apiInterface.helpSupport(api_key,title,desc,email,phone,type,username) }
    }
    /**
     * Despite the similar name, this differs from otherProfile below, which takes paging and
     * search and returns OtherProfileResponse.
     */
    fun otheruserProfile(api_key: String,user_id: String): Flow<ApiState<UserProfileResponse>> {
        return Constant.result { apiInterface.otheruserprofile(api_key,user_id) }
    }

    /**
     * getShopList, getCartList and getRatingList share the api_key-then-paging shape, and only
     * getShopList adds search.
     */
    fun getShopList(
        api_key: String,
        search: String,
        page: String,
        limit: String
    ): Flow<ApiState<ShopListResponse>> {
        return Constant.result {
            apiInterface.getShopList(
                api_key,
                search,
                page,
                limit
            )
        }
    }

    /**
     * Takes page before limit; both are Strings, so swapping them still compiles.
     */
    fun getCartList(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<CartListResponse>> {
        return Constant.result {
            apiInterface.getCartList(
                api_key,
                page,
                limit
            )
        }
    }

    /**
     * Returns RatingResponse; the paging arguments follow the same page-then-limit order as
     * getCartList.
     */
    fun getRatingList(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<RatingResponse>> {
        return Constant.result {
            apiInterface.getRatingList(
                api_key,
                page,
                limit
            )
        }
    }

    /**
     * delete_cart_id and pay_type travel with product_id and qty in a single request; qty is a
     * String and is not checked as a number here.
     */
    fun getCartSave(
        api_key: String,
        product_id: String,
        qty: String,
        delete_cart_id: String,
        pay_type: String
    ): Flow<ApiState<CartSaveResponse>> {
        return Constant.result {
            apiInterface.getCartSave(
                api_key,
                product_id,
                qty,
                delete_cart_id,
                pay_type
            )
        }
    }


    /**
     * new_password and repeat_password are not compared in this method; both go into the request
     * as given.
     */
    fun changePassword(
        api_key: String,
        old_password: String,
        new_password: String,
        repeat_password: String
    ): Flow<ApiState<ChangePasswordResponse>> =
        Constant.result {
            apiInterface.changepassword(
                api_key,
                old_password,
                new_password,
                repeat_password
            )
        }


    /**
     * Calls zudgepasslist, whose name differs from this method's; the result model is
     * BuyZudgePassResponse.
     */
    fun buyzudgepasslist(api_key: String, page: String, limit: String): Flow<ApiState<BuyZudgePassResponse>> =
        Constant.result { apiInterface.zudgepasslist(api_key, page, limit) }


    /**
     * Same (api_key, page, limit) shape as buyzudgepasslist, but it targets the credit list
     * endpoint.
     */
    fun buycreditlist(api_key: String, page: String, limit: String): Flow<ApiState<BuyCreditResponse>> =
        Constant.result { apiInterface.buycreditlist(api_key, page, limit) }


    //-----SAVE CREDIT API-------
    fun buycreditSave(api_key: String, credit_token: String, id: String): Flow<ApiState<BuyResponse>> =
        Constant.result { apiInterface.buycreditsave(api_key, credit_token, id) }

    //--------SHOP------------

    //---------PRODUCT DETAIL--------
    fun getProductDetail(
        api_key: String,
        id: String,
    ): Flow<ApiState<ProductDetailResponse>> {
        // id selects the product; it is a String and goes through without any format check.
        return Constant.result {
            apiInterface.getProductDetail(
                api_key,
                id
            )
        }
    }

    //----------GET GIFT LIST-----------
    fun getGiftList(api_key: String): Flow<ApiState<GiftListResponse>> {
        // Takes only api_key, with no paging, so the response holds whatever the endpoint returns
        // in one call.
        return Constant.result {
            apiInterface.getGiftList(
                api_key
            )
        }
    }

    //-----------GET GIFT SEND--------
    fun getGiftSend(
        api_key: String,
        user_id: String,
        gifts: String,
        type: String,
        question_id: String
    ): Flow<ApiState<GiftSendResponse>> {
        // Shares GiftSendResponse with getGiftReddem; sending also carries type and question_id,
        // which redeeming does not.
        return Constant.result {
            apiInterface.getGiftSend(
                api_key,
                user_id,
                gifts,
                type,
                question_id
            )
        }
    }

    //----------GET GIFT REDDEM-----------
    fun getGiftReddem(
        api_key: String,
        user_id: String,
        gifts: String,
    ): Flow<ApiState<GiftSendResponse>> {
        // gifts is a single String, so any list of gifts must already be encoded by the caller.
        return Constant.result {
            apiInterface.getGiftReddem(
                api_key,
                user_id,
                gifts
            )
        }
    }

    //----------BUY PRODUCT-----------
    fun getProductBuy(
        api_key: String,
        product: String,
    ): Flow<ApiState<ProductBuyResponse>> {
        // Calls getBuyProduct; product is one String, so its encoding is up to the caller.
        return Constant.result {
            apiInterface.getBuyProduct(
                api_key,
                product
            )
        }
    }


    // Repository functions that send buy, report, profile update and swap requests through
    // the API interface and wrap each call's result in a Flow.
    fun buyzudgepassSave(
        api_key: String,
        id: String
    ): Flow<ApiState<BuyResponse>> = Constant.result {
        // Returns BuyResponse, the same model as buycreditSave, so purchase results from both
        // flows parse alike.
        apiInterface.buyzudgepasssave(
            api_key,
            id
        )
    }


    /**
     * Every field is a RequestBody for a multipart request; attachment is nullable, so a report
     * can be sent without a file. The result reuses UpdateProfileResponse.
     */
    fun report_it(
        api_key: RequestBody,
        id: RequestBody,
        attachment: MultipartBody.Part?,
        detail: RequestBody,
        type: RequestBody,
        report_type: RequestBody
    ): Flow<ApiState<UpdateProfileResponse>> = Constant.result {
        apiInterface.reportIt(
            api_key,
            id,
            attachment,
            detail,
            type,
            report_type
        )
    }


    /**
     * Sixteen RequestBody parts plus a nullable image; leaving out the image still sends the text
     * parts.
     */
    fun updateProfile(
        api_key: RequestBody,
        first_name: RequestBody,
        last_name: RequestBody,
        mobile: RequestBody,
        gender: RequestBody,
        age_range: RequestBody,
        race: RequestBody,
        is_available: RequestBody,
        av_duration: RequestBody,
        is_live: RequestBody,
        live_duration: RequestBody,
        image: MultipartBody.Part?,
        region: RequestBody,
        about: RequestBody,
        update_type: RequestBody,
        username: RequestBody,
        is_deleted: RequestBody
    ): Flow<ApiState<UpdateProfileResponse>> = Constant.result {
        // Arguments follow the declared order exactly; with many RequestBody parts side by side, a
        // reorder would compile and send the wrong fields.
        apiInterface.updateprofile(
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
            region,
            about,
            update_type,
            username,
            is_deleted
        )
    }


    /**
     * All fourteen parts are RequestBody and are forwarded by position, so the order must match
     * apiInterface.SwapTelviLio exactly.
     */
    fun SwapTelviLio(
        api_key: RequestBody,
        swap_users_ids: RequestBody,
        category_id: RequestBody,
        user_type: RequestBody,
        max_time: RequestBody,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        user_id: RequestBody,
        following: RequestBody,
        followers: RequestBody,
        suggestions: RequestBody,
        search: RequestBody,
        activity_72_filter: RequestBody,
        assigned_users: RequestBody
    ): Flow<ApiState<SwapResponse>> = Constant.result {
        // The fourteen parts are handed on in the order they are declared, matching the parameter
        // list one for one.
        apiInterface.SwapTelviLio(
            api_key,
            swap_users_ids,
            category_id,
            user_type,
            max_time,
            schedule_time,
            live_z11,
            user_id,
            following,
            followers,
            suggestions,
            search,
            activity_72_filter,
            assigned_users
        )
    }


    /**
     * The three accept flags are plain Int values that default to 0 and sit between region and
     * about. A caller that leaves them out must pass about and the parameters after it by name.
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
    ): Flow<ApiState<UpdateProfileResponse>> = Constant.result {
        // Named arguments here tie region, about, update_type, username and live_hearing_price to
        // their targets by name. The three Int flags are still matched by position.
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

    /**
     * Calls saveAnswer; is_anonymous is a String, so the caller supplies its text form.
     */
    fun saveAnswerr(
        api_key:String,
        question_id :String,
        option_id:String,
        comment:String,
        is_anonymous:String
    ): Flow<ApiState<AnswerSaveModel>> = Constant.result {
        apiInterface.saveAnswer(api_key,question_id,option_id,comment,is_anonymous)
    }

    /**
     * Several category ids travel in one String; this method neither joins nor splits them.
     */
    fun intrestsave(
        api_key:String,
        category_ids :String,

    ):
            Flow<ApiState<IntrestSaveResponse>> = Constant.result {
        apiInterface.intrestSave(api_key,category_ids)
    }

    /**
     * status comes second here, whereas deleteItem takes it last; both methods return
     * DeleteResponse.
     */
    fun changeStatus(
        api_key:String,
        status:String,
        question_id :String,
        option_id:String
    ): Flow<ApiState<DeleteResponse>> = Constant.result {
        apiInterface.changeStatus(api_key,status,question_id,option_id)
    }


    /**
     * The Flow's type argument is nullable, so a collected ApiState may carry a null
     * OtherProfileResponse; handlers must allow for it.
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
        // api_key and user_id go by position and the other five by name, so those five are matched
        // to the interface by name, not order.
        apiInterface.otherProfile(api_key,user_id, question_for = question_for,sort_by = sort_by,search = search,page = page,limit = limit)
    }

    /**
     * Same (api_key, search, page, limit) shape as getShopList, but it returns the saved-interest
     * list model.
     */
    fun intrestSaveList(
        api_key:String,
        search :String,
        page: String,
        limit: String

    ): Flow<ApiState<IntrestSaveListResponse>> = Constant.result {
        apiInterface.intrestSaveList(api_key,search,page,limit)
    }

    /**
     * Returns QuestionDetailResponse, the same model used by createZudgeQuestion and ashAgain.
     */
    fun questionDetail(
        api_key:String,
        questionid :String,
        page:String,
        limit:String):
            Flow<ApiState<QuestionDetailResponse>> = Constant.result {
        // Calls questionDetails; the questionid and paging Strings are forwarded unchanged.
        apiInterface.questionDetails(api_key,questionid,page,limit)
    }


    // Sends question, option and OTP requests to the API and exposes their results as flows.
    fun createZudgeQuestion(
        api_key: RequestBody,
        question_for: RequestBody,
        question_type: RequestBody,
        privacy_type: RequestBody,
        category_id: RequestBody,
        question: RequestBody,
        options: RequestBody,
        user_ids: RequestBody,
        isLive: RequestBody,
        image_1: MultipartBody.Part?,
        image_2: MultipartBody.Part?,
        image_3: MultipartBody.Part?,
        image_4: MultipartBody.Part?,
        question_image: MultipartBody.Part?,
        video_1: MultipartBody.Part?,
        video_thumb_1: MultipartBody.Part?,
        video_2: MultipartBody.Part?,
        video_thumb_2: MultipartBody.Part?,
        video_3: MultipartBody.Part?,
        video_thumb_3: MultipartBody.Part?,
        video_4: MultipartBody.Part?,
        video_thumb_4: MultipartBody.Part?,
        question_video: MultipartBody.Part?,
        video_thumb: MultipartBody.Part?,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        max_time: RequestBody,
        id : RequestBody,
        random_assign_option : RequestBody,
        t_invite_users : RequestBody,
        invite_users : RequestBody,
        is_submitted : RequestBody,
        reselect_user_ids : RequestBody,
        debit_credit : RequestBody,
        reselect_users : RequestBody,
    ): Flow<ApiState<QuestionDetailResponse>> = Constant.result {
        // Thirty-five arguments go by position: twenty RequestBody fields and fifteen nullable
        // file parts. Each video sits next to its thumbnail with the same type, so swapping them
        // compiles; any image or video can be null.
        apiInterface.askZudgeQuestion(
            api_key,
            question_for, question_type, privacy_type, category_id, question,
            options, user_ids, isLive, image_1, image_2, image_3, image_4,
            question_image, video_1, video_thumb_1, video_2, video_thumb_2,
            video_3, video_thumb_3, video_4, video_thumb_4,
            question_video, video_thumb, schedule_time, live_z11, max_time, id,
            random_assign_option,t_invite_users, invite_users, is_submitted, reselect_user_ids, debit_credit,
            reselect_users)

    }

    /**
     * Calls askAgain with ten RequestBody parts, starting from old_question_id; no files are sent
     * on this path.
     */
    fun ashAgain(
        api_key: RequestBody,
        old_question_id: RequestBody,
        max_time: RequestBody,
        is_live: RequestBody,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        user_ids: RequestBody,
        t_invite_users : RequestBody,
        invite_users : RequestBody,
        is_submitted : RequestBody
    ): Flow<ApiState<QuestionDetailResponse>> = Constant.result {
        // t_invite_users, invite_users and is_submitted come after user_ids, the same relative
        // order as in createZudgeQuestion.
        apiInterface.askAgain(api_key,
            old_question_id, max_time,is_live, schedule_time, live_z11, user_ids,t_invite_users, invite_users, is_submitted )
    }
    /**
     * Needs only userID; no api_key or device token is sent.
     */
    fun resendOTP(userID :String): Flow<ApiState<ResendOtpResponse>> = Constant.result{
        apiInterface.resendOtp(userID)
    }

    /**
     * questionid is a plain Int while the text fields are RequestBody; image and video parts are
     * nullable, so an option can be saved with text alone.
     */
    fun saveOption(api_key: RequestBody,
                   questionid: Int,
                   options: RequestBody,
                   image_1: MultipartBody.Part?,
                   video_1: MultipartBody.Part?,
                   video_thumb_1: MultipartBody.Part?): Flow<ApiState<CreateQuestionResponse>> = Constant.result{
        // Returns CreateQuestionResponse, unlike the question-create calls above, which return
        // QuestionDetailResponse.
        apiInterface.saveOption(api_key, questionid, options, image_1, video_1,video_thumb_1)
    }
}
