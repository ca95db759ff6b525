/*
 * Gathers the app's shared string keys, integer codes and server base URLs in one singleton, next
 * to a few mutable process-wide fields and some helpers. result wraps a suspend Retrofit call in a
 * Flow of ApiState that emits Loading and then, in most cases, a Success or a Failure.
 * executeCutVideoCommand turns the source Uri into a file path with getPath and builds an output
 * path with getVideoFilePath. It then starts an asynchronous FFmpeg trim whose completion callback
 * starts playback. getPath picks a strategy by the Uri's document provider authority and falls
 * back to reading the _data column through getDataColumn.
 */
package com.telvilio.android.comm_utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.widget.LinearLayout
import android.widget.VideoView

import com.arthenica.mobileffmpeg.FFmpeg
import com.telvilio.android.network.ApiState

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

object Constant {

    const val SHARED_PREF_FILE_NAME = "ZZPref"
    const val NOTI_TYPE = "notitype"
    const val MFROM: String = "mfrom"
    const val STATUS = "status"
    const val COMMENTCOUNT = "CommentCount"
    const val AGE = "age";
    const val IS_USER_LOGIN = "is_login";
    const val USER_ID:String="user_id"
    const val SECONDS:String="seconds"
    // read by MyZZHistoryDetailsFragment (as Constants): PreviewZZImage's extras and its options menu
    const val IS_VIDEO = "is_video"
    const val FILE = "file"
    /**
     * These four vars are mutable state held in the singleton for the whole process, so any caller
     * can read or overwrite them, and a value stays until it is changed or the process ends.
     */
    var myActivity = ""
    var shareType = ""
    var backFromAsk = false
    var shareId = ""

    const val SIZE="size"
    const val QUESID:String="quesId"
    const val EMP_ID:String="empID"
    const val RANK_NAME:String="rank_name"
    const val TITLE="title"

    const val POSITION:String="position"
    const val USERS_IDS:String="user_ids"
    const val SELECTED_TAB:String="setSelectedTab"
    const val SELECTED_TAB19:String="setSelectedTab19"
    const val SELECTED_TAB99:String="setSelectedTab99"
    const val ZURY_SELECTED_TAB:String="zurysetSelectedTab"

    const val RANDOM_NORMAL_QUESTION = "random_normal_question";
    const val FROM = "from";
    const val FROM_FRAGMENT = "from_fragment";
    const val BY_ME = "ByMe";
    const val BY_OTHER = "ByOther";
    const val SELECT_CAMERA_IMAGE = 500;
    const val IS_LIVE = "is_live";
    const val ISLIVE = "isLive";
     const val SCHDELE_LIVE = "schdule_live";
    const val SUBCRIPTION = "Subcription";
    const val VERDICTS = "Verdicts";

    const val USER_IMAGE = "user_image";
    const val SELECT_IMAGE = 400;
    const val QUESTION_IMAGE = "question_img";
    const val QUESTION_VIDEO = "question_video";
    const val QUESTION_VIDEO_THUMB = "video_thumb";
    const val QUESTION = "question";
    const val USER_NAME = "user_name";
    const val USER_LEVEL = "user_level";
    const val BUYCREDITS = "BuyCredit";
    const val SCHEDULE = "schedule";
    const val SHARE_TYPE: String="share_type"
    const val IsBack="isBack";

    const val Image = "image";
    const val OTHER_TYPE = "other"
    const val SCHEDULE_TIME = "scheduletime"
    const val CUSTOM_TIME = "custom_time"
    const val MAX_TIME = "max_time";
    const val USER_LIST = "user_list";
    const val CATEGORY = "category";
    const val CustomTime = "customtime";
    const val ID = "id";

    const val PENDING = "pending";
    const val DELETE = "delete";
    /**
     * CANCEL holds the same string as ALL_QUE, so the two keys cannot be told apart wherever they
     * are compared or stored.
     */
    const val CANCEL = "AllQue";
    const val ALL_QUE = "AllQue";
    const val EXPLORE = "explore";
    const val ZUDGE_NORMAL_QUESTION = "zudge_normal_question";
    const val ZURY_NORMAL_QUESTION = "zury_normal_question";
    const val ZUDGE_JOINT_QUESTION = "zudge_joint_question";
    const val ZURY_JOINT_QUESTION = "zury_joint_question";

