/*
 * Sets activity_about as the whole screen when created; it keeps no state and handles no input of
 * its own.
 */
package com.selnevo.stickermaker;

import android.app.Activity;
import android.os.Bundle;

// The about screen, opened by ibInfo of the main menu: it shows the app's name.
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
