/*
 * Empty TitleDescriptionModel subclass with no fields or behaviour of its own.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel;

import com.telvilio.android.comm_utils.TitleDescriptionModel;

public class Myzz_history_personal_model extends TitleDescriptionModel {
}
