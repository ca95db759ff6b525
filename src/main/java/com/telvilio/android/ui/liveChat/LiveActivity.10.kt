package com.telvilio.android.ui.liveChat

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class LiveActivity : BaseActivity(), LikesAdapter.Listener,
    View.OnClickListener, ShowOptionListAdapter.OnCheckBoxClickListener,MyZZPendingAdapter.OnItemClickListener,GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener, InstantGiftAdapter.InstantGiftClickListener {
    private lateinit var tv_attach: TextView

    private var mPhotoFile: File? = null
    private val REQUESTTAKEPHOTO: Int = 3
    private lateinit var photoURI: Uri
    private var inputStream: InputStream? = null
    private lateinit var mGiftStoreList: ArrayList<Gift>
    var mQueID:String?=null
    var assigned: List<AssignedUser>?=null

    // Reads the intent extras, connects the matching socket and loads the gift data.
    private fun initView() {

        mQueID=intent.getStringExtra(Constants.QUES_ID)
        assigned=intent.getParcelableArrayListExtra(Constants.ASSIGNED_TO)
        mGiftStoreList=ArrayList()
        getLiveChatDetail()
        // The first assigned user decides the socket: if it is the signed-in user, the zudge
        // connection is opened, otherwise the user connection. ASSIGNED_TO must hold at least one
        // entry or this line throws.
        if (assigned!![0]?.id.toString()== getMuserSessionManager().getUserId)
            getZudgeSocketConnection()
        else
            getUserSocketConnection()
        // Listeners are registered only after a connection has been chosen, so they attach to the
        // socket just opened.
        socketOn()
        setStatus()
        getGiftList()


    }
    private fun setStatus() {
        // Codes Y, P, S and R map to a label; any other value leaves the status text as it is.
        if (intent.getStringExtra(Constants.IS_PUBLISHED) == "Y")
            rl_status.tv_Status.text = "Published"
        else if (intent.getStringExtra(Constants.IS_PUBLISHED) == "P")
            rl_status.tv_Status.text = "Private"
        else if (intent.getStringExtra(Constants.IS_PUBLISHED) == "S")
            rl_status.tv_Status.text = "Submitted"
        else if (intent.getStringExtra(Constants.IS_PUBLISHED) == "R")
            rl_status.tv_Status.text = "Rejected"

    }

    override fun onClickItem(id: Int, s: String, position: Int, secnd: Long) {

    }

    override fun profileCLick(id: Int, isFollow: String, privacy: String) {
        Log.e("fbdgsf", "nfdgf")

    }

    override fun profileCLick(id: Int, privacy: String) {

    }

    override fun follow(position: Int, btnFollow: TextView) {

    }

    override fun catergoryclick(
        id: Int,
        position: Int,
        from: String,
        moptionclikcLinear: LinearLayout,
        size: Int
    ) {
    }

    override fun likesave(id: Int, position: Int, s: String) {

    }

    override fun countclick(id: Int, position: Int, status: String) {

    }

    override fun videoPreView(url: String) {

    }

    override fun searchapi(search: String) {

    }

    override fun imagePreview(url: String) {

    }

    override fun onClick(view: View?) {
        when (view) {
            iv_back_btn -> {
                onBackPressed()
            }
            iv_upload -> {
                imageclick()
            }
            iv_forward -> {
                var sample=WaveList(500000,"https://media.example/public/uploads/QmskG8gR7XkVGutu7bBkbQTn2otltMUlIW6b1LoX.m4a")
                val db = SocketHandler.mSocket
                val gson = Gson()
                val chatdata = gson.toJson(sample)
                // Sends the sample as a JSON string on the "dummy_forconfirm" event.
                db.emit("dummy_forconfirm",chatdata)
            }
            tv_sendGift -> {
                var intent: Intent = Intent(this, GiftPayActivity::class.java)
                startActivity(intent)
            }
            tv_instantGift->{
                Bottomsheet_dialogue.InstantGiftDialogue(this,this, OnCreateClick{view->onCreateClick(view)})
            }
        }
    }

    override fun onItemCLick(question_id: String) {

    }

    private fun imageclick(){

        val builder = BottomSheetDialog(this,R.style.BottomSheetDialogTheme)
        builder.setCancelable(true)
        val builderView = LayoutInflater.from(this).inflate(R.layout.open_camera_gallry, null)
        val camera_open =
            builderView.findViewById<LinearLayout>(R.id.camera_open)
        val gallery_open =
            builderView.findViewById<LinearLayout>(R.id.gallery_open)
        val vid_cross =
            builderView.findViewById<ImageView>(R.id.vid_cross)

        val window = builder.getWindow()
        window?.setBackgroundDrawableResource(android.R.color.transparent);


        builder.setContentView(builderView)
        builder.show()
        camera_open.setOnClickListener {
            openCamera()
        }

        vid_cross.setOnClickListener {
            builder.dismiss()
        }

        gallery_open.setOnClickListener {
            builder.dismiss()
            openGallery()
        }

    }
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go

            var photoFile: File? =null
            try {
                photoFile = CommonUtils.createImageFile(this)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                photoURI = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileprovider",
                    photoFile
                )
                // Kept so the result handler can find the photo after the camera returns.
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUESTTAKEPHOTO)
            }
        }
    }
    private fun openGallery() {
        // CATEGORY_OPENABLE limits results to documents that can be opened as a stream, which the
        // result handler relies on.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 400)

    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            //image picked from gallery
            400 -> if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        inputStream =
                            contentResolver.openInputStream(data.data!!)!!

                        // Shows the picked file's last path segment with a trailing space.
                        tv_attach.text = data.data!!.lastPathSegment + " "
                    } catch (e: IOException) {
                        e.printStackTrace()

                    }

                }
            } else if (resultCode == RESULT_CANCELED) {

                Log.e("Result", "cancelled")
            }

            // The camera writes to the file given in EXTRA_OUTPUT and may return no data, so the
            // file saved in mPhotoFile is read instead.
            REQUESTTAKEPHOTO -> if (resultCode == RESULT_OK) {
                try {
                    mPhotoFile?.absolutePath
                    inputStream = contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!
                    tv_attach.text = Uri.fromFile(mPhotoFile).lastPathSegment + " "

                } catch (e: IOException) {
                    e.printStackTrace()

                }
            }




            // Any result other than OK for request 12 makes iv_forward clickable again.
            12 -> if (resultCode != RESULT_OK) {
                Log.e("Resultttt", "cancelled")
                iv_forward.isClickable = true
            } else {
                Log.e("Resultttt", "ok")
            }


        }

    }
    private fun getGiftList() {
        // Clears the selection so each new gift list starts with nothing chosen.
        mGiftStoreList= ArrayList()
        // Collection pauses while the activity is below STARTED and resumes when it is started
        // again.
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftList().collect(GiftListCollector(this@LiveActivity))
        }
    }
    internal fun giftSendButtonApi(isMultipleType: Boolean, position: Int, giftType: Int, giftQTY: Int, image: String,holder:InstantGiftAdapter.InstantGifts) {
        Log.d("giftcheck","gifatcheck")
        val giftSendData=JSONArray()
        // In multiple mode every gift in mGiftStoreList is sent with its own itemCount; the other
        // parameters are then ignored.
        if (isMultipleType)
        {
            for (item in mGiftStoreList.indices)
        {
            val `object` = JSONObject()
            `object`.put("gift_type",mGiftStoreList.get(item).gift_type)
            `object`.put("gift_qty",mGiftStoreList.get(item).itemCount)
            `object`.put("gift_img",mGiftStoreList.get(item).image)
            giftSendData.put(`object`)
       }
        }
        else
        {
            val `object` = JSONObject()
            `object`.put("gift_type",giftType)
            `object`.put("gift_qty",giftQTY)
            `object`.put("gift_img",image)
            giftSendData.put(`object`)
        }


        Log.d("giftckgiftcheck","gifatcheck-"+giftSendData)
        lifecycleScope.launchWhenStarted {
            // The first assigned user receives the gift for the current question.
            mShopViewModule.getGiftSend(giftSendData.toString(),"1",assigned?.get(0)?.id.toString(),mQueID).collect(GiftSendCollector(isMultipleType,this@LiveActivity,holder,giftSendData))
        }
    }


    private fun socketOn(){
        // Incoming transfers are only logged; the first argument is parsed as a JSON object.
        SocketHandler.mSocket.on("gift_transfer") { objects: Array<Any> ->
            Log.d("userlisting","--jsonObject---"+JSONObject(objects[0].toString()))
        }


    }
     /**
      * zudge_id is the first assigned user, and user_gifts carries the array built in
      * giftSendButtonApi.
      */
     internal fun socketEmit(giftSendDataToSend: JSONArray){
        val `object`= JSONObject()
        `object`.put("user_id",userDetial.user.id.toString())
        `object`.put("zudge_id",assigned!!.get(0).id.toString())
        `object`.put("sender_credits",userDetial.user.credits.toString())
        `object`.put("question_id",mQueID)
        `object`.put("user_gifts",giftSendDataToSend)

        SocketHandler.mSocket.emit("gift_transfer",`object`)
        Log.d("giftcheck","-----"+`object`)
    }


    /**
     * check is true when the gift was already chosen, so the click removes it; otherwise it is
     * added.
     */
    override fun onGiftClick(gift: Gift, check: Boolean) {
      if (check)
      {
          mGiftStoreList.remove(gift)
      }
        else
      {
          mGiftStoreList.add(gift)
      }

        // The total is cut to a whole number, e.g. 12.7 becomes "12".
        Bottomsheet_dialogue.totalcredits(this).setText(gift.total.toInt().toString())
        // This runs after the line above so an empty selection always shows "0", whatever total
        // the last gift carried.
        if (mGiftStoreList.size==0)
            Bottomsheet_dialogue.totalcredits(this).setText("0")
        mGiftStorageAdapter.notifyDataSetChanged()

    }

    override fun onGiftStorageClick(position: Int) {

        mGiftStorageAdapter.notifyDataSetChanged()

    }

    override fun totalupdate(position: String) {

    }

    override fun refresh() {

    }

    /**
     * Left empty, so the system back key does not close this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Instant gifts always go through the single-gift path.
     */
    override fun clickitem(position: Int,giftType: Int, giftQty: Int, image: String,holder:InstantGiftAdapter.InstantGifts) {
        giftSendButtonApi(false,position,giftType, giftQty,image,holder)
    }

}
