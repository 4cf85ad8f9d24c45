/*
 * Robolectric tests that walk the app's other screens: splash, exit, main, crop, My Creation with
 * its full-screen viewer, and the save screen. Each test builds the activity, clicks its views or
 * feeds it results, and checks the next started Intent, mostly through the next helper. write puts
 * PNG files on disk for the crop and My Creation screens to read. Static fields such as
 * Ms_CropActivity.cropped, Ms_MyCreationActivity.pos and Ms_EditImageActivity._url carry values
 * between screens, so the tests read or set them directly.
 */
package com.cytebex.flagonface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.cytebex.flagonface.EditorTest.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Takes the next started activity and returns its class name; when nothing was started,
     * getComponent on null throws and fails the test.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Creates missing parent folders first; PNG is lossless, so colours read back exactly.
     */
    private static void write(File file, Bitmap photo) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void splashStartOpensMainAndBackOpensExit() {
        Ms_SplashhActivity splash = Robolectric.buildActivity(Ms_SplashhActivity.class).setup().get();
        splash.findViewById(R.id.fc_iv_start).performClick();
        assertEquals(Ms_MainActivity.class.getName(), next(splash));
        // Back on the splash is expected to open the exit screen and finish the splash.
        splash.onBackPressed();
        assertEquals(Ms_ExitActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitYesClosesAndNoReturnsToSplash() {
        Ms_ExitActivity yes = Robolectric.buildActivity(Ms_ExitActivity.class).setup().get();
        // Yes only finishes; nothing new is started.
        yes.findViewById(R.id.fc_bt_yes).performClick();
        assertTrue(yes.isFinishing());
        assertNull(shadowOf(yes).getNextStartedActivity());
        Ms_ExitActivity no = Robolectric.buildActivity(Ms_ExitActivity.class).setup().get();
        no.findViewById(R.id.fc_bt_no).performClick();
        assertEquals(Ms_SplashhActivity.class.getName(), next(no));
        assertTrue(no.isFinishing());
    }

    @Test
    public void mainPicksAPhotoForTheCropScreenOrOpensMyCreation() {
        Ms_MainActivity main = Robolectric.buildActivity(Ms_MainActivity.class).setup().get();
        main.findViewById(R.id.fc_iv_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Clears the picker's start, so the null check below sees only what a cancelled result
        // starts.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        // This content Uri is never opened here; main only passes it on.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(Ms_CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, crop.getData());
        main.findViewById(R.id.fc_iv_mycreation).performClick();
        assertEquals(Ms_MyCreationActivity.class.getName(), next(main));
    }

    @Test
    public void cropCutsThePartUnderTheFrameInThePhotosPixels() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        photo.setPixel(0, 0, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        write(file, photo);
        Ms_CropActivity crop = Robolectric.buildActivity(Ms_CropActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
        View done = crop.findViewById(R.id.fc_iv_done);
        // With the frame still over the whole photo, Done cuts the entire 400x300 photo.
        done.performClick();
        assertTrue(Ms_CropActivity.cropped.sameAs(photo));
        assertEquals(Ms_EditImageActivity.class.getName(), next(crop));

        // The whole photo is shown 320 wide, at 0.8 of its size: half the frame is half the photo.
        View frame = crop.findViewById(R.id.fc_v_frame);
        // A press at 315,235 is inside the bottom-right corner square of the 320x240 frame, and
        // moving to 155,115 resizes by -160,-120 to 160x120, which maps back to 200x150 from the
        // photo's top-left, red pixel included.
        touch(frame, MotionEvent.ACTION_DOWN, 315, 235);
        touch(frame, MotionEvent.ACTION_MOVE, 155, 115);
        assertEquals(160, frame.getWidth());
        done.performClick();
        assertEquals(200, Ms_CropActivity.cropped.getWidth());
        assertEquals(150, Ms_CropActivity.cropped.getHeight());
        assertEquals(Color.RED, Ms_CropActivity.cropped.getPixel(0, 0));

        // A press near the frame's top-left is outside the corner, so moving by 160,120 shifts the
        // 160x120 frame to start at photo pixel 200,150; the cut is still 200 wide but now starts
        // on green.
        touch(frame, MotionEvent.ACTION_DOWN, 10, 10);
        touch(frame, MotionEvent.ACTION_MOVE, 170, 130);
        done.performClick();
        assertEquals(200, Ms_CropActivity.cropped.getWidth());
        assertEquals(Color.GREEN, Ms_CropActivity.cropped.getPixel(0, 0));
    }

    @Test
    public void myCreationListsSavedPhotosAndShowsOneFullScreen() throws Exception {
        // With no saved files yet, the empty notice shows.
        Ms_MyCreationActivity empty = Robolectric.buildActivity(Ms_MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.fc_tv_empty).getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), Utility.Edit_Folder_name);
        // The names are save times, so the second file sorts first in reverse order.
        write(new File(folder, "20261201_100000.jpeg"), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        write(new File(folder, "20261202_100000.jpeg"), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        Ms_MyCreationActivity creation = Robolectric.buildActivity(Ms_MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, creation.findViewById(R.id.fc_tv_empty).getVisibility());
        GridView grid = creation.findViewById(R.id.fc_gv_creation);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is the older file.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, Ms_MyCreationActivity.pos);
        assertEquals(Ms_FullImageDisply.class.getName(), next(creation));

        Ms_FullImageDisply full = Robolectric.buildActivity(Ms_FullImageDisply.class).setup().get();
        // The viewer is expected to show a photo 40 pixels wide.
        assertEquals(40, ((ImageView) full.findViewById(R.id.fc_Iv_full_img)).getDrawable().getIntrinsicWidth());
        full.findViewById(R.id.fc_Iv_back_imglist).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void saveScreenSharesGoesHomeAndBack() throws Exception {
        // A path is planted in the static for the save screen to share.
        Ms_EditImageActivity._url = "/sdcard/FlagOnFace/saved.jpeg";
        Ms_SaveActivity save = Robolectric.buildActivity(Ms_SaveActivity.class).setup().get();
        // checkActivities(true) makes starting an activity with no handler throw, as on a device
        // where the target app isn't installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        save.findViewById(R.id.fc_iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/*");
        shadowOf(save.getPackageManager()).addActivityIfNotPresent(facebook);
        shadowOf(save.getPackageManager()).addIntentFilterForActivity(facebook, send);
        save.findViewById(R.id.fc_iv_facebook).performClick();
        Intent shared = shadowOf(save).getNextStartedActivity();
        assertEquals("com.facebook.katana", shared.getPackage());
        assertEquals(Uri.fromFile(new File(Ms_EditImageActivity._url)), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        // Checking is turned off again so the chooser can start without a registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        save.findViewById(R.id.fc_iv_more).performClick();
        // Only the chooser starts, carrying the link.
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_TEXT));
        // Nothing else is started after the chooser.
        assertNull(shadowOf(save).getNextStartedActivity());

        save.findViewById(R.id.fc_Iv_home).performClick();
        Intent home = shadowOf(save).getNextStartedActivity();
        assertEquals(Ms_MainActivity.class.getName(), home.getComponent().getClassName());
        // Home must clear the task, so going back can't return to the earlier screens.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(save.isFinishing());
    }
}