    const val ZuryMember = "zurymember"
    const val CREDITS = "credits";
    const val TELVILIO_5MIN = "telviLio5m";
    const val TELVILIO_ARRAYLIST = "zz_arraylist";
    const val TELVILIO_5MIN19 = "zudgeZury5m19";
    const val TELVILIO_ARRAYLIST19 = "zz_arraylist19";
    const val TELVILIO_5MIN99 = "zudgeZury5m99";
    const val TELVILIO_ARRAYLIST99 = "zz_arraylist99";
    const val TELVILIO_30MIN = "zudgeZury30m";
    const val TELVILIO_30MIN19 = "zudgeZury30m19";
    const val TELVILIO_30MIN99 = "zudgeZury30m99";

    const val ZURY = "zury";
    const val OTHERQES = "otherques";
    const val DEVICE_TOKEN = "Device token"
    const val EMAIL = "email";
    const val OPTION_NO = "option_no";
    const val PVCHECK = "pvc_check";
    const val TCHECK = "tc_check";
    const val USERLOGINID = "userloginid";
    const val API_KEY = "api_key";
    const val JOINT_FROM = "joint_from";
    const val IS_GPT = "is_gpt";
    const val COUNTRY = "country";
    const val OPTIONS_ITEMS = "optionsItems";
    const val OPTION_JSON = "OptionJson";

    const val FIRST_NAME = "first_name";
    const val LAST_NAME = "last_name";
    const val EXPLORE_KEY = "Explore";
    const val ASKME = "askme";
    const val My_ZZ_HISTORY = "myZZHistory";
    const val PRIVACY = "privacy";
    const val TELVILIO_CLICK_KEY = "zudgezuryclick";

    const val MOBILE = "mobile";

    const val IS_FOLLOW = "isfollow";
    const val QUE_ID = "que_id";
    const val LOGIN_TYPE = "login_type";
    const val ROLE = "role";
    const val UNIQ_KEY = "uniq_key";


    const val BROADCAST_USER_DATA_CHANGE = "Ui update";

    const val URL = "url";


    const val FROM_REGISTER = "from_register";
    const val FROM_FORGOT = "from_forgot";



    const val socketUrl = "https://node.app.example/";

    const val BASE_URL = "https://admin.app.example/api/";

    const val BASE_URL_GPT = "https://api.openai.com/";


    const val historylink = "https://links.app.example/?link=https://www.app.example/myzz-history/";
    const val stringurl = "https://www.app.example/myzz-history/";
    const val stringMyQurl = "https://www.app.example/my-question/";

    const val INTRO_PAGE = "intro_page";
    const val INVITE_LINK = "invite_link";
    const val INVITE = "invites";
    const val vardict_detail = "https://links.app.example/?apn=com.example.android&ibi=com.example.ios&link=https://www.app.example/explore_verdict_detail/";
    const val QUESTION_ID="question_id"


