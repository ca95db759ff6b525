/*
 * Empty class with no properties; ReviewResponse holds one as its data field.
 */
package com.telvilio.android.ui.likeComment.model.Review

class Data (

)
