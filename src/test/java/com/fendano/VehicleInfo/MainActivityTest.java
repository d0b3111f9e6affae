/*
 * Runs MainActivity in Robolectric against the local status server that Launch.serve starts on a
 * free port, with records from stubs/vehicles.tsv. Each test gets a new server and a new activity
 * in setUp, and tearDown stops the server. Most tests drive the three number fields and the submit
 * button, then use lookup to pump the main looper until the reply has closed the progress dialog.
 * They then check the error text, the next started activity, the rows saved through ClsSaveInfo
 * and the history tab.
 */
package com.fendano.VehicleInfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendano.VehicleInfo.commons.UtillibCommons;
import com.fendano.VehicleInfo.database.ClsSaveInfo;
import com.fendano.VehicleInfo.database.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must start first, because serve() writes its port into
        // UtillibCommons.URL_RC_STATUS, so every request from the activity goes to this test's
        // server.
        server = Launch.serve();
        activity = (MainActivity) Launch.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String error() {
        return text(activity.getWindow().getDecorView(), R.id.txt_error);
    }

    /**
     * Types a number, submits it and waits until the reply has closed the progress dialog.
     */
    private void lookup(String city, String start, String end) throws InterruptedException {
        field(R.id.edt_city).setText(city);
        field(R.id.edt_start).setText(start);
        field(R.id.edt_end).setText(end);
        activity.findViewById(R.id.btn_submit).performClick();
        // The latest dialog is the progress dialog that submit opens, so showing it proves a
        // request was started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The reply comes back through the main looper, which here runs only when idled, so the
        // loop idles every 20 ms for up to 10 seconds; if the dialog is still showing after that,
        // the assertFalse below fails.
        for (long deadline = System.currentTimeMillis() + 10000; dialog.isShowing() && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    private void tab(int id) {
        activity.findViewById(R.id.navigation).findViewById(id).performClick();
    }

    /**
     * Asks the adapter for a new row view without a recycled one, so a row's text can be read
     * without laying out or scrolling the list.
     */
    private String row(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void launcherOpensSearchScreenAndTabsSwitchIt() {
        assertTrue(activity.getApplication() instanceof MyApplication);
        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals("Vehicle Info", title.getText().toString());
        View form = activity.findViewById(R.id.ll_input), history = activity.findViewById(R.id.lv_his), ad = activity.findViewById(R.id.adView);

        // The dashboard tab hides both the form and the banner and shows the history list; the
        // home tab reverses all three.
        tab(R.id.navigation_dashboard);
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(View.VISIBLE, history.getVisibility());

        tab(R.id.navigation_home);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void typingMovesFocusAlongTheParts() {
        // Four characters in the city part move focus to the middle part, two there move it to the
        // last part, and four there move it to submit; clearing a part moves focus back one part.
        field(R.id.edt_city).requestFocus();
        field(R.id.edt_city).setText("MH12");
        assertTrue(field(R.id.edt_start).hasFocus());
        field(R.id.edt_start).setText("AB");
        assertTrue(field(R.id.edt_end).hasFocus());
        field(R.id.edt_end).setText("1234");
        assertTrue(activity.findViewById(R.id.btn_submit).hasFocus());

        field(R.id.edt_start).requestFocus();
        field(R.id.edt_start).setText("");
        assertTrue(field(R.id.edt_city).hasFocus());
        field(R.id.edt_end).requestFocus();
        field(R.id.edt_end).setText("");
        assertTrue(field(R.id.edt_start).hasFocus());
    }

    @Test
    public void submitRefusesOuterPartsNotOfFourCharacters() {
        // "MH1" has three characters, so the city part is refused and focused even though the
        // middle part is empty; with the city fixed, "123" refuses the last part.
        field(R.id.edt_city).setText("MH1");
        field(R.id.edt_end).setText("1234");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter proper details", error());
        assertTrue(field(R.id.edt_city).hasFocus());

        field(R.id.edt_city).setText("MH12");
        field(R.id.edt_end).setText("123");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter proper details", error());
        assertTrue(field(R.id.edt_end).hasFocus());
        // No dialog at all means neither refused submit sent a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void foundVehicleOpensDetailsAndIsSavedOnce() throws Exception {
        // The server matches the number ignoring case, so "mh12Ab1234" is found, and the saved
        // name keeps the case as typed.
        lookup("mh12", "Ab", "1234");
        assertEquals(FullscreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // All three parts are cleared after a successful lookup.
        assertEquals("", field(R.id.edt_city).getText().toString() + field(R.id.edt_start).getText() + field(R.id.edt_end).getText());
        List<ClsSaveInfo> saved = ClsSaveInfo.getAll();
        assertEquals(1, saved.size());
        assertEquals("mh12Ab1234", saved.get(0).getStr_name());
        assertEquals("Asha Kulkarni", saved.get(0).getStr_owner());

        // The same number in other case is not saved again, so the duplicate check ignores case; a
        // different number adds a second row.
        lookup("MH12", "ab", "1234");
        assertEquals(1, ClsSaveInfo.getAll().size());
        lookup("KA01", "MX", "0042");
        assertEquals(2, ClsSaveInfo.getAll().size());
    }

    @Test
    public void unknownVehicleAndServiceDownAreReported() throws Exception {
        // "ZZ99ZZ9999" has no record, so the server answers with status "not found".
        lookup("ZZ99", "ZZ", "9999");
        assertEquals("No details found", error());
        assertTrue(ClsSaveInfo.getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the server stopped the request fails, which gives the generic error rather than "No
        // details found".
        server.stop(0);
        lookup("MH12", "AB", "1234");
        assertEquals("Oops! Something went wrong!", error());
    }

    @Test
    public void detailsScreenShowsTheRecordInOrder() throws Exception {
        lookup("TN09", "BZ", "5150");
        // Index 0 is the header row, so index 4 is the fourth vehicle, taken here to be the
        // TN09BZ5150 record just looked up.
        String[] record = Files.readAllLines(Paths.get("stubs/vehicles.tsv")).get(4).split("\t");
        // The details screen is built with no intent, so what it shows comes from state the lookup
        // left behind.
        LinearLayout rows = (LinearLayout) Robolectric.buildActivity(FullscreenActivity.class).setup().get().findViewById(R.id.ll_main);
        assertEquals(13, rows.getChildCount());
        // The records file keeps the screen's order: registration number first, state thirteenth.
        for (int i = 0; i < 13; i++) {
            assertEquals(record[i], text(rows.getChildAt(i), R.id.txt_detail));
        }
        assertEquals("Registration No :", text(rows.getChildAt(0), R.id.txt_header));
        assertEquals("State :", text(rows.getChildAt(12), R.id.txt_header));
    }

    @Test
    public void historyListsSavedLookupsAndReopensThemWithoutRequest() throws Exception {
        lookup("MH12", "AB", "1234");
        lookup("DL3C", "CD", "7777");
        // A new activity shows that the history is read back from the database. Row 1 is the
        // second lookup because rows come back in save order.
        activity = (MainActivity) Launch.start();
        tab(R.id.navigation_dashboard);
        ListView history = (ListView) activity.findViewById(R.id.lv_his);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("Registration No : DL3CCD7777", row(history, 1, R.id.txt_header));
        assertEquals("Owner : Meera Singh", row(history, 1, R.id.txt_detail));

        // Clearing the held reply and stopping the server means the details can come only from the
        // saved row. An unchanged dialog count proves that no progress dialog, and so no request,
        // was started.
        MainActivity.responseData = null;
        server.stop(0);
        int dialogs = ShadowDialog.getShownDialogs().size();
        history.performItemClick(history.getAdapter().getView(1, null, history), 1, 1);
        assertEquals(FullscreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Meera Singh", MainActivity.responseData.getRcServiceResponse().getVeh_dts().getOwner_name());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialIsShownOnDestroyOnlyOnceLoaded() {
        // The stub interstitial reports loaded 500 ms after loadAd, so an activity destroyed
        // before the looper advances has nothing to show and logs nothing.
        ActivityController<MainActivity> early = Robolectric.buildActivity(MainActivity.class).setup();
        early.pause().resume().destroy();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        ActivityController<MainActivity> loaded = Robolectric.buildActivity(MainActivity.class).setup();
        // Advancing one second passes the 500 ms delay, so destroy finds the ad loaded and shows
        // it exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        loaded.pause().resume().destroy();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void hideKeyboardClosesTheSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing the soft input first makes the shadow report it visible, so the false below
        // proves hideKeyboard closed it.
        imm.showSoftInput(field(R.id.edt_city), 0);
        UtillibCommons.hideKeyboard(field(R.id.edt_city), activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
