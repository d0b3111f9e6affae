/*
 * Runs the lookup screen: the user types a registration number in three parts, and a button sends
 * it to the status service through Volley. A successful reply opens FullscreenActivity and is
 * added to a local history. The static responseData is the hand-off to that activity, and it is
 * overwritten either by a fresh reply or by parsing a history entry's saved JSON. A bottom
 * navigation bar switches between the input form with its banner ad and the history list. An
 * interstitial ad is loaded at start and shown on destroy once it has loaded.
 */
package com.fendano.VehicleInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.fendano.VehicleInfo.commons.ClsCustomProgressDialog;
import com.fendano.VehicleInfo.commons.UtillibCommons;
import com.fendano.VehicleInfo.database.ClsSaveInfo;
import com.fendano.VehicleInfo.pojo.MainPojo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.XML;

public class MainActivity extends AppCompatActivity implements TextWatcher {

    private ListView lv_his;
    private AdView mAdView;
    private LinearLayout ll_input;
    private AppCompatEditText edt_city, edt_start, edt_end;
    private AppCompatTextView txt_error;
    private AppCompatButton btn_submit;

    /**
     * FullscreenActivity reads this in its onCreate, so it must be assigned before that activity
     * starts. The initial empty instance is replaced by each successful lookup or history click.
     */
    public static MainPojo responseData = new MainPojo();

    private InterstitialAd mInterstitialAd;
    /**
     * Set only by the interstitial's onAdLoaded callback and checked in onDestroy.
     */
    boolean isAdReady = false;

