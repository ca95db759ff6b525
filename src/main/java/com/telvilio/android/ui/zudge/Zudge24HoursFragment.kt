package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.OptionPreviewModel
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class Zudge24HoursFragment(mQuestion: String, mCategory: String, mPrivacy: String, mFrom: String, mQuestionImg: String, mQuestionVideo: String, mQuestionVideoThumb: String, time: String,schtime: String, mIslive: String,jointFrom: String, jointQUesID:String, live_z11: String, isSendTime: String, reselect_user_ids: String, userRejectedQues: Int, assignedzuryUserid: String, inviteusers:Int) : Hilt_Zudge24HoursFragment(), ZudgeListAdapter.OnCheckBoxClickListener, BuyCredAdapter.OnItemClickListener {

    var mQuestion: String
    var mCategory: String
    var mPrivacy: String
    var mFrom: String
    var mQuestionImg: String
    var mQuestionVideo: String
    var mQuestionVideoThumb: String
    var time: String
    var schtime: String
    var mIslive: String
    var jointFrom: String
    var jointQUesID: String
    var live_z11: String
    var isSendTime: String
    var reselect_user_ids: String
    var userRejectedQues: Int
    var assignedzuryUserid: String
    var Inviteusers: Int


    lateinit var mView: View
    var mOptionsListItem: OptionsListItem? = null
    var mZZPref: ZZPref? = null

    lateinit var mDialog: Dialog
    var mBuyCredAdapter: BuyCredAdapter? = null
    private var credits: Double = 0.0
    var buyid = ""
    private var skuDetails: SkuDetails? = null
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    var mCredits: List<Credits> = emptyList()
    private lateinit var mmDialog: Dialog

    private val mZudgeListViewModel: UserListSharedViewModel by viewModels()

    private var mZudgesList: ArrayList<Userslist>? = null

    private var mOptionsList: ArrayList<String>? = null
    private var mUserIds: String = ""
    private var scheduletime: String = ""
    private lateinit var mZudgeListAdapter: ZudgeListAdapter
    var refreshcoundt:Int=0
    var mFollowing: String = "0"
    var activity_72_filter: String = "1"
    var swapcoundt:Int=0

    private var mSwapid: String = ""
  var  reselect_users:String="0"
    var InviteQuestionId: String = ""
    private var random_assign_option: String = ""
    private var is_random: String = "1"
    var marray: ArrayList<Userslist> = ArrayList<Userslist>()
    var mselectarray: ArrayList<Userslist> = ArrayList<Userslist>()
    var msavearray: ArrayList<Userslist> = ArrayList<Userslist>()

    private var question_video: MultipartBody.Part? = null
    private var question_image: MultipartBody.Part? = null
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    private var questionTypes: RequestBody? = null

    private var mOptionsArrayList: ArrayList<OptionPreviewModel>? = null
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    private val mZudgeAskAgainViewModel: ZudgeAskAgainViewModel by viewModels()
    private val mSwapViewModule: SwapViewModel by viewModels()
    val skuList = ArrayList<String>()

    private var inviteUsersJsonObject: JSONObject? = null
    private var inviteUsersArray: JSONArray? = null
    private var billingClient: BillingClient? = null
    val gson: Gson = Gson()

    /**
     * The constructor arguments are copied into mutable properties, so later code can change them.
     * inviteusers is stored as Inviteusers.
     */
    init {
        this.mQuestion = mQuestion
        this.mCategory = mCategory
        this.mPrivacy = mPrivacy
        this.mFrom = mFrom
        this.mQuestionImg = mQuestionImg
        this.mQuestionVideo = mQuestionVideo
        this.mQuestionVideoThumb = mQuestionVideoThumb
        this.time = time
        this.schtime = schtime
        this.mIslive = mIslive
        this.jointFrom = jointFrom
        this.jointQUesID = jointQUesID
        this.live_z11 = live_z11
        this.isSendTime = isSendTime
        this.reselect_user_ids = reselect_user_ids
        this.userRejectedQues = userRejectedQues
        this.assignedzuryUserid = assignedzuryUserid
        this.Inviteusers = inviteusers

    }

    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase in the list is consumed. A null list is ignored.
                purchases?.let { consumePurchase(it.get(0)) }
            }
            // A cancelled purchase and every other response code are ignored, with no message to
            // the user.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            else -> {
            }
        }
    }


    // Swiping a row to the left swaps that user, at most twice.
    private var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT
    ) {
        // With no drag directions given to the callback, drags do not start. Returning false
        // reports that no item moved.
        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            Toast.makeText(requireContext(), "on Move", Toast.LENGTH_SHORT).show()
            return false
        }

        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
