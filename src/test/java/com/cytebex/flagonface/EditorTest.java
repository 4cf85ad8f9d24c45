/*
 * Robolectric tests of the editor screen. Each test starts Ms_EditImageActivity with a 400x300
 * blue photo, marked red at its top-left pixel, placed in Ms_CropActivity.cropped. The tests then
 * drive the screen's views with clicks and synthetic touches and check the photo, the stickers in
 * the main frame, the text screen and saving. The helpers touch, shown and addSticker are shared
 * across the tests, and touch is also used by ScreensTest. The single red corner pixel shows
 * orientation, so a rotation can be checked by one pixel.
 */
package com.cytebex.flagonface;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytebex.flagonface.Text_EditDemo.Ms_TextActivity;
import com.cytebex.flagonface.Text_EditDemo.StickerTextiimageView;
import com.cytebex.flagonface.stickerview.StickerImageView;
import com.cytebex.flagonface.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * A fresh editor comes from openEditor for each test; frame is the layout stickers are added
     * to, holding one child before any sticker, as the counts below assume.
     */
    private Ms_EditImageActivity editor;
    private FrameLayout frame;

    @Before
    public void openEditor() {
        // Set before the activity is built, so it is in place when the editor is created.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The one red pixel marks the top-left corner, so a rotation can be traced by where that
        // pixel ends up.
        photo.setPixel(0, 0, Color.RED);
        Ms_CropActivity.cropped = photo;
        editor = Robolectric.buildActivity(Ms_EditImageActivity.class).setup().get();
        frame = editor.findViewById(R.id.fc_fm_mainfr);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0 and there is no meta state; dispatching straight to the
        // view skips the parent, and idling the main looper then runs anything the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable fails the cast and the test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Opens a strip with its tool button, taps the item at position, and returns the frame's last
     * child, assuming the tap appended one sticker.
     */
    private StickerView addSticker(int tool, int strip, int position) {
        editor.findViewById(tool).performClick();
        HorizontalListView list = editor.findViewById(strip);
        assertEquals(View.VISIBLE, list.getVisibility());
        // performItemClick accepts a null view; the id passed is the position.
        list.performItemClick(null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void bannerHidesAfterFailedLoad() {
        // The banner container is expected to be GONE once the editor is set up under test.
        assertEquals(View.GONE, editor.findViewById(R.id.fc_adViewContainer_Banner).getVisibility());
    }

    @Test
    public void rotateTurnsPhotoAQuarterATap() {
        View rotate = editor.findViewById(R.id.fc_ll_Rotate);
        ImageView image = editor.findViewById(R.id.fc_iv_ImgeView);
        rotate.performClick();
        // One tap is a quarter turn clockwise: 400x300 becomes 300x400, and the red top-left pixel
        // moves to the top-right, (299,0).
        assertEquals(300, shown(image).getWidth());
        assertEquals(400, shown(image).getHeight());
        assertEquals(Color.RED, shown(image).getPixel(299, 0));
        rotate.performClick();
        rotate.performClick();
        rotate.performClick();
        // Four taps make a full turn, bringing back the original width and the red corner.
        assertEquals(400, shown(image).getWidth());
        assertEquals(Color.RED, shown(image).getPixel(0, 0));
    }

    @Test
    public void aTappedStripItemBecomesASticker() {
        // Each row holds a tool button, its strip, and the drawable expected at position 1 of that
        // strip.
        int[][] kinds = {{R.id.fc_iv_hair, R.id.fc_grid_hair, R.drawable.ab2},
                {R.id.fc_iv_beard, R.id.fc_grid_Sticker, R.drawable.fc_beard2},
                {R.id.fc_iv_glasses, R.id.fc_grid_goggles, R.drawable.google2},
                {R.id.fc_iv_stkr, R.id.fc_grid_smiles, R.drawable.fc_sst9}};
        for (int[] kind : kinds) {
            StickerView sticker = addSticker(kind[0], kind[1], 1);
            assertTrue(sticker instanceof StickerImageView);
            Bitmap expected = BitmapFactory.decodeResource(editor.getResources(), kind[2]);
            // The sticker's first child is its image view, compared pixel by pixel with the
            // decoded drawable.
            assertTrue(shown((ImageView) sticker.getChildAt(0)).sameAs(expected));
        }
        // The photo view plus four stickers, one of each kind.
        assertEquals(5, frame.getChildCount());
    }

    @Test
    public void textScreenDrawsTypedTextAndRefusesEmpty() {
        Ms_TextActivity text = Robolectric.buildActivity(Ms_TextActivity.class).setup().get();
        // Done with nothing typed must show the toast and keep the screen open.
        text.findViewById(R.id.fc_iv_done_text).performClick();
        assertEquals("Please type a text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        ((TextView) text.findViewById(R.id.fc_et_text)).setText("Hello");
        text.findViewById(R.id.fc_iv_done_text).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap drawn = Ms_TextActivity.finalBitmapText;
        // Hello is wider than it is tall, and a blank bitmap of the same size differs from the
        // drawn one, so some pixels were painted.
        assertTrue(drawn.getWidth() > drawn.getHeight());
        assertFalse(drawn.sameAs(Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888)));

        Ms_TextActivity back = Robolectric.buildActivity(Ms_TextActivity.class).setup().get();
        back.findViewById(R.id.fc_iv_back_text).performClick();
        // Back sets no result, which the shadow reports as RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void onlyAConfirmedTextBecomesASticker() {
        editor.findViewById(R.id.fc_iv_text).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Ms_TextActivity.class.getName(), request.intent.getComponent().getClassName());
        // A cancelled text screen must add nothing, so the frame still holds only its one child.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, frame.getChildCount());

        // A known bitmap is planted in the static so the sticker can be checked to show that same
        // object.
        Ms_TextActivity.finalBitmapText = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        StickerView sticker = (StickerView) frame.getChildAt(1);
        assertTrue(sticker instanceof StickerTextiimageView);
        // assertSame checks that the sticker shows this very bitmap object.
        assertSame(Ms_TextActivity.finalBitmapText, shown((ImageView) sticker.getChildAt(0)));
    }

    @Test
    public void stickerMovesResizesShowsItsControlsAndDeletes() {
        StickerView sticker = addSticker(R.id.fc_iv_hair, R.id.fc_grid_hair, 0);
        View resize = sticker.getChildAt(3);
        float x = sticker.getX(), width = sticker.getWidth();
        // A press at 60,60 moved to 90,80 is a 30px drag across, past the touch slop, so the
        // sticker moves 30 and no click fires; the resize control is then expected hidden.
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 90, 80);
        touch(sticker, MotionEvent.ACTION_UP, 90, 80);
        assertEquals(x + 30, sticker.getX(), 0.5);
        assertEquals(View.INVISIBLE, resize.getVisibility());

        // A press and release at one point is a click, after which the controls are expected
        // visible again.
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_UP, 60, 60);
        assertEquals(View.VISIBLE, resize.getVisibility());
        // A 20px drag on the handle grows the sticker by twice that, 40px, since it grows about
        // its centre.
        touch(resize, MotionEvent.ACTION_DOWN, 5, 5);
        touch(resize, MotionEvent.ACTION_MOVE, 25, 25);
        assertEquals(width + 40, sticker.getWidth(), 0.5);

        // A press on the bare frame is expected to hide the sticker's controls.
        touch(frame, MotionEvent.ACTION_DOWN, 2, 2);
        assertEquals(View.INVISIBLE, resize.getVisibility());
        touch(frame, MotionEvent.ACTION_UP, 2, 2);

        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_UP, 60, 60);
        // Child 2 is the Delete control; clicking it removes the sticker, leaving the frame's one
        // original child.
        sticker.getChildAt(2).performClick();
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void saveWritesThePhotoWithItsStickersAndTellsTheScanner() {
        // The permission is granted first, so saving writes a file instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addSticker(R.id.fc_iv_hair, R.id.fc_grid_hair, 1);
        editor.findViewById(R.id.fc_ibsave).performClick();

        // _url is expected to hold the path of the written file.
        File saved = new File(Ms_EditImageActivity._url);
        assertEquals(new File(Environment.getExternalStorageDirectory(), Utility.Edit_Folder_name), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG should match the photo's size on screen, found by mapping the 400x300 photo
        // through the image view's matrix, within a pixel.
        RectF photo = new RectF(0, 0, 400, 300);
        ((ImageView) editor.findViewById(R.id.fc_iv_ImgeView)).getImageMatrix().mapRect(photo);
        assertEquals(photo.width(), jpeg.getWidth(), 1);
        assertEquals(photo.height(), jpeg.getHeight(), 1);
        // The sticker starts centred, so the saved centre pixel should carry the hair drawable's
        // colour sampled at (24,24); the tolerance of 8 allows for JPEG loss.
        int hair = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ab2).getPixel(24, 24);
        int centre = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        assertEquals(Color.red(hair), Color.red(centre), 8);
        // Near the corner no sticker covers the photo, so it stays blue.
        assertEquals(Color.blue(Color.BLUE), Color.blue(jpeg.getPixel(2, 2)), 8);

        // The first broadcast is expected to be the media scan request for the new file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals(Ms_SaveActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithoutPermissionAsksAndWritesNothing() {
        // Cleared so a path left by another test can't satisfy the check below.
        Ms_EditImageActivity._url = null;
        editor.findViewById(R.id.fc_ibsave).performClick();
        // Without the permission, saving must request it.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        // _url stays null, so no save path was set.
        assertNull(Ms_EditImageActivity._url);
        // The one screen started is the permission request, not the save screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivity().getAction());
    }
}
