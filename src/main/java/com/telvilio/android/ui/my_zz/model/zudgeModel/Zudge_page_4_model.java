/*
 * Adds nothing to TitleModel; only its type sets it apart.
 */
package com.telvilio.android.ui.my_zz.model.zudgeModel;

import com.telvilio.android.comm_utils.TitleModel;

public class Zudge_page_4_model extends TitleModel {
}