    /**
     * Home shows the form and banner and hides the history, and dashboard does the reverse.
     * Dashboard rebuilds the adapter from ClsSaveInfo.getAll on every selection, so entries saved
     * since the last visit appear. Any other item id returns false, so that item is not shown as
     * selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                lv_his.setVisibility(View.GONE);
                ll_input.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.VISIBLE);
                return true;
            case R.id.navigation_dashboard:
                lv_his.setVisibility(View.VISIBLE);
                ll_input.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
                ArrayList<ClsSaveInfo> lst = (ArrayList<ClsSaveInfo>) ClsSaveInfo.getAll();
                ClsListAdapter adapter = new ClsListAdapter(lst, MainActivity.this);
                lv_his.setAdapter(adapter);
                return true;
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        lv_his = (ListView) findViewById(R.id.lv_his);
        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        edt_city = (AppCompatEditText) findViewById(R.id.edt_city);
        txt_error = (AppCompatTextView) findViewById(R.id.txt_error);
        edt_start = (AppCompatEditText) findViewById(R.id.edt_start);
        edt_end = (AppCompatEditText) findViewById(R.id.edt_end);
        // All three fields share this activity as their watcher, so onTextChanged has to work out
        // from focus which field is being edited.
        edt_city.addTextChangedListener(this);
        edt_start.addTextChangedListener(this);
        edt_end.addTextChangedListener(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestbanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestbanner);
        // isAdReady turns true once the interstitial finishes loading, which lets onDestroy show
        // it.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isAdReady = true;
            }
        });

        btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> {
            try {
                // The keyboard is hidden first, whatever the validation result.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btn_submit.getWindowToken(), 0);

                // Only the first and last parts are length-checked, and each needs exactly 4
                // characters. The middle part is not checked here, so "AB12", "" and "3456"
                // passes. The first field that fails gets focus with the cursor at its end.
                if (edt_city.getText().length() != 4) {
                    txt_error.setText("Enter proper details");
                    edt_city.requestFocus();
                    edt_city.setSelection(edt_city.getText().length());
                } else if (edt_end.getText().length() != 4) {
                    txt_error.setText("Enter proper details");
                    edt_end.requestFocus();
                    edt_end.setSelection(edt_end.getText().length());
                } else {
                    txt_error.setText("");
                    callService();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Rows carry their saved entry in the view tag set by ClsListAdapter. Its stored JSON is
        // parsed back into responseData, so FullscreenActivity shows it without a network call.
        lv_his.setOnItemClickListener((adapterView, view, i, l) -> {
            ClsListAdapter.ViewHolder holder = (ClsListAdapter.ViewHolder) view.getTag();
            if (holder != null) {
                Gson gson = new Gson();

                responseData = gson.fromJson(holder.item.getStr_json(), MainPojo.class);
                startActivity(new Intent(MainActivity.this, FullscreenActivity.class));
            }
        });
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void callService() {
        try {
            // reg1 is the first and middle parts joined together and reg2 is the last part, each
            // URL-encoded as UTF-8. For inputs "AB12", "CD" and "3456" the query is
            // ?reg1=AB12CD&reg2=3456.
            String URL_VEH = UtillibCommons.URL_RC_STATUS + "?reg1=" + URLEncoder.encode(edt_city.getText().toString(), "UTF-8") + URLEncoder.encode(edt_start.getText().toString(), "UTF-8") + "&reg2=" + URLEncoder.encode(edt_end.getText().toString(), "UTF-8");
            // The dialog is shown before the request is queued and dismissed in both the success
            // and the error callback.
            ProgressDialog mDialog = ClsCustomProgressDialog.newDialog(MainActivity.this);
            mDialog.show();
            StringRequest strreq = new StringRequest(Request.Method.GET, URL_VEH, response -> {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // The service answers in XML, which org.json converts to a JSONObject that
                    // Gson then maps onto MainPojo. The same JSON string is what gets saved, so
                    // history entries parse the same way when reopened.
                    JSONObject xmlJSONObj = XML.toJSONObject(response);
                    Gson gson = new Gson();
                    responseData = gson.fromJson(xmlJSONObj.toString(), MainPojo.class);
                    // Any status other than "success" (compared case-insensitively) shows "No
                    // details found". An exception while parsing or reading nested fields goes to
                    // the catch and shows the generic error instead.
                    if (responseData.getRcServiceResponse().getStatus().equalsIgnoreCase("success")) {

                        // FullscreenActivity is started before the fields are cleared and the
                        // entry is saved, and responseData already holds the new reply at this
                        // point.
                        startActivity(new Intent(MainActivity.this, FullscreenActivity.class));
                        edt_end.setText("");
                        edt_start.setText("");
                        edt_city.setText("");
                        ClsSaveInfo obj = new ClsSaveInfo(responseData.getRcServiceResponse().getReg_no(), responseData.getRcServiceResponse().getVeh_dts().getOwner_name(), xmlJSONObj.toString());
                        // A linear, case-insensitive scan compares saved names with the returned
                        // registration number. Through this path each registration is stored at
                        // most once, and an existing entry keeps its older JSON.
                        boolean isFound = false;
                        List<ClsSaveInfo> lst = ClsSaveInfo.getAll();
                        for (int i = 0; i < lst.size(); i++) {
                            if (lst.get(i).getStr_name().equalsIgnoreCase(responseData.getRcServiceResponse().getReg_no())) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound)
                            obj.save();
                    } else {
                        txt_error.setText("No details found");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    txt_error.setText("Oops! Something went wrong!");
                }

            }, error -> {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    txt_error.setText("Oops! Something went wrong!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }) {
                // Returns an empty map, so the request carries no custom headers.
                @Override
                public Map<String, String> getHeaders() {
                    return new HashMap<>();
                }
            };
            // The per-attempt timeout comes from UtillibCommons.timeoutConnection, with up to 2
            // retries using Volley's default backoff multiplier.
            strreq.setRetryPolicy(new DefaultRetryPolicy(UtillibCommons.timeoutConnection, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppSingleton.getInstance(getApplicationContext()).addToRequestQueue(strreq, URL_VEH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // Moves focus between the registration fields as each part is filled or cleared
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The outer parts advance at 4 characters, matching the submit check, and the middle part
        // advances at 2. Emptying a later field moves focus back one field, and the first field
        // never moves back.
        if (edt_city.hasFocus()) {
            if (edt_city.getText().length() == 4) {
                edt_start.requestFocus();
            }
        } else if (edt_start.hasFocus()) {
            if (edt_start.getText().length() == 2) {
                edt_end.requestFocus();
            } else if (edt_start.getText().length() == 0) {
                edt_city.requestFocus();
            }
        } else {
            if (edt_end.getText().length() == 4) {
                btn_submit.requestFocus();
            } else if (edt_end.getText().length() == 0) {
                edt_start.requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mAdView != null) {
                mAdView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The interstitial is shown while the activity is being destroyed, before super.onDestroy,
        // and only after it has reported loaded.
        if (isAdReady) {
            showInterstitial();
        }
        super.onDestroy();
        try {
            if (mAdView != null) {
                mAdView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
}
