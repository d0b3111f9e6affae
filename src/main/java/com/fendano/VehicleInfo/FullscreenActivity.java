/*
 * Builds a read-only detail screen by inflating the row_details layout thirteen times into the
 * ll_main container. Each row gets a fixed label and one field of the shared response. The loop
 * index picks the label and getter, so the order of rows on screen matches the order of the cases.
 * The registration number comes from the top-level service response and the other twelve fields
 * come from its vehicle-details object, so both must be non-null when the screen opens.
 */
package com.fendano.VehicleInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows the last successful lookup as label and value rows, reading from the static
 * MainActivity.responseData, which must hold a response with vehicle details before this starts.
 */
public class FullscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        // Making DISPLAY_SHOW_CUSTOM the only display option drops the default title, and the
        // abs_layout_new view takes its place.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout_new);
        LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_main);

        // The bound of 13 must equal the number of switch cases. A larger bound adds rows that
        // keep the layout's default text, and a smaller one drops the last fields.
        for (int i = 0; i < 13; i++) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.row_details, null);

            AppCompatTextView txt_header = rowView.findViewById(R.id.txt_header);
            AppCompatTextView txt_detail = rowView.findViewById(R.id.txt_detail);
            txt_detail.setSelected(true);
            txt_header.setSelected(true);
            // Case 0 reads getReg_no from the service response itself, while cases 1 to 12 go
            // through getVeh_dts. For example, i = 6 yields the label "Fuel Type :" with the value
            // from getFuel_type.
            switch (i) {

                case 0:
                    txt_header.setText("Registration No :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getReg_no());
                    break;
                case 1:
                    txt_header.setText("Owner Name :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getOwner_name());
                    break;
                case 2:
                    txt_header.setText("Registration Date :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getRegn_dt());
                    break;
                case 3:
                    txt_header.setText("Model Name :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getMaker());
                    break;
                case 4:
                    txt_header.setText("Vehicle Age :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getVehicle_age());
                    break;

                case 5:
                    txt_header.setText("Vehicle Class :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getVh_class());
                    break;
                case 6:
                    txt_header.setText("Fuel Type :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getFuel_type());
                    break;
                case 7:
                    txt_header.setText("Chasis Number :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getChasi_no());
                    break;
                case 8:
                    txt_header.setText("Engine Number :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getEngine_no());
                    break;
                case 9:
                    txt_header.setText("Insurance Upto :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getInsUpto());
                    break;
                case 10:
                    txt_header.setText("Fuel Norms :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getFuelNorms());
                    break;
                case 11:
                    txt_header.setText("City (RTO) :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getRto());
                    break;
                case 12:
                    txt_header.setText("State :");
                    txt_detail.setText(MainActivity.responseData.getRcServiceResponse().getVeh_dts().getState());
                    break;
            }
            // Rows are appended in loop order, so row i sits at child index i of ll_main.
            ll_main.addView(rowView);
        }
    }
}
