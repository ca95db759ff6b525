/*
 * Declares a single method that receives a Comment instance to act on.
 */
package com.telvilio.android.ui.likeComment.view;

public interface Comment_GeneratedInjector {
  void injectComment(Comment comment);
}
