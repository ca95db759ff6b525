package com.telvilio.android.ui.random

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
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

// Camera, gallery and permission handling and the activity result callback. Members declared
// with the rest of the class that this code uses:
//   private fun processVideo(uri: Uri)
//   internal fun uploadImage(imageUri: Uri, bytes: String)
@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    lateinit var mView: View
    lateinit var maudioVideoLyt: ConstraintLayout
    private lateinit var mimgLyt: ConstraintLayout

    var pos = 0
    private var mPhotoFile: File? = null
    private lateinit var photoURI: Uri
    /**
     * These request codes are dispatched in onActivityResult in order after the literal 400. They
     * must differ from each other and from 400 and 11, or the earlier branch wins.
     */
    private val REQUESTTAKEPHOTO: Int
    private val GALLERY: Int
    private val CAMERA: Int

    private fun chooseVideoFromGallary(position: Int) {
        val intent = Intent(
            Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "video/*"
        // 50 * 1024 * 1024L is 52,428,800 bytes. The L keeps the product and the extra a Long.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // The duration limit is in seconds, so recordings stop at 15 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        startActivityForResult(intent, GALLERY)
    }

    private fun takeVideoFromCamera(position: Int) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        startActivityForResult(intent, CAMERA)
    }

    private fun openCamera(position: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without a camera app, startActivityForResult would throw, so nothing is launched.
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // When createImageFile failed, photoFile stays null and the camera is never started.
            if (photoFile != null) {
                val photoURI: Uri =
                    FileProvider.getUriForFile(
                        requireContext(), requireContext().packageName + ".fileprovider",
                        photoFile
                    )
                // The camera writes to EXTRA_OUTPUT, so the result is found through mPhotoFile,
                // not through the returned Intent.
                this.photoURI = photoURI
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUESTTAKEPHOTO)
            }
        }
    }

    private fun createImageFile(context: Context): File {
        // Locale.ENGLISH keeps the 14-digit stamp in ASCII digits whatever the device locale.
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random digits between prefix and suffix, so two shots in the same
        // second get different names. If storageDir is null, it falls back to the default temp
        // directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        // Only the first permission is checked. A permanent denial routes the user to the settings
        // dialog. Otherwise the request is repeated.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms.first())) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else
            requestReadStoragePermission()

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // This always opens the image picker with the current pos, whichever request was granted.
        openGallery(pos)
    }

    /**
     * Both storage read and camera must be granted for this to return true.
     */
    private fun hasReadStoragePermission(): Boolean = EasyPermissions.hasPermissions(
        requireContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun openGallery(position: Int) {
        // CATEGORY_OPENABLE limits results to URIs that openInputStream can read. Code 400 is
        // matched in onActivityResult.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 400)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // For pos 44 the layout is looked up through mView instead of the mimgLyt
                    // field.
                    if (pos == 44) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                        llMedia.visibility = View.VISIBLE
                    } else
                        mimgLyt.visibility = View.VISIBLE
                    try {
                        // Opening the stream checks that the URI is readable. An IOException here
                        // skips the upload.
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        uploadImage(data.data!!, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (pos == 44) {
                    val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                    llMedia.visibility = View.GONE
                } else
                    mimgLyt.visibility = View.GONE
            }

        } else if (requestCode == REQUESTTAKEPHOTO) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (pos == 44) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                        llMedia.visibility = View.VISIBLE
                    } else
                        mimgLyt.visibility = View.VISIBLE
                    mPhotoFile?.absolutePath
                    requireActivity().contentResolver.openInputStream(
                        Uri.fromFile(
                            mPhotoFile
                        )
                    )!!
                    // The upload gets a file URI built from mPhotoFile, not the FileProvider
                    // content URI that was given to the camera.
                    uploadImage(Uri.fromFile(mPhotoFile), "")
                } else {
                    if (pos == 44) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                        llMedia.visibility = View.GONE
                    } else
                        mimgLyt.visibility = View.GONE
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else if (requestCode == GALLERY) {
            // Every exception in this branch, including a null data.data, is swallowed without
            // changing layout visibility.
            try {
                if (data != null) {
                    val videoURI = data.data!!
                    val selectedUrl =
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                    var videopath = CommonUtils.getVideoPath(requireContext(), videoURI)
                    if (videopath != null) {
                        Log.d("Videopath", videopath)
                    }
                    val path = CommonUtils.getMediaPath(requireContext(), videoURI)
                    val file = File(path)
                    // Sizes are truncated to whole units. For example, 42,000,000 bytes gives
                    // 41,015 KB and 40 MB, which passes. 43,000,000 bytes gives 41 MB and is
                    // rejected, because the check is greater than 40.
                    val len = file.length() / 1024
                    val fileSize = file.length() / 1024 / 1024
                    if (fileSize > 20 * 2) {

                        CommonUtils
                            .showToast(
                                requireContext(),
                                getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                            )
                        // For pos 45 the layout is looked up through mView instead of the
                        // maudioVideoLyt field.
                        if (pos == 45) {
                            val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            llMedia.visibility = View.GONE
                        } else
                            maudioVideoLyt.visibility = View.GONE

                    } else {

                        processVideo(videoURI)
                    }

                } else {
                    if (pos == 45) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                        llMedia.visibility = View.GONE
                    } else
                        maudioVideoLyt.visibility = View.GONE

                }
            } catch (e: Exception) {

            }
        } else if (requestCode == CAMERA) {

            try {
                if (data != null) {
                    // No EXTRA_OUTPUT was passed, so the recorder returns the video's URI in data.
                    val videoURI = data.data!!
                    val selectedUrl =
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                    var videopath = CommonUtils.getVideoPath(requireContext(), videoURI)
                    Log.d("VideoCamera", videopath.toString())
                    val path = CommonUtils.getMediaPath(requireContext(), videoURI)
                    val file = File(path)

                    // The same whole-megabyte truncation applies, so any recording under 41 MB
                    // passes the check below.
                    val fileSize = file.length() / 1024 / 1024
                    if (fileSize > 20 * 2) {

                        CommonUtils
                            .showToast(
                                requireContext(),
                                getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                            )
                        if (pos == 45) {
                            val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            llMedia.visibility = View.GONE
                        } else
                            maudioVideoLyt.visibility = View.GONE

                    } else {
                        processVideo(videoURI)
                    }

                } else {
                    if (pos == 45) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                        llMedia.visibility = View.GONE
                    } else
                        maudioVideoLyt.visibility = View.GONE

                }
            } catch (e: java.lang.Exception) {

            }
        }else if(requestCode==11){
            // For request code 11, only whether data arrived is logged.
            try {
                if(data==null){
                    Log.e("nfn", "n")
                }else{
                    Log.e("RESULT_OK", "n");
                }
            } catch (e: Exception) {
            }
        }
    }

}
