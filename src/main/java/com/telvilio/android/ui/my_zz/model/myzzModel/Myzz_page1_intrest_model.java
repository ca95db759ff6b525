/*
 * Adds nothing to TitleModel; only its type sets it apart.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel;

import com.telvilio.android.comm_utils.TitleModel;

public class Myzz_page1_intrest_model extends TitleModel {
}
