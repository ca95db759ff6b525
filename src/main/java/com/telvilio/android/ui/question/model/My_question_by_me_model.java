/*
 * Adds nothing to TitleModel, so only the type itself differs.
 */
package com.telvilio.android.ui.question.model;

import com.telvilio.android.comm_utils.TitleModel;

public class My_question_by_me_model extends TitleModel {
}
