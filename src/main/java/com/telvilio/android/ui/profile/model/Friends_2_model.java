/*
 * Subclass of TitleModel that declares no fields or methods of its own.
 */
package com.telvilio.android.ui.profile.model;

import com.telvilio.android.comm_utils.TitleModel;

public class Friends_2_model extends TitleModel {
}
