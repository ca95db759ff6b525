/*
 * Empty subclass of TitleModel; adds no fields or behavior.
 */
package com.telvilio.android.ui.question.model;

import com.telvilio.android.comm_utils.TitleModel;

public class Joint_question_model extends TitleModel {
}
