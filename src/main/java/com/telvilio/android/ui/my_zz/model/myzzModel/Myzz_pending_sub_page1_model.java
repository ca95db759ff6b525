/*
 * Empty TitleModel subclass with no fields or behaviour of its own.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel;

import com.telvilio.android.comm_utils.TitleModel;

public class Myzz_pending_sub_page1_model extends TitleModel {
}
