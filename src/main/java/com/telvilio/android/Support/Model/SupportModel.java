package com.telvilio.android.Support.Model;

import com.telvilio.android.comm_utils.TitleDescriptionModel;

public class SupportModel extends TitleDescriptionModel {
}
