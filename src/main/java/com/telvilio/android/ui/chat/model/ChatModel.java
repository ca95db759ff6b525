/*
 * Gives a single chat entry the TitleModel shape with nothing added.
 */
package com.telvilio.android.ui.chat.model;

import com.telvilio.android.comm_utils.TitleModel;

public class ChatModel extends TitleModel {
}
