/*
 * Only inflates the other_apps layout in onCreate; no list, network call or click handling is made
 * here, so the screen stays static.
 */
package com.selnevo.stickermaker;

import android.app.Activity;
import android.os.Bundle;

// The other-apps screen, opened by ibOther of the main menu. It would list the maker's apps on an
// app store, and no store is rebuilt here: it shows its heading alone.
public class OtherApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_apps);
    }
}
