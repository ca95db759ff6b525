/*
 * Declares the single method that injects dependencies into a RatingFragment.
 */
package com.telvilio.android.ui.profile.fragments;

public interface RatingFragment_GeneratedInjector {
  void injectRatingFragment(RatingFragment ratingFragment);
}
