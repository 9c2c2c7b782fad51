package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Steps shared by the tests of My Details and the KYC forms: log in and open a form by its
 * buttons, type into the focused field, play the camera or gallery, and read the alerts and what
 * the web API stand-in kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DetailFormsTestBase {
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    static LandingActivity login() {
        return AppTestSupport.loginToLanding();
    }

    /** Logs in as another user and returns the LandingActivity it opens. */
    static LandingActivity login(String user, String otp) {
        return AppTestSupport.loginToLanding(user, otp);
    }

    /** Taps My Details on the landing screen, then the given button of Detail_Activity; returns the form shown. */
    static <T extends Activity> T open(LandingActivity landing, int button, Class<T> type) {
        landing.findViewById(R.id.btn_mydetails).performClick();
        Detail_Activity detail = AppTestSupport.next(landing, Detail_Activity.class);
        return form(detail, button, type);
    }

    /** Taps button on from and returns the started screen once its waiting cover is gone. */
    static <T extends Activity> T form(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        T form = AppTestSupport.next(from, type);
        AppTestSupport.idleFor(700);
        return form;
    }

    /** Taps a view the user can see. */
    static void tap(Activity a, int id) {
        assertTrue("shown " + a.getResources().getResourceEntryName(id), a.findViewById(id).isShown());
        a.findViewById(id).performClick();
        AppTestSupport.idleFor(100);
    }

    /** Focuses the field, as a touch would, and types text in it. */
    static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.requestFocus();
        shadowOf(a).setCurrentFocus(e);
        e.setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types each {field id, text, layout id, message} row and checks the layout shows the message. */
    static void assertFieldErrors(Activity a, String[][] checks) {
        for (String[] c : checks) {
            type(a, Integer.parseInt(c[0]), c[1]);
            assertEquals(c[3], error(a, Integer.parseInt(c[2])));
        }
    }

    static String error(Activity a, int layout) {
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        return e == null ? null : e.toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean shows(Activity a, String text) {
        return AppTestSupport.screenText(a.getWindow().getDecorView()).contains(text);
    }

    /** An image file of random pixels; a PNG of 900x800 is over 2 MB. */
    static File image(int w, int h, String format) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(w);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, r.nextInt());
        File f = File.createTempFile("img", "." + format);
        ImageIO.write(img, format, f);
        return f;
    }

    /**
     * Taps an image slot and picks "Take Photo" (the camera answers with its thumbnail Bitmap) when
     * file is null, else "Choose from Gallery" (answered with the file's Uri); checks the thumbnail.
     */
    static void pick(Activity a, int slot, File file) {
        tap(a, slot);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, file == null ? 0 : 1, 0);
        Intent asked = shadowOf(a).getNextStartedActivity();
        Intent answer = file == null ? new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
                : new Intent().setData(Uri.fromFile(file));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, answer);
        AppTestSupport.idleFor(50);
        BitmapDrawable thumb = (BitmapDrawable) ((TextView) a.findViewById(slot)).getCompoundDrawables()[1];
        assertEquals(128, thumb.getBitmap().getWidth());
    }

    /** Waits for the app's alert with this title (android.app.AlertDialog); returns its message. */
    static String alert(String title) {
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Taps Save, waits for the success alert (and a while for any second one), taps its Ok; returns the next screen. */
    static Intent saveAndConfirm(Activity a, int save) {
        tap(a, save);
        assertEquals("Request has been sent successfully, New data will be reflect after verification. \nThank You ", alert("Success !!"));
        AppTestSupport.idleFor(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog
                && "Success !!".equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()))).count());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleFor(50);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Taps Save with a refused token: the request's error text shows and the cover goes. Then Save
     * again, where the request goes through and the upload after it is refused (while whileUploading
     * runs): the Retry alert's Retry sends it, and the success alert shows.
     */
    static void refusedThenRetried(Activity a, int save, String refused, Runnable whileUploading) {
        String token = FastSave.getInstance().getString("access_token");
        FastSave.getInstance().saveString("access_token", "stale");
        tap(a, save);
        AppTestSupport.idleUntil(() -> shows(a, refused));
        AppTestSupport.idleFor(700);
        assertTrue(shown(a, R.id.contentScrollView) && !shown(a, R.id.constraint_cover));
        FastSave.getInstance().saveString("access_token", token);
        // The request is sent with the good token; the upload after it gets the stale one.
        a.findViewById(save).performClick();
        FastSave.getInstance().saveString("access_token", "stale");
        whileUploading.run();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "Something wrong happened while uploading documents.".equals(String.valueOf(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
        FastSave.getInstance().saveString("access_token", token);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        alert("Success !!");
    }

    /**
     * Picks a camera photo into the slot, then replaces it with a big gallery photo; saves. Only the
     * big photo is sent, under the part name kind and compressed, and the picked file keeps its
     * bytes, as its compressed copy is written elsewhere.
     */
    static void replacedBigPhotoSentCompressed(Activity a, int slot, int save, String kind) throws Exception {
        pick(a, slot, null);
        File big = image(900, 800, "png");
        pick(a, slot, big);
        assertEquals(1, a.getCacheDir().listFiles((d, n) -> n.startsWith("picked_") && new File(d, n).length() == big.length()).length);
        saveAndConfirm(a, save);
        assertTrue(documents(), documents().matches(kind + " \\d+"));
        long sent = Long.parseLong(documents().substring(kind.length() + 1));
        assertTrue("compressed: " + sent, sent > 0 && sent < big.length());
    }

    /** The fields of the (only) KYC request the web API kept. */
    static JsonObject request() throws Exception {
        return kyc().getAsJsonObject("fields");
    }

    /** The parts of the files kept for that request, in the order sent, as "PART size,...". */
    static String documents() throws Exception {
        StringBuilder out = new StringBuilder();
        for (JsonElement d : kyc().getAsJsonArray("documents")) {
            JsonObject o = d.getAsJsonObject();
            long size = new File(WebApiStub.keep(), o.get("file").getAsString()).length();
            assertEquals(o.get("size").getAsLong(), size);
            out.append(out.length() > 0 ? "," : "").append(o.get("part").getAsString()).append(' ').append(size);
        }
        return out.toString();
    }

    private static JsonObject kyc() throws Exception {
        com.google.gson.JsonArray all = new JsonParser().parse(WebApiStub.read("kyc_requests.json")).getAsJsonArray();
        assertEquals(1, all.size());
        return all.get(0).getAsJsonObject();
    }
}
