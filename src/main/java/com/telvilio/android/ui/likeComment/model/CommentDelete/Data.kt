/*
 * Empty class with no members; as a plain class, two instances are equal only when they are the
 * same object.
 */
package com.telvilio.android.ui.likeComment.model.CommentDelete

class Data
