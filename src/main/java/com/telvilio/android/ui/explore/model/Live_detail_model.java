/*
 * Subtype of TitleDescriptionModel; it declares no fields or methods.
 */
package com.telvilio.android.ui.explore.model;

import com.telvilio.android.comm_utils.TitleDescriptionModel;

public class Live_detail_model extends TitleDescriptionModel {
}
