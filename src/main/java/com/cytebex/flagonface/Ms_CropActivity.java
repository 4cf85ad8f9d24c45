/*
 * Loads the photo named by the starting Intent's Uri, shows it in an ImageView and lets the user
 * drag a frame view over it. On Done, the frame's screen rectangle is mapped through the inverse
 * of the ImageView's image matrix into photo pixels, clipped to the photo and cut into the static
 * cropped bitmap, and then the editor is started. The layout listener places the frame once, after
 * layout, so the image matrix is known by then. The touch listener keeps lastX, lastY and resizing
 * between events, so a gesture must begin with ACTION_DOWN. A photo that can't be decoded ends the
 * screen with a toast.
 */
package com.cytebex.flagonface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description :Shows the chosen photo under a frame that is moved by dragging it and resized by
 * dragging its corner. Done cuts the part of the photo under the frame into cropped, which the
 * editor starts with.
 */
public class Ms_CropActivity extends AppCompatActivity {

    /**
     * Static, so the editor started afterwards can read it; it keeps the last cut until a later
     * Done replaces it.
     */
    public static Bitmap cropped;
    private Bitmap photo;
    private ImageView iv_crop;
    private View frame;
    /**
     * Raw screen position of the previous touch event, so each move applies only the change since
     * the last event.
     */
    private float lastX, lastY;
    /**
     * Chosen at ACTION_DOWN and kept for the rest of the gesture: true when the press landed in
     * the bottom-right corner square, so moves resize the frame instead of moving it.
     */
    private boolean resizing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        try {
            // getData() is the Uri the main screen passes on; an IOException leaves photo null,
            // which is handled below.
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            photo = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Covers both an open that threw and a stream BitmapFactory could not decode, which gives
        // null; the return keeps the rest of onCreate from using photo.
        if (photo == null) {
            Toast.makeText(this, "This photo can't be opened", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        iv_crop = findViewById(R.id.fc_iv_crop);
        iv_crop.setImageBitmap(photo);
        frame = findViewById(R.id.fc_v_frame);
        // Once the photo is laid out, the frame starts over the whole of it.
        ((View) frame.getParent()).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the frame is placed only once; a later layout of the parent
                // would otherwise put it back over the whole photo.
                v.removeOnLayoutChangeListener(this);
                RectF shown = new RectF(0, 0, photo.getWidth(), photo.getHeight());
                // The image matrix maps photo pixels to where they are drawn, e.g. a 400x300 photo
                // fitted 320 wide maps to 320x240.
                iv_crop.getImageMatrix().mapRect(shown);
                frame.setX(shown.left);
                frame.setY(shown.top);
                ViewGroup.LayoutParams params = frame.getLayoutParams();
                params.width = Math.round(shown.width());
                params.height = Math.round(shown.height());
                frame.setLayoutParams(params);
            }
        });
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Side of the corner square, which is also the smallest frame size: 32dp in
                // pixels, e.g. 64px at density 2.
                int corner = (int) (32 * getResources().getDisplayMetrics().density);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Touch x and y are relative to the frame; e.g. a 320x240 frame with a 32px
                    // corner resizes only from a press beyond x 288 and y 208.
                    resizing = event.getX() > v.getWidth() - corner && event.getY() > v.getHeight() - corner;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Raw coordinates are used because the frame itself moves under the finger;
                    // relative ones would shift with each setX.
                    float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                    if (resizing) {
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        // Clamped to corner so the frame can't shrink below the corner square or
                        // go negative; it can still grow past the photo, which the intersect on
                        // Done cuts back.
                        params.width = Math.max(corner, params.width + Math.round(dx));
                        params.height = Math.max(corner, params.height + Math.round(dy));
                        v.setLayoutParams(params);
                    } else {
                        v.setX(v.getX() + dx);
                        v.setY(v.getY() + dy);
                    }
                }
                // Stored after every event, including the press, so the first move measures from
                // the press point.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
        findViewById(R.id.fc_iv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame is mapped back from the screen into the photo's own pixels; a frame
                // moved off the photo cuts nothing.
                Matrix toPhoto = new Matrix();
                // The inverse maps view coordinates back to photo pixels; with the photo shown at
                // 0.8, a 160x120 frame at the origin becomes 0,0 to 200,150.
                iv_crop.getImageMatrix().invert(toPhoto);
                RectF part = new RectF(frame.getX(), frame.getY(),
                        frame.getX() + frame.getWidth(), frame.getY() + frame.getHeight());
                toPhoto.mapRect(part);
                Rect bounds = new Rect();
                // Rounded to whole pixels, as createBitmap takes integers.
                part.round(bounds);
                // intersect clips bounds to the photo and returns false when they don't overlap,
                // in which case Done does nothing.
                if (bounds.intersect(0, 0, photo.getWidth(), photo.getHeight())) {
                    // A frame over the whole 400x300 photo cuts all 400x300 of it.
                    cropped = Bitmap.createBitmap(photo, bounds.left, bounds.top, bounds.width(), bounds.height());
                    startActivity(new Intent(Ms_CropActivity.this, Ms_EditImageActivity.class));
                }
            }
        });
    }
}
