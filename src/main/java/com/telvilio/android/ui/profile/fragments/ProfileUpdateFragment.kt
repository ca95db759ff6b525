/*
 * Shows an editable profile form filled from navigation arguments, and on submit checks the fields
 * and passes the values, each wrapped by CommonUtils.createPartFromString, to sendProfileUpdate.
 * onCreateView copies the arguments into fields, turns the numeric age, description, region and
 * gender codes into label text, and wires the click listeners. Four picker dialogs share one
 * Dialog instance, and each writes the chosen code back into its field and its label. The submit
 * listener reads the text boxes again at click time, so the current text plus the stored codes are
 * what gets validated. onDestroyView dismisses the shared dialog.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileUpdateFragment : Hilt_ProfileUpdateFragment() {

    /**
     * Arguments are read lazily from the fragment's argument bundle; the first access is in
     * onCreateView, when the fields are filled.
     */
    private val args by navArgs<ProfileUpdateFragmentArgs>()

    /**
     * Root view inflated in onCreateView; the gender and country pickers find their labels through
     * it.
     */
    private lateinit var mView: View
    /**
     * One Dialog reused by every picker; each picker replaces its content view before showing, so
     * only one picker is visible at a time.
     */
    private lateinit var mDialog: Dialog

    /**
     * These lateinit strings are assigned from the arguments in onCreateView; reading them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private lateinit var mUserId: String
    private lateinit var mTelephone: String
    private lateinit var mEmail: String
    /**
     * The starting 10 is overwritten by args.mAge before any read; codes 0 to 4 are the age bands
     * shown in the when block and the age picker.
     */
    private var mAge:Int = 10
    private var mGender:Int = 0
    /**
     * Codes 1 to 7 come from the race picker; 0 blocks submission.
     */
    private var mDescribe:Int = 0
    /**
     * Both region fields start from the same argument; the country picker changes only mCountry,
     * so mRegion keeps the argument value and only drives the label set when the view is built.
     */
    private var mRegion:Int = 0
    var mCountry:Int = 0
    private lateinit var plus:ImageView
    /**
     * Stays true unless the incoming user id already contains "zudge" or "judge"; when false, the
     * restricted-id check on submit is skipped, so an existing special id can be resubmitted.
     */
    private var specialuserid: Boolean = true

    internal val mUpdateProfileViewModel: UpdateProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_profile_update, container, false)
        // The pencil button navigates to the askFragment2 destination.
        plus=mView.findViewById<ImageView>(R.id.mPencilButton)
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)

        }
        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            findNavController().popBackStack()

        }
        // Tapping the title also pops the back stack, leaving without sending any edits.
        val submit=mView.findViewById<TextView>(R.id.title)
        submit.setOnClickListener {
            findNavController().popBackStack()

        }

        mFirstName=args.mFirstName
        mLastName=args.mLastName
        mUserId=args.mUserId
        mTelephone=args.mTelephone
        mEmail=args.mEmail
        mGender=args.mGender
        mAge=args.mAge
        mDescribe=args.mDescribe
        Log.e("eafad",mGender.toString())
        // Region arrives as a String; an empty one leaves both codes at 0, so no country label is
        // set. A non-numeric string would make toInt throw NumberFormatException.
        if(!args.mRegion.equals("")){
            mRegion=args.mRegion.toInt()
            mCountry=args.mRegion.toInt()
        }
        // Maps the age code to its label, for example 2 gives "Age 25-39"; any code outside 0 to
        // 4, such as -1, shows plain "Age".
        when(mAge){
            0 ->{
                mView.findViewById<TextView>(R.id.tvAge).setText("Age Under 18")
            }
            1 ->{
                mView.findViewById<TextView>(R.id.tvAge).setText("Age 18-24")
            }
            2 ->{
                mView.findViewById<TextView>(R.id.tvAge).setText("Age 25-39")

            }
            3 ->{
                mView.findViewById<TextView>(R.id.tvAge).setText("Age 40-60")

            }
            4 ->{
                mView.findViewById<TextView>(R.id.tvAge).setText("Age 65 and above")

            }
            else -> {
                mView.findViewById<TextView>(R.id.tvAge).setText("Age")

            }
        }




