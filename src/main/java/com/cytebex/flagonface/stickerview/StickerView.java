/*
 * Builds a FrameLayout whose children are added in a fixed order: the image, a white border over
 * it, a Delete control at top-left and a Size control at bottom-right, making them child indexes 0
 * to 3. The image and border are inset by half a control, so the controls straddle the corners.
 * Touches on the sticker itself move it by raw-coordinate deltas and count as a click only if they
 * never left the touch slop, while touches on the Size control resize it. Both listeners share
 * lastX and lastY, and the OnTouchSticker callback is told on every press.
 */
package com.cytebex.flagonface.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytebex.flagonface.R;

/**
 * A sticker on the photo: its image inside a border, a button that deletes it and a handle that
 * resizes it. Dragging the sticker moves it, and a tap without a move is a click.
 */
public abstract class StickerView extends FrameLayout {

    /**
     * Told at the start of every touch on the sticker.
     */
    public interface OnTouchSticker {
        /**
         * Called on each ACTION_DOWN the sticker itself receives, before the press is recorded.
         */
        void onTouchedSticker();
    }

    /**
     * Protected so subclasses set what it shows.
     */
    protected final ImageView image;
    private final View border, delete, resize;
    private final OnTouchSticker onTouchSticker;
    /**
     * touchSlop is the platform's distance a finger may drift and still tap; button is the side of
     * each control square, 36dp in pixels.
     */
    private final int touchSlop, button;
    /**
     * Press point, used to measure drift for the click test, and previous event point, used to
     * turn each move into a delta; lastX and lastY are shared by the sticker and the resize
     * control.
     */
    private float downX, downY, lastX, lastY;
    private boolean moved;

    public StickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        this.onTouchSticker = onTouchSticker;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        button = (int) (36 * density);
        // Starts as a 150dp square centred in a FrameLayout parent, e.g. 300px at density 2.
        setLayoutParams(new LayoutParams((int) (150 * density), (int) (150 * density), Gravity.CENTER));

        image = new ImageView(context);
        addView(image, inside());
        GradientDrawable line = new GradientDrawable();
        // The stroke is at least 1px, so it stays visible where density is below 1.
        line.setStroke(Math.max(1, (int) density), Color.WHITE);
        border = new View(context);
        border.setBackground(line);
        addView(border, inside());
        delete = control("Delete", R.drawable.fc_sticker_delete, Gravity.TOP | Gravity.START);
        // The sticker detaches itself from its parent, which must be a ViewGroup.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        resize = control("Size", R.drawable.fc_sticker_resize, Gravity.BOTTOM | Gravity.END);
        resize.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The sticker keeps its centre, so it grows twice the drag to keep the handle
                    // under the finger.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Width and height never fall below two controls, so the two corner controls
                    // can't overlap; e.g. a 20px drag right grows a 300px sticker to 340px.
                    params.width = Math.max(2 * button, params.width + 2 * Math.round(event.getRawX() - lastX));
                    params.height = Math.max(2 * button, params.height + 2 * Math.round(event.getRawY() - lastY));
                    setLayoutParams(params);
                }
                // Updated on every event, so the first move measures from the press on the handle.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }

    /**
     * Margins of half a control on each side, e.g. 36px at density 2, so the image and border
     * corners sit at the centre of each control.
     */
    private LayoutParams inside() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(button / 2, button / 2, button / 2, button / 2);
        return params;
    }

    /**
     * Adds the control at the given corner; the order of calls fixes its child index.
     */
    private View control(String word, int art, int gravity) {
        TextView control = new TextView(getContext());
        control.setText(word);
        control.setTextSize(8);
        control.setTextColor(Color.WHITE);
        control.setGravity(Gravity.CENTER);
        control.setBackgroundResource(art);
        addView(control, new LayoutParams(button, button, gravity));
        return control;
    }

    /**
     * INVISIBLE, not GONE, hides the views without removing them from layout; invisible children
     * also get no touches, so a hidden Delete can't be tapped.
     */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? INVISIBLE : VISIBLE;
        border.setVisibility(visibility);
        delete.setVisibility(visibility);
        resize.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The callback comes first, before this press is recorded.
                onTouchSticker.onTouchedSticker();
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the last event, not since the press, so the sticker
                // follows the finger step by step.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                // moved latches true once the finger gets farther than touchSlop from the press on
                // either axis, even if it later comes back.
                moved |= Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Only a press with no drift clicks; any click listener set on the sticker
                    // runs from here.
                    performClick();
                }
                break;
        }
        // Records the point after every event, including the press, so the first move's delta
        // starts at the press.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Always consumed, so the rest of the gesture keeps coming to this view.
        return true;
    }
}
