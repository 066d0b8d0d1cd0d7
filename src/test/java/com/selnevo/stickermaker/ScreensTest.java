/*
 * Drives the real main menu: open clicks a button, takes the Intent Robolectric recorded instead
 * of starting it, loads the class it names and builds that screen with the same Intent. The
 * favorites test also checks that opening makes the folder and that saved PNG files become grid
 * cells.
 */
package com.selnevo.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Each button of the real main menu, clicked, and the screen that the Intent it sends opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @SuppressWarnings("unchecked")
    private static Activity open(int buttonId) throws ClassNotFoundException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The click launches nothing; if the button started no activity, sent is null and
        // getComponent fails the test.
        main.findViewById(buttonId).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The cast is unchecked, hence the suppression; a component naming an absent class throws
        // ClassNotFoundException.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(sent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, sent).setup().get();
    }

    @Test
    public void emotionOpensEmoticons() throws Exception {
        assertEquals(EmotionActivity.class, open(R.id.ibEmotion).getClass());
    }

    @Test
    public void stickerOpensStickers() throws Exception {
        assertEquals(StickerActivity.class, open(R.id.ibSticker).getClass());
    }

    @Test
    public void otherOpensOtherApps() throws Exception {
        assertEquals(OtherApps.class, open(R.id.ibOther).getClass());
    }

    @Test
    public void infoOpensAboutWithAppName() throws Exception {
        Activity about = open(R.id.ibInfo);
        assertEquals(AboutActivity.class, about.getClass());
        ArrayList<View> found = new ArrayList<>();
        // Searches every view under the window for text matching app_name, so the name may appear
        // anywhere on the screen.
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(R.string.app_name),
                View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    @Test
    public void favoriteMakesFolderAndShowsSavedStickers() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Acme/Sticker/SaveSticker");
        // The folder must be absent first, so its existence afterwards can only come from opening
        // the screen.
        assertFalse(dir.exists());
        Activity empty = open(R.id.ibFavorite);
        assertEquals(SaveStickerActivity.class, empty.getClass());
        assertTrue(dir.isDirectory());
        assertEquals(0, ((GridView) empty.findViewById(R.id.gridView1)).getCount());

        saveSticker(new File(dir, "one.png"));
        saveSticker(new File(dir, "two.png"));
        GridView grid = open(R.id.ibFavorite).findViewById(R.id.gridView1);
        // getChildCount counts cells actually laid out, so 2 proves getView ran for both files.
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());
        }
    }

    private static void saveSticker(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 bitmap suffices, since only a decodable file is needed; PNG is
            // lossless, so the quality 100 has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
