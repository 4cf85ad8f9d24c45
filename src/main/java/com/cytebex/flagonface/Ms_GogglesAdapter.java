/*
 * Feeds an adapter view one goggles image per entry, where each entry in the list passed to the
 * constructor is a drawable resource id. getCount and getItem read that same list, so adding to it
 * only shows up after the view asks for its data again.
 */
package com.cytebex.flagonface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class Ms_GogglesAdapter extends BaseAdapter {

    private ArrayList<Integer> gogglesls;
    private Context context;
    public Ms_GogglesAdapter(Context context, ArrayList<Integer> gogglesls) {
        this.context=context;
        this.gogglesls=gogglesls;
    }

    @Override
    public int getCount() {
        return gogglesls.size();
    }

    @Override
    public Object getItem(int position) {
        return gogglesls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, as in Ms_HairAdapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused rather than inflated again, so the image must still be set
        // below on every call, or a reused row would keep showing the goggles of its earlier
        // position.
        if (convertView ==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_goggles, parent, false);
        }
        ImageView ivGoggles=convertView.findViewById(R.id.fc_iv_goggles_list);
        ivGoggles.setImageResource(gogglesls.get(position));
        return convertView;
    }
}
