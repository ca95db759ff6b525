package com.telvilio.android.ui.liveChat

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionsDetail
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class LiveActivity : BaseActivity(), View.OnClickListener, LikesAdapter.Listener,
    ShowOptionListAdapter.OnCheckBoxClickListener, MyZZPendingAdapter.OnItemClickListener,
    GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener,
    InstantGiftAdapter.InstantGiftClickListener {
    /**
     * viewModels() creates the instance lazily on first access. The instance is scoped to this
     * activity and survives configuration changes.
     */
    private val mShopViewModule: ShopViewModule by viewModels()
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userDetial: QuestionsDetail
    lateinit var icon: ImageView
    lateinit var gifticon: ImageView
    lateinit var tv_follow: TextView
    lateinit var cl_follow: ConstraintLayout
    var switchView: Boolean = false
    /**
     * A single SimpleDateFormat instance is shared by this activity, so it should only be used
     * from one thread.
     */
    val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Formatted once when the activity is constructed, so it holds the creation time, not the
     * current time. It uses the device's default locale and time zone.
     */
    val currentdate: String = sdf.format(Date())
    var scheduleTime: String = ""
    lateinit var data: Data
    var assigned: List<AssignedUser>? = null
    var localId = 0
    var remoteID = 0
    var role = 0
    var removeViewName: String = ""

    var timer: CountDownTimer? = null
    private val joinResponse: ViewModel by viewModels()

    lateinit var chatPojo: ChatPojo

    lateinit var iv_forward: ImageView
    lateinit var iv_report: ImageView
    lateinit var frame: FrameLayout
    lateinit var giftlay: FrameLayout

    // Giftlayout Adapters....!
    lateinit var mInstantGiftAdapter: InstantGiftAdapter
    lateinit var mGiftAdapter: GiftAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    /**
     * Starts as an empty list rather than lateinit, so reading it before any data arrives gives
     * zero items instead of throwing.
     */
    var mList: List<ChatPojo> = ArrayList()
    lateinit var rv_list: RecyclerView

    var appID: String = ""
    var mQueID: String = ""
    var option_no: String = ""
    var option_id: String = ""
    var mFrom: String = ""


    var token: String = ""
    var uid = 0
    var extendCount = 0
    lateinit var imageView24: ImageView
}
