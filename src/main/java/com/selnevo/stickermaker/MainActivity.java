/*
 * Home screen with a menu of buttons that applies a font loaded from assets to three labels and
 * sends each button click to another screen. SelectOnClick picks the target by the clicked view's
 * id, and the favorites branch first makes sure the saved-stickers folder exists on external
 * storage. The back key is intercepted to ask for confirmation, and confirming ends the whole
 * process.
 */
package com.selnevo.stickermaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;

public class MainActivity extends Activity {

    TextView tvEmo, tvStc, tvFav;
    Typeface font;

    /**
     * Must run after setContentView, because findViewById only searches the layout already
     * inflated; the font name has to match an asset file exactly.
     */
    public void initial() {
        tvEmo = findViewById(R.id.tvEmo);
        tvStc = findViewById(R.id.tvStc);
        tvFav = findViewById(R.id.tvFav);
        font = Typeface.createFromAsset(getAssets(), "Yekan.TTF");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // initial() fills the fields the next three lines use, so it has to come before them.
        initial();
        tvEmo.setTypeface(font);
        tvStc.setTypeface(font);
        tvFav.setTypeface(font);
    }

    /**
     * Click handler shared by the five buttons; an id not listed matches no case and nothing
     * happens.
     */
    public void SelectOnClick(View v) {

        switch (v.getId()) {

            case R.id.ibEmotion:
                startActivity(new Intent(MainActivity.this, EmotionActivity.class));
                break;
            case R.id.ibSticker:
                startActivity(new Intent(MainActivity.this, StickerActivity.class));
                break;
            case R.id.ibFavorite:
                try {
                    // Make sure the saved-stickers folder exists before opening it
                    File myDir = new File(Environment.getExternalStorageDirectory() + "/Acme/Sticker/SaveSticker");
                    if (!myDir.exists()) {
                        // mkdirs also creates any missing parent folders in the path.
                        myDir.mkdirs();
                    }
                    startActivity(new Intent(MainActivity.this,SaveStickerActivity.class));
                } catch (Exception ex) {

                }
                break;
            case R.id.ibInfo:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
            case R.id.ibOther:
                startActivity(new Intent(MainActivity.this, OtherApps.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is built only for the back key; other keys go to the default handling below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("خروج...");
            alertDialog.setMessage("آیا قصد خروج دارید؟");
            alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process rather than only finishing this activity.
                    System.exit(0);
                }
            });
            alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
        // Returning true for back consumes the key, so the default back action of closing the
        // activity does not run while the dialog is shown.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
