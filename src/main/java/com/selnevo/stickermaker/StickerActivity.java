/*
 * Inflates activity_sticker on creation and does nothing else; whatever it shows comes from that
 * layout alone.
 */
package com.selnevo.stickermaker;

import android.app.Activity;
import android.os.Bundle;

// The stickers screen, opened by ibSticker of the main menu.
public class StickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
    }
}
