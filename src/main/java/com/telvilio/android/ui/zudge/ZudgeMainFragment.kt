/*
 * Runs the Zudge screen: it builds its view once, then wires the back controls, a category picker
 * dialog, a public/private visibility dialog and a two-tab pager. The category dialog is filled
 * from a flow from ZudgeCategoryViewModel. Picks come back through onCategoryClick, which writes
 * mCategoryID and resets the category label. The chosen category, privacy and label sit in
 * companion fields, so they outlive each instance. Both dialogs share mDialog, and each tap
 * replaces the dialog that was there before.
 */
package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.zudge.adapter.CategoryAdapter
import com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZudgeMainFragment : Hilt_ZudgeMainFragment(), CategoryAdapter.OnCategoryListener {

    /**
     * Companion fields are shared by every instance and keep their values after this fragment is
     * destroyed. An empty mCategoryID means no category has been picked. mPrivacy holds "1" for
     * public and "2" for private.
     */
    companion object {
        var mCategoryID = ""
        var mPrivacy = ""
        /**
         * Assigned when no category was picked at first setup and swapped for a detached label at
         * destroy; reading it before first assignment throws UninitializedPropertyAccessException.
         */
        lateinit var catagory: TextView
    }

    /**
     * Rebuilt each time a category list loads successfully.
     */
    lateinit var mCategoryAdapter: CategoryAdapter
    /**
     * Holds whichever dialog was opened last. onCategoryClick dismisses it, expecting it to be the
     * category dialog.
     */
    lateinit var mDialog: Dialog
    private lateinit var mView: View

    val mZudgeQuestionViewModel: ZudgeCategoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_zudge_main)!!

        // The setup below runs only while the flag is false, so a view that is handed back again
        // is not wired a second time.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true

            // No category picked yet: make the category label blink in red
            if(mCategoryID.equals("")) {
                // The blink and red colour only start when no category is stored. A new instance
                // made after a category was chosen skips this branch and leaves catagory
                // unchanged.
                var slideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                mView.findViewById<TextView>(R.id.tvCategory).startAnimation(slideUp)
                mView.findViewById<TextView>(R.id.tvCategory).setTextColor(resources.getColor(R.color.liveredcolor))
                catagory = mView.findViewById(R.id.tvCategory)
           }

            mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener(View.OnClickListener {
                findNavController().popBackStack()
            })

            mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener(View.OnClickListener {
                findNavController().popBackStack()
            })

            mView.findViewById<TextView>(R.id.toolbarTitle).setText(getString(R.string.Zudge))
            mView.findViewById<ImageView>(R.id.searchicon).setVisibility(View.GONE)
            mView.findViewById<EditText>(R.id.searhText).setVisibility(View.GONE)

            // Visibility goes back to public at each first setup, even though mPrivacy is static
            // and may still hold "2" from an earlier instance.
            mPrivacy = "1"
            mView.findViewById<TextView>(R.id.tvPrivacy).text = getString(R.string.Visibility_Public)

            mView.findViewById<LinearLayout>(R.id.tvCategoryimg).setOnClickListener(View.OnClickListener {

                // A new dialog is made on every tap and replaces mDialog.
                mDialog = Dialog(requireContext())
                mDialog.setContentView(R.layout.category_dialog)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                var mCategoryRV = mDialog.findViewById<RecyclerView>(R.id.categoryRV)
                var ImgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
                mCategoryRV.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

                ImgBtn.setOnClickListener(View.OnClickListener {
                    mDialog.dismiss()
                })

                // Each tap launches another collector on the fragment's lifecycle scope. The
                // dialog is shown only on Success, so a failed load shows a toast instead of an
                // empty picker.
                lifecycleScope.launchWhenStarted {
                    mZudgeQuestionViewModel.getAllCategoryList("", "1", "20").collect {
                        when (it) {
                            is ApiState.Success -> {
                                mDialog.show()

                                // The list from the response goes to a new adapter, with this
                                // fragment as the click listener.
                                mCategoryAdapter = CategoryAdapter(
                                    requireContext(),
                                    it.data!!.data.list,
                                    this@ZudgeMainFragment
                                )

                                mCategoryRV.adapter = mCategoryAdapter
                                ZZProgressBar.hideProgress()
                            }
                            is ApiState.Failure -> {
                                ZZProgressBar.hideProgress()
                                CommonUtils.showToast(requireActivity(), it.msg)
                            }
                            is ApiState.Loading -> {
                                // The spinner shown here is hidden again on Success or Failure.
                                // Any other state leaves it as it is.
                                ZZProgressBar.showProgress(requireContext())
                            }
                            else -> {
                            }
                        }
                    }
                }
            })

            mView.findViewById<ImageView>(R.id.tvPrivacyimg).setOnClickListener(View.OnClickListener {

                mDialog = Dialog(requireContext())
                mDialog.setContentView(R.layout.privacy_type)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                var mPublic = mDialog.findViewById<TextView>(R.id.tvPublic)
                var mPrivate = mDialog.findViewById<TextView>(R.id.tvPrivate)
                var mclose = mDialog.findViewById<ShapeableImageView>(R.id.btnClose)

                mPublic.setOnClickListener(View.OnClickListener {
                    // Public is stored as "1", and the label is updated to match.
                    mPrivacy = "1"
                    mView.findViewById<TextView>(R.id.tvPrivacy).text = getString(R.string.Visibility_Public)
                    mDialog.dismiss()
                })
                mPrivate.setOnClickListener(View.OnClickListener {
                    // Private is stored as "2", and the label is updated to match.
                    mPrivacy = "2"
                    mView.findViewById<TextView>(R.id.tvPrivacy).text = getString(R.string.Visibility_Private)
                    mDialog.dismiss()

                })

                mclose.setOnClickListener(View.OnClickListener {
                    mDialog.dismiss()
                })

                mDialog.show()
            })

            val viewPager: CustomTabLayout = mView.findViewById<CustomTabLayout>(R.id.zudgeVP)
            setupViewPager(viewPager)
            val tabLayout = mView.findViewById<TabLayout>(R.id.zudgeTabLyt)
            // Passing true lets the tabs refresh their titles when the pager adapter changes.
            tabLayout.setupWithViewPager(
                mView.findViewById(R.id.zudgeVP), true
            )
        }
        return mView


    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        // The tab order follows the order of these calls: Question is first and Joint Question is
        // second. ZudgeQuestionFragment gets a reference to this fragment.
        adapter.addFragment(ZudgeQuestionFragment(this), getString(R.string.Question))
        adapter.addFragment(JointQuestionsFragment(), getString(R.string.Joint_Question))
        viewPager.adapter = adapter
    }

    /**
     * Called by CategoryAdapter when a row is tapped. It stores the ID and shows "Category" plus
     * the name, for example "Category Sports". It also stops the blink and turns the text black.
     */
    override fun onCategoryClick(catID: String, categoryName: String) {
        mCategoryID = catID
        mView.findViewById<TextView>(R.id.tvCategory).text = getString(R.string.Category)+" "+categoryName
        mView.findViewById<TextView>(R.id.tvCategory).clearAnimation()
        mView.findViewById<TextView>(R.id.tvCategory).setTextColor(resources.getColor(R.color.black))

        // Closes the category dialog only if that was the last dialog opened, because mDialog is
        // shared with the privacy dialog.
        mDialog.dismiss()
    }

    override fun onDestroy() {
        // Drop the shared reference to this screen's label so its activity context is not retained.
        catagory = TextView(requireContext().applicationContext)
        // The replacement label is made before super.onDestroy, while requireContext can still
        // return a context.
        super.onDestroy()
    }

}
