/*
 * Adapts the saved lookup history to a ListView, building one row per saved entry that shows the
 * registration number and owner, each after a bold label. Each row's tag holds a ViewHolder with
 * its entry, which MainActivity's item click handler reads back to reopen the stored details.
 */
package com.fendano.VehicleInfo;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fendano.VehicleInfo.database.ClsSaveInfo;

import java.util.ArrayList;

public class ClsListAdapter extends BaseAdapter {

    /**
     * Kept by reference, so the row count and the rows follow whatever this list holds when the
     * view redraws.
     */
    private ArrayList<ClsSaveInfo> lstData;
    private Context mContext;

    public ClsListAdapter(ArrayList<ClsSaveInfo> lstData, Context mContext) {
        this.lstData = lstData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return lstData.size();
    }

    @Override
    public Object getItem(int i) {
        return lstData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.row_details, null);
        ViewHolder holder = new ViewHolder();

        holder.item = lstData.get(position);

        AppCompatTextView txt_header = rowView.findViewById(R.id.txt_header);
        AppCompatTextView txt_detail = rowView.findViewById(R.id.txt_detail);

        txt_header.setText(Html.fromHtml("<b>Registration No :</b> " + lstData.get(position).getStr_name()));
        txt_detail.setText(Html.fromHtml("<b>Owner :</b> "+lstData.get(position).getStr_owner()));

        txt_detail.setSelected(true);
        txt_header.setSelected(true);
        // The tag links the row to MainActivity: its click handler casts this back to ViewHolder
        // and parses the entry's stored JSON.
        rowView.setTag(holder);
        return rowView;
    }

    /**
     * Carries only the row's saved entry, not cached views.
     */
    public class ViewHolder {
        ClsSaveInfo item;
    }
}