// Returning 0 means no swipe direction for any row, so swiping stops entirely once swapcoundt
// reaches 2; below that the LEFT direction given to the constructor applies. swapcoundt is not
// changed in this callback.
if (swapcoundt >= 2)
{
    return 0
}else
{
    return super.getSwipeDirs(recyclerView, viewHolder)

}
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The adapter position is used directly as the index into marray.
            val position = viewHolder.adapterPosition
           swapedIds(marray,position)
        }

        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                                 actionState: Int, isCurrentlyActive: Boolean) {

            val icon: Bitmap
            val p = Paint()
            // The first value is alpha, so the background and icon are drawn at 152/255, about 60%
            // opacity.
            p.setARGB(152, 152, 214, 170)

            var newdx = 0f
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val itemView = viewHolder.itemView
                val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                // The icon is a square one third of the row height, inset one third from the edge.
                // For a 90 px tall row, width is 30: the icon spans right-60 to right-30
                // horizontally and top+30 to bottom-30 vertically.
                val width = height / 3

                if (dX > 0) {
                    newdx = Math.min(-dX, (viewHolder.itemView.width / 4.2).toFloat())

                    c.drawRect(
                        RectF(
                            itemView.left.toFloat(),
                            itemView.top.toFloat(),
                            dX, itemView.bottom.toFloat()
                        ), p
                    )
                    // The same drawable serves both branches; only its position relative to the
                    // left or right edge differs.
                    icon = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.swapee
                    )
                    c.drawBitmap(
                        icon,
                        null,
                        RectF(
                            itemView.left.toFloat() + width,
                            itemView.top.toFloat() + width,
                            itemView.left.toFloat() + 2 * width,
                            itemView.bottom.toFloat() - width
                        ),
                        p
                    )
                }
                else {
                    // The row's slide is capped at width / 4.2 of the item; for a 420 px wide row
                    // the cap is -100 px, so a finger drag of dX = -300 leaves newdx at -100.
                    newdx = Math.max (dX, (viewHolder.itemView.width * -1 / 4.2).toFloat())

                    // The tinted background starts at right + dX, so it covers exactly the strip
                    // the finger has uncovered, which can be wider than the row's capped offset.
                    c.drawRect(
                        RectF(
                            itemView.right.toFloat() + dX,
                            itemView.top.toFloat(),
                            itemView.right.toFloat(),
                            itemView.bottom.toFloat()
                        ), p
                    )
                    icon = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.swapee
                    )
                    c.drawBitmap(
                        icon,
                        null,
                        RectF(
                            itemView.right.toFloat() - 2 * width,
                            itemView.top.toFloat() + width,
                            itemView.right.toFloat() - width,
                            itemView.bottom.toFloat() - width
                        ),
                        p
                    )
                }

            }
            // newdx, not dX, is passed on, so the row itself stops at the cap while the background
            // and icon above keep following the full drag distance. Outside a swipe newdx stays 0
            // and the row is not moved.
            super.onChildDraw(c, recyclerView, viewHolder, newdx, dY, actionState, isCurrentlyActive)

        }

    }

}
