/*
 * Builds the question-creation screen: a category label that blinks in red until a category is
 * picked, a privacy selector, a category-picker dialog filled from a view model flow, and a
 * two-tab pager of question pages. The chosen category ID and privacy code live in companion
 * fields, so they are shared by every instance and keep their values after this fragment is gone.
 * The root view is kept across view re-creation, and the hasInitializedRootView guard makes
 * listeners, the privacy default and the tabs get wired once. The category and privacy dialogs
 * both go into mDialog, which onCategoryClick dismisses after storing the chosen category.
 */
package com.telvilio.android.ui.zury

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.zudge.adapter.CategoryAdapter
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ZuryMainFragment : Hilt_ZuryMainFragment(), CategoryAdapter.OnCategoryListener {

    /**
     * View model scoped to this fragment; it provides the paged category list that fills the
     * picker dialog.
     */
    private val mZudgeQuestionViewModel : ZudgeCategoryViewModel by viewModels();
    lateinit var mCategoryAdapter: CategoryAdapter
    private lateinit var mView: View
    /**
     * Holds whichever dialog was opened last, because both picker icons reassign it on every tap.
     */
    lateinit var mDialog: Dialog

    /**
     * Static state: mCategoryIDs stays empty until a category is picked, and mPrivacys is "1" for
     * public or "2" for private; zurycatagory points at the label of the most recently created
     * view.
     */
    companion object {
        lateinit var zurycatagory: TextView
        var mCategoryIDs = "";
        var mPrivacys =""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The non-null assertion throws if no view comes back.
        mView = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_zury_main)!!
        // This runs on every onCreateView, outside the one-time guard, so a kept view blinks red
        // again for as long as no category has been chosen.
        if (mCategoryIDs == "")
        {
            var animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
            mView.findViewById<TextView>(R.id.tvCategory).startAnimation(animation)
            mView.findViewById<TextView>(R.id.tvCategory).setTextColor(resources.getColor(R.color.liveredcolor));
        }
        // Reassigned on every call so the static reference follows the current view.
        zurycatagory = mView.findViewById<TextView>(R.id.tvCategory)

        // The root view is persisted, so listeners and tabs are set up only once
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            mView.findViewById<ImageView>(R.id.backbtn).setOnClickListener {
                findNavController().popBackStack()
            }
            mView.findViewById<TextView>(R.id.zury_back).setOnClickListener {
                findNavController().popBackStack()
            }

            // Privacy defaults to public, but only on first setup; later view creations keep the
            // stored choice.
            mPrivacys = "1"
            mView.findViewById<TextView>(R.id.tvPrivacy).text = getString(R.string.Visibility_Public)

            mView.findViewById<LinearLayout>(R.id.tvCategoryimg).setOnClickListener {
                mDialog = Dialog(requireContext())
                mDialog.setContentView(R.layout.category_dialog)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val rv_category_dialog = mDialog.findViewById<RecyclerView>(R.id.categoryRV)
                val btnclose = mDialog.findViewById<ImageView>(R.id.ImgBtn)
                rv_category_dialog.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                btnclose.setOnClickListener {
                    mDialog.dismiss()
                }

                // Collection pauses while the fragment is below STARTED. Each tap starts a new
                // collector and request, and the dialog only appears once a Success state arrives.
                lifecycleScope.launchWhenStarted {
                    mZudgeQuestionViewModel.getAllCategoryList("", "1", "20")
                        .collect { state: ApiState<CategoryRespose> ->
                            when (state) {
                                is ApiState.Success -> {
                                    mDialog.show()
                                    // A new adapter is built for every successful load. The
                                    // non-null assertion throws if a Success carries null data.
                                    mCategoryAdapter = CategoryAdapter(
                                        requireContext(), state.data!!.data.list,
                                        this@ZuryMainFragment
                                    )
                                    rv_category_dialog.adapter = mCategoryAdapter
                                    ZZProgressBar.hideProgress()
                                }
                                is ApiState.Failure -> {
                                    // A failure only clears the progress indicator: the dialog
                                    // stays hidden and no message is shown.
                                    ZZProgressBar.hideProgress()
                                }
                                is ApiState.Loading -> {
                                    ZZProgressBar.showProgress(requireContext())
                                }
                            }
                        }
                }
            }

            // The privacy dialog writes the code and label immediately on each choice and then
            // closes itself.
            mView.findViewById<ImageView>(R.id.tvPrivacyimg).setOnClickListener {
                mDialog = Dialog(requireContext())
                mDialog.setContentView(R.layout.privacy_type)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val mPublic: TextView = mDialog.findViewById<TextView>(R.id.tvPublic)
                val mPrivate: TextView = mDialog.findViewById<TextView>(R.id.tvPrivate)
                val btnclose = mDialog.findViewById<ShapeableImageView>(R.id.btnClose)

                mPublic.setOnClickListener {
                    mPrivacys = "1"
                    mView.findViewById<TextView>(R.id.tvPrivacy).text = getString(R.string.Visibility_Public)
                    mDialog.dismiss()
                }
                mPrivate.setOnClickListener {
                    mPrivacys = "2"
                    mView.findViewById<TextView>(R.id.tvPrivacy).text = getString(R.string.Visibility_Private)
                    mDialog.dismiss()
                }
                btnclose.setOnClickListener {
                    mDialog.dismiss()
                }
                mDialog.show()
            }

            // setupViewPager takes a ViewPager, so this CustomTabLayout view must be a ViewPager
            // subclass.
            val viewPager = mView.findViewById<CustomTabLayout>(R.id.zuryVP)
            setupViewPager(viewPager);
            val tabLayout = mView.findViewById<TabLayout>(R.id.zuryTabLyt)
            // With the second argument set to true, the tab layout rebuilds its tabs whenever the
            // pager's adapter content changes.
            tabLayout.setupWithViewPager(
                mView.findViewById<CustomTabLayout>(R.id.zuryVP),
                true
            )
        }
        return mView
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The child fragment manager keeps both pages nested inside this fragment. The order of
        // addFragment calls sets the tab order, Question first and then Joint Question.
        val adapter = TabViewPagerAdapter(getChildFragmentManager())
        adapter.addFragment(ZuryQuestionFragment(), getString(R.string.Question))
        adapter.addFragment(ZuryJointQuestionsFragment(), getString(R.string.Joint_Question))
        viewPager.adapter = adapter
    }

    /**
     * Called by the category adapter while the category dialog is in mDialog. For example, catID
     * "7" and categoryName "Sports" store "7" and set the label to the Category string plus "
     * Sports". It then stops the blink, turns the text black and closes the dialog.
     */
    override fun onCategoryClick(catID: String, categoryName: String) {
        mCategoryIDs = catID
        mView.findViewById<TextView>(R.id.tvCategory).text =  getString(R.string.Category) + " " + categoryName;
        mView.findViewById<TextView>(R.id.tvCategory).clearAnimation()
        mView.findViewById<TextView>(R.id.tvCategory).setTextColor(resources.getColor(R.color.black));
        mDialog.dismiss()
    }
}
