/*
 * Extends TitleDescriptionModel and adds no fields or methods at all.
 */
package com.telvilio.android.ui.explore.model;

import com.telvilio.android.comm_utils.TitleDescriptionModel;

public class Explore_personal_details_model extends TitleDescriptionModel {
}
