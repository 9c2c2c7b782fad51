/*
 * Drives the GST detail form through its edit flow. Each test logs in, opens the form from the
 * landing button, taps update, types numbers and taps next. Next shows the PAN and GST image
 * groups only for the numbers that changed. The test then picks images and saves. request() and
 * documents() show what was sent, with documents() giving one "kind size" entry per image, PAN
 * before GST. The tests cover the format checks, the "nothing changed" toast, the images each
 * changed number requires, an outlet with no GST number, a pick left on an earlier visit, and a
 * failed compression followed by a server error.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** GstDetail: GST and PAN numbers and their images sent as a KYC request. */
public class GstDetailTest extends DetailFormsTestBase {
    @Test
    public void changedPanSentWithPanPhoto() throws Exception {
        // The form opens with the stored numbers filled in, and the PAN field stays locked until
        // update is tapped.
        GstDetail g = open(login(), R.id.btn_mygst, GstDetail.class);
        assertEquals("27ABCPS1234K1Z3 ABCPS1234K", text(g, R.id.EditGSTNumber) + " " + text(g, R.id.EditPanNumber));
        assertFalse(g.findViewById(R.id.EditPanNumber).isEnabled());
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditPanNumber, "ABCPS1234L");
        // Only the PAN changed, so next shows the PAN images and the save button but not the GST
        // images.
        tap(g, R.id.gst_next_btn);
        assertTrue(shown(g, R.id.con_pan_images) && !shown(g, R.id.con_gst_imgs) && shown(g, R.id.gst_save_btn));
        pick(g, R.id.file_picker_pan1, null);
        // A single PAN image is enough to save. The save leads to Detail_Activity, and documents()
        // then holds one PAN entry with its size.
        assertEquals(Detail_Activity.class.getName(), saveAndConfirm(g, R.id.gst_save_btn).getComponent().getClassName());
        assertEquals("ABCPS1234L", request().get("pan_number").getAsString());
        assertTrue(documents(), documents().matches("PAN \\d+"));
    }

    @Test
    public void numberChecksAndImagesOfBothChanges() throws Exception {
        GstDetail g = open(login(), R.id.btn_mygst, GstDetail.class);
        tap(g, R.id.btn_update_gst);
        // Lower-case letters fail the GST check while typing, before next is tapped. Next then
        // stays on the form and keeps save hidden.
        type(g, R.id.EditGSTNumber, "27abcps1234k1z3");
        assertEquals("Please enter valid gst number", error(g, R.id.text_Layout_gst_number));
        tap(g, R.id.gst_next_btn);
        assertFalse(shown(g, R.id.gst_save_btn));
        type(g, R.id.EditGSTNumber, "27ABCPS1234K1Z3");
        assertNull(error(g, R.id.text_Layout_gst_number));
        type(g, R.id.EditPanNumber, "");
        assertEquals("Please enter pan number", error(g, R.id.text_Layout_pan_number));
        // This value differs from the valid PAN only in its last character, a digit instead of a
        // letter, and it is refused.
        type(g, R.id.EditPanNumber, "ABCPS12345");
        assertEquals("Please enter valid pan number", error(g, R.id.text_Layout_pan_number));
        tap(g, R.id.gst_next_btn);
        assertFalse(shown(g, R.id.gst_save_btn));
        // Typing back the stored values passes the checks but leaves nothing to send, so next only
        // shows a toast.
        type(g, R.id.EditPanNumber, "ABCPS1234K");
        tap(g, R.id.gst_next_btn);
        assertEquals("Nothing has been change", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(g, R.id.gst_save_btn));

        // Both numbers changed, so both image groups show. Save first asks for a PAN image and
        // then for a GST image, and each missing group blocks the save.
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
        // The outlet's GST number is cleared in the shared appUtils model before the form opens,
        // so the form starts without one. Changing only the GST then shows only the GST images.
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
        // The first form is left with back after its GST pick. The second form, reached through
        // Detail_Activity, changes only the PAN before the base class helper saves it.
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
        replacedBigPhotoSentCompressed(g, R.id.file_picker_pan1, R.id.gst_save_btn, "PAN");
    }

    @Test
    public void serverErrorsShownAndUncompressedPhotoSent() throws Exception {
        GstDetail g = open(login(), R.id.btn_mygst, GstDetail.class);
        tap(g, R.id.btn_update_gst);
        type(g, R.id.EditPanNumber, "ABCPS1234L");
        tap(g, R.id.gst_next_btn);
        // A file where the compressed copy's folder would be makes the compression fail.
        assertTrue(new File(g.getCacheDir(), "compressed").createNewFile());
        // A 900 by 800 image is picked after compression has been blocked, so the form has to fall
        // back to the original file.
        File big = image(900, 800, "png");
        pick(g, R.id.file_picker_pan1, big);
        // The server's error text is expected first, then the retry. While the save is running,
        // back must not finish the screen.
        refusedThenRetried(g, R.id.gst_save_btn, "Something went wrong", () -> {
            g.onBackPressed();
            assertFalse("back while saving", g.isFinishing());
        });
        // The exact byte length of the picked file shows that the original, uncompressed image was
        // sent.
        assertEquals("PAN " + big.length(), documents());
    }
}
