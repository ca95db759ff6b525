package com.telvilio.android.ui.zury

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ZuryJointQuestionsFragment :
    Hilt_ZuryJointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    private var from: String? = null
    lateinit var mShow_preview: VideoView
    lateinit var mView: View
    lateinit var maudioVideoLyt: ConstraintLayout
    private lateinit var mimgLyt: ConstraintLayout
    private lateinit var mopt_Layout: LinearLayout
    private lateinit var mopt_question_Layout: LinearLayout
    lateinit var mprogressBar: ProgressBar
    private lateinit var mshow_question_image: ImageView
    var pos = 0
    lateinit var progressValue: TextView
    private val REQUESTTAKEPHOTO: Int
    private val GALLERY: Int

    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int,
    ) {

        Log.d("imageclick", "---imageclicked4")
        // `from` is cleared for every position except 44, where it keeps its current value.
        if (position != 44) {
            from = ""
        }


        // pos and the passed views are kept so onActivityResult knows which layout to show or hide
        // once the picker returns.
        pos = position
        mopt_question_Layout = opt_question_Layout
        mshow_question_image = show_question_image
        mimgLyt = imgLyt

        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val mCamera: LinearLayout  = sheetView.findViewById(R.id.camera_open)
        val mgallery: LinearLayout = sheetView.findViewById(R.id.gallery_open)
        val crossbtn: ImageView = sheetView.findViewById(R.id.vid_cross)
        crossbtn.setOnClickListener{
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()


        mCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                requestReadStoragePermission()
            }
        }

        mgallery.setOnClickListener {
            mBottomSheetDialog.dismiss()

            if (hasReadStoragePermission()) {
                openGallery(position)
            } else {
                requestReadStoragePermission()
            }
        }
    }

    override fun videoClick(
        show_video_preview: VideoView,
        opt_Layout: LinearLayout,
        audioVideoLyt: ConstraintLayout,
        progress: TextView,
        position: Int,
        isCamera: String,
        progressBar: ProgressBar,
    ) {

        // `from` is set to "click" for every position except 45, where it keeps its current value.
        if (position != 45) {
            from = "click"
        }

        pos = position
        mShow_preview = show_video_preview
        mopt_Layout = opt_Layout
        maudioVideoLyt = audioVideoLyt
        progressValue = progress
        mprogressBar = progressBar

        val mBottomSheetDialog = BottomSheetDialog(
            requireContext(), R.style.BottomSheetDialogTheme
        )
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry_video, null)
        val mCamera = sheetView.findViewById<LinearLayout>(R.id.camera_open_video)
        val mgallery = sheetView.findViewById<LinearLayout>(R.id.gallery_open_video)
        val crossbtn = sheetView.findViewById<ImageView>(R.id.vid_cross)


        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()


        mCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()

            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                requestReadStoragePermission()
            }
        }


        mgallery.setOnClickListener {
            mBottomSheetDialog.dismiss()

            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                requestReadStoragePermission()
            }
        }

        crossbtn.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
    }

    private fun chooseVideoFromGallary(position: Int) {
        val galleryIntent: Intent
        galleryIntent = Intent(
            Intent.ACTION_GET_CONTENT,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.type = "video/*"
        // EXTRA_VIDEO_QUALITY 1 requests high quality. The duration limit is in seconds (15 s).
        // The size limit is a Long in bytes: 1024 * 1024 * 50 = 52,428,800, or 50 MiB.
        galleryIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        galleryIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        galleryIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 50)

        startActivityForResult(galleryIntent, GALLERY)
    }

    private fun takeVideoFromCamera(position: Int) {

        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 50)
        startActivityForResult(takeVideoIntent, CAMERA)


    }

    private val CAMERA: Int
   private lateinit var photoURI: Uri

    /**
     * Needs a camera app that resolves ACTION_IMAGE_CAPTURE and a file that could be created; if
     * either is missing nothing happens and no result comes back.
     */
    private fun openCamera(position: Int) {
        val callCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (callCameraIntent.resolveActivity(requireContext().packageManager) != null) {

            var photoFile: File? = null

            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                // The authority has to match the FileProvider declared for packageName +
                // ".fileprovider". The content URI lets the camera app write into this app's own
                // folder.
                photoURI = FileProvider.getUriForFile(requireContext(),  requireContext().packageName + ".fileprovider", photoFile)

                // Kept because with EXTRA_OUTPUT the photo is written to this file, and the
                // REQUESTTAKEPHOTO branch reads it back from here rather than from the result
                // intent.
                mPhotoFile = photoFile
                callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(callCameraIntent, REQUESTTAKEPHOTO)
            }

        }
    }


    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random digits between prefix and suffix, giving
        // JPEG_<yyyyMMddHHmmss>_<digits>.jpg, so two shots in the same second still get different
        // files.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        // perms holds the denied permissions, so first() has an element here. Unless a permission
        // is permanently denied, the request is shown again, so the user is asked until they grant
        // or permanently refuse.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms.first())) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            requestReadStoragePermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // Always opens the image picker for the last stored pos, whichever option led to the
        // permission request.
        openGallery(pos)
    }

    private fun hasReadStoragePermission(): Boolean {
        // True only when both storage read and camera are granted; either one missing sends every
        // option to the permission request.
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun requestReadStoragePermission() {
        // 786 is the request code EasyPermissions passes back to onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private var mPhotoFile: File? = null


    private val GALLERY_SELECT = 400

    private fun openGallery(position: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // CATEGORY_OPENABLE limits the picker to URIs that openInputStream can open.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, GALLERY_SELECT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches are tested in order and only the first matching request code runs.
        when {
            requestCode == GALLERY_SELECT -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {

                            // For pos 44 the layout is looked up in mView instead of the one
                            // passed to imageclick.
                            if (pos == 44) {
                                val imgLyt =
                                    mView.findViewById<ConstraintLayout>(R.id.imgLyt)

                                imgLyt.visibility = View.VISIBLE
                            } else {
                                mimgLyt.visibility = View.VISIBLE
                            }

                            // The stream is opened only to prove the URI is readable and is never
                            // read. A FileNotFoundException from it is caught below as an
                            // IOException.
                            requireActivity().contentResolver.openInputStream(data.data!!)!!
                            uploadImage(data.data!!, "")
                        }


                    } else {
                        if (pos == 44) {
                            val imgLyt =
                                mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                            imgLyt.visibility = View.GONE
                        } else {
                            mimgLyt.visibility = View.GONE
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            requestCode == REQUESTTAKEPHOTO -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {

                        if (pos == 44) {
                            val imgLyt =
                                mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                            imgLyt.visibility = View.VISIBLE
                        } else {
                            mimgLyt.visibility = View.VISIBLE
                        }

                        val mediaPath: String? = mPhotoFile?.absolutePath
                        requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!

                        val photoURI = Uri.fromFile(mPhotoFile)

                        uploadImage(photoURI, "")


                    } else {


                        if (pos == 44) {
                            val imgLyt =
                                mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                            imgLyt.visibility = View.GONE
                        } else {
                            mimgLyt.visibility = View.GONE
                        }
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            requestCode == GALLERY -> {
                try {
                    // The result code is not checked here: a cancel is only seen as a null data
                    // intent, and any exception, such as a null uri, is dropped without changing
                    // the layout.
                    if (data != null) {
                        val contentURI = data.data!!
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        val realPath = CommonUtils.getVideoPath(requireContext(), contentURI)
                        if (realPath != null) {
                            Log.d("Videopath", realPath)
                        }

                       val mediaPath = CommonUtils.getMediaPath(requireContext(),contentURI)
                        // Size is in whole MiB after integer division, so 41 MiB (42,991,616
                        // bytes) is rejected but 40.9 MiB truncates to 40 and passes. If mediaPath
                        // names no file, length() is 0 and the video is processed.
                        if((File(mediaPath).length() / 1024)/1024 > 40){ //file more than 40 mb
                            CommonUtils.showToast(requireContext(),getString(R.string.please_select_video_less_than_or_equal_to_20mb))
                            if (pos == 45) {
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
                            } else {
                                maudioVideoLyt.visibility = View.GONE
                            }
                        }else{
                            processVideo(contentURI)
                        }

                    } else {
                        if (pos == 45) {
                            val audioVideoLyt =
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            audioVideoLyt.visibility = View.GONE
                        } else {
                            maudioVideoLyt.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                }
            }

            requestCode == CAMERA -> {
                try {
                    if (data != null) {
                        val contentURI = data.data!!
                        requireActivity().contentResolver.openInputStream(data.data!!)!!


                        Log.d("VideoCamera", CommonUtils.getVideoPath(requireContext(), contentURI).toString())
                        val mediaPath = CommonUtils.getMediaPath(requireContext(),contentURI)

                        // Same whole-MiB check as the GALLERY branch: only sizes of 41 MiB or more
                        // are rejected.
                        if((File(mediaPath).length() / 1024)/1024 > 40){ //file more than 40 mb
                            CommonUtils.showToast(requireContext(),getString(R.string.please_select_video_less_than_or_equal_to_20mb))
                            if (pos == 45) {
                                val audioVideoLyt =
                                    mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                                audioVideoLyt.visibility = View.GONE
                            } else {
                                maudioVideoLyt.visibility = View.GONE
                            }
                        }else{
                            processVideo(contentURI)
                        }

                    } else {
                        if (pos == 45) {
                            val audioVideoLyt =
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            audioVideoLyt.visibility = View.GONE
                        } else {
                            maudioVideoLyt.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Results with request code 11 are only logged.
            requestCode == 11 -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        Log.e("RESULT_OK", "n")
                    } else {
                        Log.e("nfn", "n")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

}
