package com.cytebex.flagonface.Text_EditDemo;

import android.content.Context;

import com.cytebex.flagonface.stickerview.StickerView;

/**
 * The sticker as text stickers use it, with a callback type of their own.
 */
public abstract class DemoStickerView extends StickerView {

    public interface OnTouchSticker extends StickerView.OnTouchSticker {
    }

    public DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }
}
