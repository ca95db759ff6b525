/*
 * Declares the method that injects dependencies into a Like instance.
 */
package com.telvilio.android.ui.likeComment.view;

public interface Like_GeneratedInjector {
  void injectLike(Like Like);
}
