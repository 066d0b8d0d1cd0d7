/*
 * Runs MainActivity under Robolectric to check that the manifest's launcher is the main menu, that
 * its three labels use the typeface in its font field, and that back opens a confirm dialog.
 * pressBack drives the key events and returns the shown dialog; exitStatusOf traps System.exit so
 * the positive button's exit can be seen without ending the test JVM.
 */
package com.selnevo.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMenuWithYekanLabels() {
        // Resolved through the package manager, so the test follows the manifest's launcher entry
        // rather than naming the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selnevo.stickermaker");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertNotNull(main.font);
        for (int id : new int[] {R.id.tvEmo, R.id.tvStc, R.id.tvFav}) {
            // assertSame needs the very same Typeface object, not just an equal one.
            assertSame(main.font, ((TextView) main.findViewById(id)).getTypeface());
        }
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        AlertDialog dialog = pressBack(main);
        assertEquals("خروج...", shadowOf(dialog).getTitle().toString());
        assertEquals("آیا قصد خروج دارید؟", shadowOf(dialog).getMessage().toString());
        TextView no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("خیر", no.getText().toString());
        no.performClick();
        // Idling the main looper runs the work the click posted, so the dismissal has happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press gives a fresh dialog; only its positive button should exit, and with
        // status 0.
        TextView yes = pressBack(main).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("بله", yes.getText().toString());
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> {
            yes.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
    }

    private static AlertDialog pressBack(MainActivity main) {
        // Down must be consumed by the activity; up completes the press, and neither may finish
        // the activity.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Runs the action with System.exit stopped, and gives the status it was called with, or null. */
    @SuppressWarnings("removal")
    private static Integer exitStatusOf(Runnable action) {
        // Extends SecurityException so it leaves System.exit the way a refused exit does, carrying
        // the status to the catch below.
        class ExitStopped extends SecurityException {
            final int status;

            ExitStopped(int status) {
                this.status = status;
            }
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitStopped(status);
            }

            // Allows every other check, including the later call that removes this manager.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            return null;
        } catch (ExitStopped stopped) {
            return stopped.status;
        } finally {
            // Removed in finally so other tests never run under this manager, even when the action
            // throws.
            System.setSecurityManager(null);
        }
    }
}
