/*
 * Shows the activity_emotion layout once created, with no fields, listeners or logic beyond that
 * one setContentView call.
 */
package com.selnevo.stickermaker;

import android.app.Activity;
import android.os.Bundle;

// The emoticons screen, opened by ibEmotion of the main menu.
public class EmotionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion);
    }
}
