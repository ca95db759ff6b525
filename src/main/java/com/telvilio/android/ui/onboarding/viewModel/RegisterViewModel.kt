/*
 * Relays sign-up and uniqueness lookups to MainRepository; unlike its sibling view models, it
 * extends plain ViewModel and needs no Application.
 */
package com.telvilio.android.ui.onboarding.viewModel

import androidx.lifecycle.ViewModel

import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class RegisterViewModel @Inject constructor(private val repository: MainRepository) :
    ViewModel() {

    /**
     * All nineteen values are passed by position, so reordering them here or in the repository
     * would silently send same-typed arguments to the wrong parameters.
     */
    fun register(
        email: String, password: String, firstName: String, lastName: String, UserId: String,
        ageRange: Int, gender: Int, region: String, race: Int, faceBookLink: String, linkdinLing: String,
        twitterLik: String, instagramLink: String, tikTokLink: String, isCeleb: String, about: String,  mobile: String, otherLink: String, promocode: String
    )= repository.register(email,password,firstName,lastName,UserId,ageRange,gender,region,race,faceBookLink,linkdinLing,
       twitterLik, instagramLink,tikTokLink,isCeleb,about, mobile , otherLink,promocode)

    /**
     * Forwards searchType, then search, unchanged.
     */
    fun getUniques(searchType:String,search:String)=repository.getUniques(searchType,search)
}
