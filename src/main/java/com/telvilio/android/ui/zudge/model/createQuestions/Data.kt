/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.telvilio.android.ui.zudge.model.createQuestions

class Data
