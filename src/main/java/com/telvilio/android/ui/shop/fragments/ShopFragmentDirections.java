/*
 * Builds the navigation actions the shop screen can take, for use with the Navigation component.
 * The details action carries one required String argument, "from", kept in a map and copied into a
 * Bundle when the navigator asks for arguments. The cart action carries no arguments, and the two
 * global actions are taken from ZzGraphDirections. Two details actions are equal when their action
 * id and "from" value match.
 */
package com.telvilio.android.ui.shop.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

/**
 * Safe Args directions of the shop screen: a product's details (its id as from) and the cart.
 */
public class ShopFragmentDirections {
  /**
   * Holds no state; callers use only the static factories.
   */
  private ShopFragmentDirections() {
  }

  @NonNull
  public static ActionShopFragment2ToShopDetailsFragment22 actionShopFragment2ToShopDetailsFragment22(
      @NonNull String from) {
    return new ActionShopFragment2ToShopDetailsFragment22(from);
  }

  @NonNull
  public static NavDirections actionShopFragment2ToCartItemFragment() {
    // ActionOnlyNavDirections supplies an empty Bundle, so the cart screen receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_shopFragment2_to_cartItemFragment);
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    // Global actions are repeated here so code on this screen can reach them without
    // ZzGraphDirections.
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  public static class ActionShopFragment2ToShopDetailsFragment22 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionShopFragment2ToShopDetailsFragment22(@NonNull String from) {
      // @NonNull is not enforced at runtime for Java callers, so a null is rejected here before it
      // can reach the Bundle.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionShopFragment2ToShopDetailsFragment22 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always set by the constructor, so the Bundle always holds "from" under the same
      // name the destination reads.
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_shopFragment2_to_shopDetailsFragment22;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShopFragment2ToShopDetailsFragment22 that = (ActionShopFragment2ToShopDetailsFragment22) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds in "from" then the action id: a null "from" gives 31, so the
      // result is 961 plus the action id.
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShopFragment2ToShopDetailsFragment22(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
