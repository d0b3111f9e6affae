package com.fendano.VehicleInfo.commons;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.fendano.VehicleInfo.R;

/**
 * Dialog that shows the fm_dialog_processing layout in place of the stock progress view, on a
 * see-through window.
 */
public class ClsCustomProgressDialog extends ProgressDialog{

	public ClsCustomProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set after super.onCreate so it replaces the default progress content.
		setContentView(R.layout.fm_dialog_processing);
		try {
			// Clearing the window background lets only the layout's own shapes show; a missing
			// window is caught and logged.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*----- Custom view Progress Wheel Design -----*/
	public static ProgressDialog newDialog(Context mContext) {
		// Returns an indeterminate dialog the user cannot dismiss, so the caller must call dismiss
		// itself.
		ProgressDialog pro = new ClsCustomProgressDialog(mContext);
		//Setup progress bar indeterminate
		pro.setIndeterminate(true);
		//Setup progress bar  cancel status
		pro.setCancelable(false);
		return pro;
	}
	/*----- Custom view Progress Wheel Design -----*/
}
