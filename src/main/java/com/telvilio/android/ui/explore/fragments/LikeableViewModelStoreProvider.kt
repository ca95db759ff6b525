package com.telvilio.android.ui.explore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class which provides a [ViewModelStore] for a [ViewModelStoreOwner].
 */
class LikeableViewModelStoreProvider(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
  /**
   * ownerProducer runs on every call, so the store follows the current owner.
   */
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
