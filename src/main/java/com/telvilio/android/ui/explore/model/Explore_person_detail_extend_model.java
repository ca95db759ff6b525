/*
 * Subtype of TitleDescriptionModel with no fields or methods of its own.
 */
package com.telvilio.android.ui.explore.model;

import com.telvilio.android.comm_utils.TitleDescriptionModel;

public class Explore_person_detail_extend_model extends TitleDescriptionModel {
}