    /**
     * The flow is cold, so call runs only when the flow is collected, and again on each new
     * collection. Collectors always receive Loading first.
     */
    fun <T> result(call: suspend () -> Response<T>): Flow<ApiState<T>> = flow {
        emit(ApiState.Loading)
        try {
            val response = call()
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                emit(ApiState.Success(response.body() as T))
            } else {
                // A non-successful response emits a Failure only when an error body exists. Its
                // text is response.toString(), not the body content, and the body is closed first
                // to release it. If errorBody is null, the flow ends after Loading.
                response.errorBody()?.let { errorBody ->
                    errorBody.close()
                    emit(ApiState.Failure(response.toString()))
                }
            }
        } catch (e: Throwable) {
            // Any exception thrown by call becomes a Failure carrying the exception message, and a
            // null message becomes the text "null" through toString.
            e.printStackTrace()
            emit(ApiState.Failure(e.message.toString()))
        }
    }

    /**
     * Returns the output path at once, before FFmpeg has finished, so the file may not exist yet
     * when the caller receives it. Playback happens later, in the callback.
     */
    fun Context.executeCutVideoCommand(
        startMs: String,
        endMs: String,
        selectedAudioUri: Uri,
        videoPreview: VideoView,
        zudgeLayout: LinearLayout
    ): String {
        var outputFilePath: String
        val outputFilePath1 = getVideoFilePath()

        outputFilePath = ""
        Log.v("lsjd",""+outputFilePath1)
        // FFmpeg cuts the range with -ss and -to and stream-copies both video and audio, so
        // nothing is re-encoded. startMs and endMs are passed through unchanged and must be times
        // FFmpeg accepts, such as plain seconds. With stream copy, the cut usually starts at a
        // keyframe near startMs rather than exactly at it.
        val executionId = FFmpeg.executeAsync(
            arrayOf(
                "-i",
                getPath(this, selectedAudioUri),
                "-ss",
                "$startMs",
                "-to",
                "$endMs",
                "-c:v",
                "copy",
                "-c:a",
                "copy",
                outputFilePath1
            ),
            { executionId, returnCode ->
                // 0 means the FFmpeg run succeeded
                if (returnCode == 0) {
                    Log.v("jhdghgds",""+outputFilePath1)
                    outputFilePath = outputFilePath1
                    // On success the trimmed file goes to CommonUtils.getMediaPlay together with
                    // the preview view and the layout, while a nonzero return code leaves the
                    // views untouched.
                    CommonUtils.getMediaPlay(this, videoPreview, outputFilePath,zudgeLayout)
                }
            })
        // The execution id from executeAsync is only logged here.
        Log.e("executionId", "" + executionId)


        return outputFilePath1;

    }


    /**
     * The file name joins a timestamp, a random number and the suffix duet.mp4 to keep successive
     * outputs apart.
     */
    fun Context.getVideoFilePath(): String {
        val timeStamp: String = SimpleDateFormat("yyyyMM_dd-HHmmss").format(Date())
        // nextInt(8888) yields 0 to 8887, so adding 1111 gives 1111 to 9998, always four digits.
        // Two calls in the same second collide only if both draw the same number.
        val dupet = Random().nextInt(8888) + 1111;
        val duetStr = timeStamp + dupet + "duet" + ".mp4"
        // From API 30 (R) the file goes in the app-specific external files directory. Older
        // versions use a folder at the root of shared external storage.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            File(getExternalFilesDir("DuetLK"), duetStr).absolutePath
        } else {
            val cDir: String = Environment.getExternalStorageDirectory().absolutePath + "/" + "eighteen/"
            val sdCard: File = File(cDir)
            if (!sdCard.exists()) {
                // mkdir creates only the last directory level, and its result is not checked.
                sdCard.mkdir()
            }
            cDir + duetStr
        }
    }

    /**
     * Turns a document, content or file Uri into a filesystem path, and returns null when no
     * branch yields one.
     */
    fun getPath(context: Context, uri: Uri): String? {
        // KITKAT is API 19, which is when DocumentsContract became available.
        val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // The document id has the form type:relative path. Only the primary volume is
                // mapped, to the external storage root plus the relative part, and other volumes
                // fall through to the final null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri) as String?
                if (id != null && id.startsWith("raw:")) {
                    // A downloads id that starts with raw: already holds a file path, so
                    // substring(4) drops those four characters.
                    return id.substring(4)
                }
                var contentUri: Uri? = null
                val contentUriPrefixesToTry: Array<String> = arrayOf<String>(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads",
                    "content://downloads/all_downloads"
                )
                // Each downloads prefix is tried in order, and any error moves on to the next one;
                // a non-numeric id fails every prefix, so getPath returns null.
                for (contentUriPrefix in contentUriPrefixesToTry) {
                    try {
                        contentUri = ContentUris.withAppendedId(
                            Uri.parse(contentUriPrefix),
                            java.lang.Long.valueOf(id)!!
                        )
                        val path: String? = getDataColumn(context, contentUri as Uri?, null, null)
                        if (path != null) {
                            return path
                        }
                    } catch (e: Exception) {
                    }
                }
                return null
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // Media document ids have the form type:id. The type picks the MediaStore table,
                // matching images in lower case only and audio and video in either case, and the
                // part after the colon is queried as _id.
                val split = docId.split(":".toRegex()).toTypedArray()
                var contentUri: Uri? = null
                val type = split[0]
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("Audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else if ("Video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if (isKitKat && "content".equals(uri.scheme, ignoreCase = true)) {

            // A plain content Uri is queried for its _data column directly.
            return getDataColumn(context, uri, null, null)

        } else if (isKitKat && "file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri already carries the path.
            return uri.path
        }
        return null
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // The cursor is declared outside the try so that finally can close it even when the query
        // or the column lookup throws.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf<String>(
            column
        )

        try {
            // uri must be non-null here, because the !! throws otherwise. Only the first row is
            // read, and a null cursor or an empty result gives null.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index: Int = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

}
