package com.cytebex.flagonface;

import android.content.Context;

import java.util.ArrayList;

/**
 * Adapter of the smiley strip: drawable resource ids, shown as the hair strip shows them.
 */
public class Ms_SmileAdapter extends Ms_HairAdapter {
    public Ms_SmileAdapter(Context context, ArrayList<Integer> smilels) {
        super(context, smilels);
    }
}
