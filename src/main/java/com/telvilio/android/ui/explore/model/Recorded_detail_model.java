/*
 * Adds no fields or methods to the TitleDescriptionModel it extends.
 */
package com.telvilio.android.ui.explore.model;

import com.telvilio.android.comm_utils.TitleDescriptionModel;

public class Recorded_detail_model extends TitleDescriptionModel {
}
