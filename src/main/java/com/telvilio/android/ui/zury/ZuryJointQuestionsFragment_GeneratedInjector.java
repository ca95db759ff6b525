/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method lets that
 * component inject dependencies into a ZuryJointQuestionsFragment instance.
 */
package com.telvilio.android.ui.zury;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ZuryJointQuestionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZuryJointQuestionsFragment_GeneratedInjector {
  void injectZuryJointQuestionsFragment(ZuryJointQuestionsFragment zuryJointQuestionsFragment);
}
