/*
 * Reads the folder's file list once in onCreate and hands it to an inline BaseAdapter behind
 * gridView1, one ImageView per file, decoded from disk whenever a cell is drawn. Files added later
 * appear only when the screen is created again.
 */
package com.selnevo.stickermaker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

// The saved-stickers screen, opened by ibFavorite of the main menu: it shows each sticker image saved
// in the folder that MainActivity makes before it opens this screen.
public class SaveStickerActivity extends Activity {

    GridView gridView1;
    File[] stickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savesticker);
        gridView1 = findViewById(R.id.gridView1);
        File myDir = new File(Environment.getExternalStorageDirectory() + "/Acme/Sticker/SaveSticker");
        // listFiles gives null when the folder could not be made: then there is nothing to show.
        stickers = myDir.listFiles();
        if (stickers == null) {
            stickers = new File[0];
        }
        // Count, item and id all index the same array, so position n is always stickers[n];
        // listFiles gives the files in no set order.
        gridView1.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return stickers.length;
            }

            @Override
            public Object getItem(int position) {
                return stickers[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when the grid offers one, and it is always an
                // ImageView since this adapter makes no other view.
                ImageView imgSave = convertView != null ? (ImageView) convertView : new ImageView(SaveStickerActivity.this);
                imgSave.setAdjustViewBounds(true);
                // Decodes the whole file on every call; decodeFile returns null for a file that is
                // not an image, which leaves that cell empty.
                imgSave.setImageBitmap(BitmapFactory.decodeFile(stickers[position].getPath()));
                return imgSave;
            }
        });
    }
}
