/*
 * Adds nothing to TitleModel; only its type sets it apart.
 */
package com.telvilio.android.ui.my_zz.model.zuryModel;

import com.telvilio.android.comm_utils.TitleModel;

public class Zury_page_3_model extends TitleModel {
}
