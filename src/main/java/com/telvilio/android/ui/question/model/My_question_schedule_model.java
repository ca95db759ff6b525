/*
 * Empty TitleModel subclass, holding only what TitleModel itself holds.
 */
package com.telvilio.android.ui.question.model;

import com.telvilio.android.comm_utils.TitleModel;

public class My_question_schedule_model extends TitleModel {
}
