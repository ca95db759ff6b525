/*
 * Builds a screen with a toolbar, a category picker, a privacy picker and two swipeable tabs for
 * random questions and joint questions. The chosen category id and privacy value live in companion
 * fields, so they outlive any one instance of this fragment. Setup runs inside the inherited
 * persistent-view guard, so it happens once for each root view. The category dialog is filled from
 * a view-model flow, and a choice comes back through onCategoryClick, which updates the label and
 * closes that dialog.
 */
package com.telvilio.android.ui.random

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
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
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class Random_main : Hilt_Random_main(), CategoryAdapter.OnCategoryListener {
    /**
     * Root view returned from every onCreateView call. Later callbacks look up labels through it.
     */
    private lateinit var mView: View
    /**
     * Holds whichever dialog was opened last, since each picker tap replaces it. onCategoryClick
     * dismisses it, which at that moment is the category dialog.
     */
    lateinit var mDialog: Dialog
    lateinit var mCategoryAdapter: CategoryAdapter

    internal val mZudgeQuestionViewModel by viewModels<ZudgeCategoryViewModel>()


    /**
     * Static state shared across instances. An empty mCategoryID means no category has been picked
     * yet. mPrivacy is set to "1" for public and "2" for private by the handlers below.
     */
    companion object {
        var mCategoryID = ""
        lateinit var catagory: TextView
        var mPrivacy = ""
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inherited getPersistentView supplies the root view, and the !! throws if it returns
        // null.
        mView =
            getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_random_main)!!
        // The flag keeps listeners, the defaults and the tab adapter from being wired twice when
        // the same persistent view comes back.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true


            // Highlight the category label until a category has been chosen
            if (mCategoryID.isEmpty()) {
                // Because mCategoryID is static, a category picked on an earlier instance skips
                // this blinking highlight.
                val animation: Animation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.blink
                )
                mView.findViewById<TextView>(R.id.tvCategory).startAnimation(animation)
                mView.findViewById<TextView>(R.id.tvCategory)
                    .setTextColor(resources.getColor(R.color.liveredcolor))
                catagory = mView.findViewById<TextView>(R.id.tvCategory)
            }

            mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                findNavController().popBackStack()
            }
            mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
                findNavController().popBackStack()
            }
            mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
            mView.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.Random)

            // Privacy is reset to public on each fresh setup, even though a previous choice may
            // still be held in the companion field.
            mPrivacy = "1"
            mView.findViewById<TextView>(R.id.tvPrivacy).text =
                getString(R.string.Visibility_Public)


            mView.findViewById<LinearLayout>(R.id.tvCategoryimg).setOnClickListener {
                mDialog = Dialog(requireContext())
                mDialog!!.setContentView(R.layout.category_dialog)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val categoryRV = mDialog.findViewById(R.id.categoryRV) as RecyclerView
                val ImgBtn = mDialog.findViewById(R.id.ImgBtn) as ImageView
                categoryRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

                ImgBtn.setOnClickListener {
                    mDialog.dismiss()
                }
                // Each tap starts a new collector, and it suspends while the fragment is below
                // STARTED. The dialog is shown only on Success. A Failure keeps it hidden and
                // shows the message as a toast instead.
                lifecycleScope.launchWhenStarted {
                    mZudgeQuestionViewModel.getAllCategoryList("", "1", "20")
                        .collect {
                            when (it) {
                                is ApiState.Success -> {
                                    mDialog.show()
                                    // The !! throws if a successful response carries no data
                                    // payload.
                                    val mCategoryList = it.data!!.data.list
                                    mCategoryAdapter =
                                        CategoryAdapter(
                                            requireContext(),
                                            mCategoryList,
                                            this@Random_main
                                        )
                                    categoryRV.adapter = mCategoryAdapter
                                    // The progress indicator shown on Loading is hidden on both
                                    // Success and Failure.
                                    ZZProgressBar.hideProgress()

                                }
                                is ApiState.Loading -> {
                                    ZZProgressBar.showProgress(requireContext())
                                }
                                is ApiState.Failure -> {
                                    ZZProgressBar.hideProgress()
                                    CommonUtils.showToast(requireActivity(), it.msg)
                                }
                                else -> {}
                            }
                        }
                }
            }

            // The privacy dialog needs no network data, so it is shown right away. Each option
            // updates mPrivacy and the visible label together before closing.
            mView.findViewById<ImageView>(R.id.tvPrivacyimg).setOnClickListener {
                mDialog = Dialog(requireContext())
                mDialog!!.setContentView(R.layout.privacy_type)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val tvPublic = mDialog.findViewById(R.id.tvPublic) as TextView
                val tvPrivate = mDialog.findViewById(R.id.tvPrivate) as TextView
                val btnClose = mDialog.findViewById(R.id.btnClose) as ShapeableImageView
                tvPublic.setOnClickListener {
                    mPrivacy = "1"
                    mView.findViewById<TextView>(R.id.tvPrivacy).text =
                        getString(R.string.Visibility_Public)
                    mDialog.dismiss()

                }
                tvPrivate.setOnClickListener {

                    mPrivacy = "2"

                    mView.findViewById<TextView>(R.id.tvPrivacy).text =
                        getString(R.string.Visibility_Private)
                    mDialog.dismiss()
                }
                btnClose.setOnClickListener {
                    mDialog.dismiss()
                }
                mDialog.show()
            }

            // The zudgeVP view is looked up as CustomTabLayout but handed over as a ViewPager, so
            // that type has to extend ViewPager. With autoRefresh set to true, the tabs rebuild
            // whenever the adapter's pages change.
            setupViewPager(mView.findViewById<CustomTabLayout>(R.id.zudgeVP))
            mView.findViewById<TabLayout>(R.id.zudgeTabLyt)
                .setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.zudgeVP), true)

        }
        return mView
    }


    /**
     * The order of addFragment sets the tab order: Question first, then Joint Question. Each title
     * is passed alongside its fragment for the tab label.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(
            RandomQuestionFragment(),
            getString(R.string.Question)
        )
        adapter.addFragment(
            RandomJointQuestion(),
            getString(R.string.Joint_Question)
        )
        viewPager.adapter = adapter
    }

    /**
     * Called by CategoryAdapter when a row is picked. It stores the id statically, appends the
     * name to the label text, stops the blink, turns the text black and closes the picker.
     */
    override fun onCategoryClick(catID: String, categoryName: String) {
        mCategoryID = catID
        mView.findViewById<TextView>(R.id.tvCategory).text =
            getString(R.string.Category) + " " + categoryName
        mView.findViewById<TextView>(R.id.tvCategory).clearAnimation()
        mView.findViewById<TextView>(R.id.tvCategory).setTextColor(resources.getColor(R.color.black))
        mDialog.dismiss()
    }

    override fun onDestroy() {
        // Drop the shared reference to this screen's label so its activity context is not retained.
        catagory = TextView(requireContext().applicationContext)
        super.onDestroy()
    }

}
