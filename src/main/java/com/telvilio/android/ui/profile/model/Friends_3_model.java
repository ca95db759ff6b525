/*
 * Distinct TitleModel subtype with an empty body.
 */
package com.telvilio.android.ui.profile.model;

import com.telvilio.android.comm_utils.TitleModel;

public class Friends_3_model extends TitleModel {
}
