package com.telvilio.android.ui.zudge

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
import androidx.fragment.app.Fragment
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
class JointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var photoURI: Uri
    lateinit var mView: View
    private lateinit var mimgLyt: ConstraintLayout
    lateinit var maudioVideoLyt: ConstraintLayout

    var pos = 0

    private val REQUESTTAKEPHOTO = 0
    private val GALLERY = 0
    private val CAMERA = 0
    private var mPhotoFile: File? = null

    /**
     * method is used for choosing video from gallery
     */
    private fun chooseVideoFromGallary(position: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // 50 * 1024 * 1024 = 52,428,800 bytes; the L makes it a Long, the type this extra is read
        // as.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        // Quality 1 asks for high quality; 0 would be low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // Duration limit is in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        startActivityForResult(intent, GALLERY)
    }


    /**
     * method is used for take video from camera
     */
    private fun takeVideoFromCamera(position: Int) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        startActivityForResult(intent, CAMERA)
    }

    private fun openCamera(position: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // With no app to handle image capture, nothing happens.
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            // On IOException photoFile stays null and the camera is never launched, with no
            // message to the user.
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
                    photoFile
                )
                // Kept in fields because onActivityResult gets no reference to the file it asked
                // the camera to fill.
                this.photoURI = photoURI
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUESTTAKEPHOTO)
            }
        }
    }


    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // createTempFile inserts random characters between prefix and suffix, so two captures in
        // the same second still get distinct files.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
        )
    }

    /**
     * perms.first() throws on an empty list; only the first denied permission is checked for
     * permanent denial.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms.first())) {
            // Once permanently denied, the system prompt no longer shows, so the user is sent to
            // app settings.
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            // A non-permanent denial re-requests at once, so the prompt repeats until granted or
            // permanently denied.
            requestReadStoragePermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // Granting always leads to the image picker with the last stored pos.
        openGallery(pos)
    }
    /**
     * True only when both storage and camera are held.
     */
    private fun hasReadStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        )
    }

    /**
     * open gallery to choose image from library
     */
    private fun openGallery(position: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // CATEGORY_OPENABLE limits results to documents openInputStream can read.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 400)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // For pos 44 the layout is looked up in mView; any other pos uses the mimgLyt
                    // field.
                    if (pos == 44) {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
                    } else {
                        mimgLyt?.visibility = View.VISIBLE
                    }
                    try {
                        // Opens the stream only to prove the URI is readable; a
                        // FileNotFoundException is an IOException and skips the upload.
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        uploadImage(data.data!!, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // A cancelled or failed pick hides the image layout again.
                if (pos == 44) {
                    mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.GONE
                } else {
                    mimgLyt?.visibility = View.GONE

                }
            }
        } else if (requestCode == REQUESTTAKEPHOTO) {
            // With EXTRA_OUTPUT set, the camera writes into mPhotoFile and the result intent need
            // not carry a URI, so this branch reads the stored file rather than data.
            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (pos == 44) {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
                    } else {
                        mimgLyt?.visibility = View.VISIBLE
                    }
                    mPhotoFile?.absolutePath
                    requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!
                    val filename = Uri.fromFile(mPhotoFile)


                    uploadImage(filename, "")

                } else {
                    if (pos == 44) {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.GONE
                    } else {
                        mimgLyt?.visibility = View.GONE
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (requestCode == GALLERY) {
            try {
                if (data != null) {
                    val contentURI = data.data!!
                    requireActivity().contentResolver.openInputStream(data.data!!)!!


                    // The video path is only logged; the size check uses getMediaPath.
                    val videoPath = CommonUtils.getVideoPath(requireContext(), contentURI)
                    if (videoPath != null) {
                        Log.d("Videopath", videoPath)
                    }

                    // A null path throws at the !! below and the catch swallows it, leaving the
                    // layout unchanged.
                    val path = CommonUtils.getMediaPath(requireContext(), contentURI)

                    val file = File(path!!)
                    val lengthKb: Long = file.length() / 1024
                    // Integer division truncates twice, e.g. 42,900,000 bytes gives 41,894 KB,
                    // then 40 MB, which is not over 40 and is accepted.
                    val sizeC: Long = (file.length() / 1024) / 1024

                    if (sizeC > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        if (pos == 45) {
                            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                                View.GONE

                        } else {
                            maudioVideoLyt?.visibility = View.GONE
                        }
                    } else {
                        processVideo(contentURI)

                    }

                } else {
                    if (pos == 45) {
                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                            View.GONE
                    } else {
                        maudioVideoLyt?.visibility = View.GONE
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        } else if (requestCode == CAMERA) {
            try {
                if (data != null) {
                    val contentURI = data.data!!
                    requireActivity().contentResolver.openInputStream(data.data!!)!!
                    Log.d(
                        "VideoCamera",
                        CommonUtils.getVideoPath(requireContext(), contentURI).toString()
                    )

                    val path = CommonUtils.getMediaPath(requireContext(), contentURI)

                    val file = File(path!!)
                    val sizeC = file.length() / 1024
                    val lengthMb = (sizeC / 1024)
                    if (lengthMb > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        if (pos == 45) {
                            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                                View.GONE
                        } else {
                            maudioVideoLyt?.visibility = View.GONE
                        }
                    } else {
                        processVideo(contentURI)
                    }
                } else {
                    if (pos == 45) {
                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                            View.GONE
                    } else {
                        maudioVideoLyt?.visibility = View.GONE
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        } else if (requestCode == 11) {
            try {
                if (data == null) {
                    Log.e("nfn", "n")
                } else {
                    Log.e("RESULT_OK", "n")
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
