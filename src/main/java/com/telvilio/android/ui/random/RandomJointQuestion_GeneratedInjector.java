package com.telvilio.android.ui.random;

/**
 * Hilt implements this on a component to fill the injected fields of RandomJointQuestion.
 */
public interface RandomJointQuestion_GeneratedInjector {
  void injectRandomJointQuestion(RandomJointQuestion randomJointQuestion);
}
