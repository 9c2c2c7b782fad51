package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** GstDetail: GST and PAN numbers and their images sent as a KYC request. */
public class GstDetailTest extends DetailFormsTestBase {
    @Test
    public void changedPanSentWithPanPhoto() throws Exception {
        GstDetail g = open(login(), R.id.btn_mygst, GstDetail.class);
        assertEquals("27ABCPS1234K1Z3 ABCPS1234K", text(g, R.id.EditGSTNumber) + " " + text(g, R.id.EditPanNumber));
        assertFalse(g.findViewById(R.id.EditPanNumber).isEnabled());
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditPanNumber, "ABCPS1234L");
        tap(g, R.id.gst_next_btn);
        assertTrue(shown(g, R.id.con_pan_images) && !shown(g, R.id.con_gst_imgs) && shown(g, R.id.gst_save_btn));
        pick(g, R.id.file_picker_pan1, null);
        assertEquals(Detail_Activity.class.getName(), saveAndConfirm(g, R.id.gst_save_btn).getComponent().getClassName());
        assertEquals("ABCPS1234L", request().get("pan_number").getAsString());
        assertTrue(documents(), documents().matches("PAN \\d+"));
    }

    @Test
    public void numberChecksAndImagesOfBothChanges() throws Exception {
        GstDetail g = open(login(), R.id.btn_mygst, GstDetail.class);
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditGSTNumber, "27abcps1234k1z3");
        assertEquals("Please enter valid gst number", error(g, R.id.text_Layout_gst_number));
        tap(g, R.id.gst_next_btn);
        assertFalse(shown(g, R.id.gst_save_btn));
        type(g, R.id.EditGSTNumber, "27ABCPS1234K1Z3");
        assertNull(error(g, R.id.text_Layout_gst_number));
        type(g, R.id.EditPanNumber, "");
        assertEquals("Please enter pan number", error(g, R.id.text_Layout_pan_number));
        type(g, R.id.EditPanNumber, "ABCPS12345");
        assertEquals("Please enter valid pan number", error(g, R.id.text_Layout_pan_number));
        tap(g, R.id.gst_next_btn);
        assertFalse(shown(g, R.id.gst_save_btn));
        type(g, R.id.EditPanNumber, "ABCPS1234K");
        tap(g, R.id.gst_next_btn);
        assertEquals("Nothing has been change", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(g, R.id.gst_save_btn));

        type(g, R.id.EditGSTNumber, "27ABCPS1234L1Z3");
        type(g, R.id.EditPanNumber, "ABCPS1234L");
        tap(g, R.id.gst_next_btn);
        assertTrue(shown(g, R.id.con_pan_images) && shown(g, R.id.con_gst_imgs) && shown(g, R.id.gst_save_btn));
        tap(g, R.id.gst_save_btn);
        assertTrue(shows(g, "Atleast add a pan image."));
        pick(g, R.id.file_picker_pan2, image(60, 40, "jpg"));
        tap(g, R.id.gst_save_btn);
        assertTrue(shows(g, "Atleast add a gst image."));
        pick(g, R.id.file_picker_gst3, image(60, 40, "png"));
        saveAndConfirm(g, R.id.gst_save_btn);
        assertEquals("27ABCPS1234L1Z3", request().get("gst_number").getAsString());
        assertTrue(documents(), documents().matches("PAN \\d+,GST \\d+"));
    }

    @Test
    public void firstGstNumberOfAnOutletWithoutOne() throws Exception {
        LandingActivity l = login("9800000003", "5555");
        appUtils.gModel_outletDetails.setGst_number(null);
        GstDetail g = open(l, R.id.btn_mygst, GstDetail.class);
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditGSTNumber, "24BQRPP7788D1Z5");
        tap(g, R.id.gst_next_btn);
        assertTrue(shown(g, R.id.con_gst_imgs) && !shown(g, R.id.con_pan_images));
        pick(g, R.id.file_picker_gst1, null);
        saveAndConfirm(g, R.id.gst_save_btn);
        assertEquals("24BQRPP7788D1Z5", request().get("gst_number").getAsString());
        assertTrue(documents(), documents().matches("GST \\d+"));
    }

    @Test
    public void gstPickOfALeftVisitAndReplacedBigPanPhoto() throws Exception {
        GstDetail left = open(login(), R.id.btn_mygst, GstDetail.class);
        tap(left, R.id.btn_update_gst);
        type(left, R.id.EditGSTNumber, "27ABCPS1234L1Z3");
        tap(left, R.id.gst_next_btn);
        pick(left, R.id.file_picker_gst1, null);
        left.onBackPressed();
        GstDetail g = form(AppTestSupport.next(left, Detail_Activity.class), R.id.btn_mygst, GstDetail.class);
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditPanNumber, "ABCPS1234L");
        tap(g, R.id.gst_next_btn);
        pick(g, R.id.file_picker_pan1, null);
        File big = image(900, 800, "png");
        pick(g, R.id.file_picker_pan1, big);
        // Its compressed copy is written elsewhere, so the picked file keeps its bytes.
        assertEquals(1, g.getCacheDir().listFiles((d, n) -> n.startsWith("picked_") && new File(d, n).length() == big.length()).length);
        saveAndConfirm(g, R.id.gst_save_btn);
        assertTrue(documents(), documents().matches("PAN \\d+"));
        long sent = Long.parseLong(documents().substring(4));
        assertTrue("compressed: " + sent, sent > 0 && sent < big.length());
    }

    @Test
    public void serverErrorsShownAndUncompressedPhotoSent() throws Exception {
        GstDetail g = open(login(), R.id.btn_mygst, GstDetail.class);
        String token = FastSave.getInstance().getString("access_token");
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditPanNumber, "ABCPS1234L");
        tap(g, R.id.gst_next_btn);
        // A file where the compressed copy's folder would be makes the compression fail.
        assertTrue(new File(g.getCacheDir(), "compressed").createNewFile());
        File big = image(900, 800, "png");
        pick(g, R.id.file_picker_pan1, big);
        FastSave.getInstance().saveString("access_token", "stale");
        tap(g, R.id.gst_save_btn);
        AppTestSupport.idleUntil(() -> shows(g, "Something went wrong"));
        AppTestSupport.idleFor(700);
        assertFalse(shown(g, R.id.constraint_cover));
        FastSave.getInstance().saveString("access_token", token);
        // The request is sent with the good token; the upload after it gets the stale one.
        g.findViewById(R.id.gst_save_btn).performClick();
        FastSave.getInstance().saveString("access_token", "stale");
        g.onBackPressed();
        assertFalse("back while saving", g.isFinishing());
        AlertDialog retry = retryAlert();
        FastSave.getInstance().saveString("access_token", token);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        alert("Success !!");
        assertEquals("PAN " + big.length(), documents());
    }

    /** Waits for the Retry alert that a failed document upload shows. */
    static AlertDialog retryAlert() {
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "Something wrong happened while uploading documents.".equals(String.valueOf(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