// No else branch here, so a code of 0 or above 7 leaves whatever text the layout gives tvDescribe.
when(mDescribe){
    1 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.american_indian_or_alaska_native))

    }
    2 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.asian))

    }
    3 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.black_or_african_american))

    }
    4 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.hispanic_or_latino))
    }
    5 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.middle_eastern))

    }
    6 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.native_hawaiian_or_other_pacific_islander))

    }
    7 ->{
        mView.findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.white))

    }

}
// Codes 1 to 10 map to region strings; 0, the value when the argument was empty, leaves the layout
// text in place.
when(mRegion){
    1 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.america_north))

    }
    2 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.america_south))

    }
    3 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.asia_north))

    }
    4 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.asia_east))

    }
    5 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.europe))

    }
    6 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.asia_south))

    }
    7 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.africa))

    }
    8 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.pacific_islands))

    }
    9 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.australia_new_zealand))

    }
    10 ->{
        mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.middle_east))

    }

}

        // 0, 1 and 2 are the three gender choices; any other value, such as -1, shows "Gender",
        // which submit then rejects.
        when(mGender){
            0 ->{
                mView.findViewById<TextView>(R.id.tvGender).setText("Male")
            }
            1 ->{
                mView.findViewById<TextView>(R.id.tvGender).setText("Female")

            }
            2 ->{
                mView.findViewById<TextView>(R.id.tvGender).setText("Prefer not to say")

            }
            else->{
                mView.findViewById<TextView>(R.id.tvGender).setText("Gender")

            }

        }
        mView.findViewById<EditText>(R.id.etFirstName).setText(mFirstName)
        mView.findViewById<EditText>(R.id.etLastName).setText(mLastName)
        mView.findViewById<EditText>(R.id.etTelephone).setText(mTelephone)
        mView.findViewById<EditText>(R.id.etuserid).setText(mUserId)
        mView.findViewById<TextView>(R.id.tvEmail).setText(mEmail)
        // A case-insensitive match on either word locks the field, so "JudgeLee" or "ZUDGE1"
        // cannot be edited; it is both unfocusable and disabled.
        if (mUserId.contains("zudge", ignoreCase = true) || mUserId.contains(
                "judge",
                ignoreCase = true
            )
        ) {
            mView.findViewById<EditText>(R.id.etuserid).setFocusable(false)
            mView.findViewById<EditText>(R.id.etuserid).setEnabled(false)

            specialuserid = false
        }

        with(mView) {
            // Runs all validation and the send on every tap of the submit card.
            mView.findViewById<CardView>(R.id.cvSubmit).setOnClickListener {

                   // The text boxes are read again here because the user may have edited them
                   // since the arguments were loaded; email sits in a TextView, so it comes back
                   // unchanged.
                   mFirstName = requireView().findViewById<EditText>(R.id.etFirstName).text.toString()
                   mLastName = requireView().findViewById<EditText>(R.id.etLastName).text.toString()
                   mTelephone = requireView().findViewById<EditText>(R.id.etTelephone).text.toString()
                   mEmail = requireView().findViewById<TextView>(R.id.tvEmail).text.toString()
                  mUserId = requireView().findViewById<EditText>(R.id.etuserid).text.toString()

                // Parts are built from the values just read, before validation; they are only
                // handed on when every check below passes.
                val firstName = CommonUtils.createPartFromString(mFirstName)
                val lastName = CommonUtils.createPartFromString(mLastName)
                val telephone = CommonUtils.createPartFromString(mTelephone)
                val gender = CommonUtils.createPartFromString(mGender.toString())
                val age = CommonUtils.createPartFromString(mAge.toString())
                val describe = CommonUtils.createPartFromString(mDescribe.toString())
                val userId = CommonUtils.createPartFromString(mUserId.toString())
                // The flag part is always the constant "False".
                val flag = CommonUtils.createPartFromString("False")


                // Checks run top to bottom and the first failure shows one toast and stops, so a
                // blank first name is reported even when the user id is also bad.
                when {
                    mFirstName.isBlank() -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_name))
                    }
                    !CommonUtils.isValidName(mFirstName) -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.first_name_special_charater_not_allowed))
                    }
                    mLastName.isBlank() -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_last_name))
                    }
                    !CommonUtils.isValidName(mLastName) -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.last_name_special_character_not_allowed))
                    }
                    mUserId.isBlank() -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_create_valid_user_id))
                    }
                    CommonUtils.isValidUserName(mUserId).not() -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.user_id_special_character_not_allowed))
                    }
                    (mUserId.contains("zudge", ignoreCase = true) || mUserId.contains(
                        "judge",
                        ignoreCase = true
                    )) && specialuserid -> {
                        // Reached only for an id newly typed with "zudge" or "judge"; an id locked
                        // at load has specialuserid false and passes this check.
                        CommonUtils.showToast(requireContext(), getString(R.string.Specialty_User_ID_Is_Restricted))
                    }

                    // Length is checked after the character rules, so "ab!" gets the
                    // special-character toast and "abc" gets this one.
                    mUserId.length < 4 -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_user_id))
                    }

                    (mTelephone != "" && mTelephone.length < 7) || mTelephone.length > 15 -> {
                        // Telephone is optional: an empty string passes, otherwise it needs 7 to
                        // 15 characters; "12345" fails, and so does any 16-character value.
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_enter_valid_telephone_number)
                        )
                    }

                    // The gender -1 and age -1 checks prompt for a choice; age 0, "Age Under 18",
                    // gets the 18-or-older message, so that band always blocks submission.
                    mGender==-1 -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_select_gender))
                    }
                    mAge==0 -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.user_must_be_18_or_older))

                    }
                    mAge==-1 -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_select_age))
                    }



                    // Description 0 is rejected, so a profile loaded with code 0 must pick a race
                    // before it can be saved.
                    mDescribe==0 -> {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_select_description))
                    }

                    else -> {

                        // launchWhenStarted suspends until the lifecycle is at least STARTED, then
                        // calls sendProfileUpdate with the eight parts in this order.
                        lifecycleScope.launchWhenStarted {
                            sendProfileUpdate(
                                firstName,
                                lastName,
                                telephone,
                                gender,
                                age,
                                describe,
                                userId,
                                flag
                            )
                        }
                    }
                }
            }
        }
        // Created after the listeners are wired; those listeners only fire on clicks after
        // onCreateView returns, so mDialog is set by then.
        mDialog= Dialog(requireContext())
        mView.findViewById<TextView>(R.id.tvAge).setOnClickListener {
            dialogAge()

        }
        mView.findViewById<TextView>(R.id.tvDescribe).setOnClickListener {
            dialogRace()
        }
        mView.findViewById<TextView>(R.id.tvGender).setOnClickListener {
            dialogGender()
        }
        mView.findViewById<TextView>(R.id.tvCountry).setOnClickListener {
            countryDialog()
        }





        return mView
    }

    /**
     * The shared dialog is dismissed before the view goes away, so an open picker does not outlive
     * the labels its options write to.
     */
    override fun onDestroyView() {
        mDialog.dismiss()
        super.onDestroyView()
    }
       /**
        * Each picker follows the same steps: load its layout into mDialog, clear the window
        * background, size it full width by content height, bind each option to store its code,
        * update the label and dismiss, then show.
        */
       private fun dialogAge() {

           mDialog.setContentView(R.layout.age_range_dialouge)
           mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
           mDialog.window?.setLayout(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
           )
           val closebutton = mDialog.findViewById<ImageView>(R.id.close)
           val age1 = mDialog.findViewById<TextView>(R.id.age1)
           val age2 = mDialog.findViewById<TextView>(R.id.age2)
           val age3 = mDialog.findViewById<TextView>(R.id.age3)
           val age4 = mDialog.findViewById<TextView>(R.id.age4)
           val age5 = mDialog.findViewById<TextView>(R.id.age5)
            // Options age1 to age5 store codes 0 to 4, the same codes and texts used when the view
            // is built.
            age1.setOnClickListener {
                mAge=0
                requireView().findViewById<TextView>(R.id.tvAge).setText("Age Under 18")
                mDialog.dismiss()
            }
           age2.setOnClickListener {
               mAge=1

               requireView().findViewById<TextView>(R.id.tvAge).setText("Age 18-24")
               mDialog.dismiss()
           }
           age3.setOnClickListener {
               mAge=2

               requireView().findViewById<TextView>(R.id.tvAge).setText("Age 25-39")
               mDialog.dismiss()

           }
           age4.setOnClickListener {
               mAge=3
               requireView().findViewById<TextView>(R.id.tvAge).setText("Age 40-60")
               mDialog.dismiss()

           }
           age5.setOnClickListener {
               mAge=4
               requireView().findViewById<TextView>(R.id.tvAge).setText("Age 65 and above")
               mDialog.dismiss()

           }
           closebutton.setOnClickListener {
               mDialog.dismiss()
           }
           mDialog.show()


    }
    /**
     * Sets the description code and the tvDescribe label from the chosen option.
     */
    private fun dialogRace() {

        mDialog.setContentView(R.layout.race_range_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val closebutton = mDialog.findViewById<ImageView>(R.id.close)
        val race1 = mDialog.findViewById<TextView>(R.id.race1)
        val race2 = mDialog.findViewById<TextView>(R.id.race2)
        val race3 = mDialog.findViewById<TextView>(R.id.race3)
        val race4 = mDialog.findViewById<TextView>(R.id.race4)
        val race5 = mDialog.findViewById<TextView>(R.id.race5)
        val race6 = mDialog.findViewById<TextView>(R.id.race6)
        val race7 = mDialog.findViewById<TextView>(R.id.race7)
        val race8 = mDialog.findViewById<TextView>(R.id.race8)
        // race1 to race5 store codes 1 to 5; race7 and race8 store 6 and 7, matching the string
        // resources used in onCreateView.
        race1.setOnClickListener {
            mDescribe=1
            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.american_indian_or_alaska_native))
            mDialog.dismiss()
        }
        race2.setOnClickListener {
            mDescribe=2

            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.asian))
            mDialog.dismiss()
        }
        race3.setOnClickListener {
            mDescribe=3

            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.black_or_african_american))
            mDialog.dismiss()

        }
        race4.setOnClickListener {
            mDescribe=4
            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.hispanic_or_latino))
            mDialog.dismiss()

        }
        race5.setOnClickListener {
            mDescribe=5
            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.middle_eastern))
            mDialog.dismiss()

        }
        // race7 stores code 6, which maps to the Native Hawaiian or other Pacific Islander string.
        race7.setOnClickListener {
            mDescribe=6
            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.native_hawaiian_or_other_pacific_islander))
            mDialog.dismiss()

        }
        race8.setOnClickListener {
            mDescribe=7
            requireView().findViewById<TextView>(R.id.tvDescribe).setText(requireContext().getString(R.string.white))
            mDialog.dismiss()

        }

        closebutton.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()


    }
    /**
     * Updates the gender label through mView, which is the same root view requireView returns
     * while the fragment holds its view.
     */
    private fun dialogGender() {

        mDialog.setContentView(R.layout.gender_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val closebutton = mDialog.findViewById<ImageView>(R.id.close)
        val gender1 = mDialog.findViewById<TextView>(R.id.gender1)
        val gender2 = mDialog.findViewById<TextView>(R.id.gender2)
        val gender3 = mDialog.findViewById<TextView>(R.id.gender3)
        // gender1, gender2 and gender3 store codes 0, 1 and 2, the values the gender when block in
        // onCreateView reads.
        gender1.setOnClickListener {
            mGender=0
            mView.findViewById<TextView>(R.id.tvGender).setText("Male")
            mDialog.dismiss()
        }
        gender2.setOnClickListener {
            mGender=1

            mView.findViewById<TextView>(R.id.tvGender).setText("Female")
            mDialog.dismiss()
        }
        gender3.setOnClickListener {
            mGender=2
            mView.findViewById<TextView>(R.id.tvGender).setText("Prefer not to say")
            mDialog.dismiss()

        }
        closebutton.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()


    }
    /**
     * Unlike the other pickers this dialog fills the whole screen, in both width and height.
     */
    private fun countryDialog() {

        mDialog.setContentView(R.layout.country_dialog)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val country1 = mDialog.findViewById<TextView>(R.id.country1)
        val country2 = mDialog.findViewById<TextView>(R.id.country2)
        val country3 = mDialog.findViewById<TextView>(R.id.country3)
        val country4 = mDialog.findViewById<TextView>(R.id.country4)
        val country5 = mDialog.findViewById<TextView>(R.id.country5)
        val country6 = mDialog.findViewById<TextView>(R.id.country6)
        val country7 = mDialog.findViewById<TextView>(R.id.country7)
        val country8 = mDialog.findViewById<TextView>(R.id.country8)
        val country9 = mDialog.findViewById<TextView>(R.id.country9)
        val country10 = mDialog.findViewById<TextView>(R.id.country10)
        val closebutton = mDialog.findViewById<ImageView>(R.id.close)

        // Each option sets the tvCountry label and mCountry to codes 1 to 10; mRegion is not
        // touched.
        country1.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.america_north))
            mCountry=1
            mDialog.dismiss()


        }
        country2.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.america_south))
            mCountry=2
            mDialog.dismiss()

        }
        country3.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.asia_north))
            mCountry=3
            mDialog.dismiss()

        }
        country4.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.asia_east))
            mCountry=4
            mDialog.dismiss()

        }
        country5.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.europe))
            mCountry=5
            mDialog.dismiss()

        }
        country6.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.asia_south))
            mCountry=6
            mDialog.dismiss()

        }
        country7.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.africa))
            mCountry=7
            mDialog.dismiss()

        }
        country8.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.pacific_islands))
            mCountry=8
            mDialog.dismiss()

        }
        country9.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.australia_new_zealand))
            mCountry=9

            mDialog.dismiss()

        }
        country10.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).setText(requireContext().getString(R.string.middle_east))
            mCountry=10

            mDialog.dismiss()

        }


        // Closing any picker dismisses it without changing the stored code or the label.
        closebutton.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()


    }





}
