/*
 * Fills the StoreDetails form through DetailFormsTestBase and checks what reached the web API:
 * request() gives the sent request's fields and documents() the uploaded images as type and size,
 * with pairs split by commas. The form opens read-only with the stored outlet's details. Update
 * enables it, and Next checks the fields in form order, then shows Save, adding the image section
 * when the address changed. Save refuses no image or a dealer board image alone yet accepts a shop
 * licence image alone; large images go up compressed unless compression fails.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;

import java.io.File;

import org.junit.Test;

/** StoreDetails: the store's contact details and shop images sent as a KYC request. */
public class StoreDetailsTest extends DetailFormsTestBase {
    /**
     * The message Save shows both with only a dealer board image and with no image at all.
     */
    static final String IMAGES_NEEDED = "Dealer board image need either bill book or shop licence image.";

    @Test
    public void editedAddressSentWithDealerBoardAndCompressedBillBook() throws Exception {
        StoreDetails s = open(login(), R.id.btn_mystore, StoreDetails.class);
        assertEquals("14 Station Road, Dadar West, Mumbai|400028|9800000001|9820011223|ravi.sharma@example.com",
                String.join("|", text(s, R.id.editOutletaddress), text(s, R.id.EditPincode), text(s, R.id.EditMob),
                        text(s, R.id.editAlternateMob), text(s, R.id.editEmail)));
        // The address field stays disabled until Update is tapped.
        assertFalse(s.findViewById(R.id.editOutletaddress).isEnabled());
        tap(s, R.id.btn_update_store);
        assertTrue(s.findViewById(R.id.editOutletaddress).isEnabled() && !shown(s, R.id.btn_update_store));
        type(s, R.id.editOutletaddress, "15 Station Road, Dadar West, Mumbai");
        tap(s, R.id.store_next_btn);
        assertTrue(shown(s, R.id.constraint_store_2) && shown(s, R.id.store_save_btn));

        pick(s, R.id.file_picker_dealer1, null);
        tap(s, R.id.store_save_btn);
        assertTrue(shows(s, IMAGES_NEEDED));
        // A 900 by 800 PNG of at least 2 << 20, that is 2097152 bytes, is large enough that the
        // upload checked below must come out smaller than it.
        File big = image(900, 800, "png");
        assertTrue(big.length() >= 2 << 20);
        pick(s, R.id.file_billBookImg1, big);
        assertEquals(Detail_Activity.class.getName(), saveAndConfirm(s, R.id.store_save_btn).getComponent().getClassName());
        // The progress label reads 100% after the successful save.
        assertEquals("100%", text(s, R.id.lblprogressValue));
        assertEquals("15 Station Road, Dadar West, Mumbai", request().get("store_address").getAsString());
        // Splitting on spaces and commas gives type, size, type, size: DEALER_BOARD with its size,
        // then BILL_BOOK with its size.
        String[] docs = documents().split("[ ,]");
        assertEquals("DEALER_BOARD", docs[0]);
        assertEquals("BILL_BOOK", docs[2]);
        // The bill book went up below 2 MiB although the picked file was at least that big, so it
        // was compressed.
        assertTrue("compressed: " + docs[3], Long.parseLong(docs[3]) < 2 << 20);
    }

    @Test
    public void fieldChecksAndShopLicenceAlone() throws Exception {
        StoreDetails s = open(login(), R.id.btn_mystore, StoreDetails.class);
        tap(s, R.id.btn_update_store);
        type(s, R.id.EditPincode, "4000");
        // 4000 has 4 digits against the 6 required; the error clears to null once the pincode is
        // valid.
        assertEquals("Pincode should be of 6 digits.", error(s, R.id.text_Layout_pincode));
        type(s, R.id.EditPincode, "400028");
        assertNull(error(s, R.id.text_Layout_pincode));
        type(s, R.id.EditMob, "98000");
        assertEquals("Mobile # should be of 10 digits.", error(s, R.id.text_Layout_mobile));
        type(s, R.id.editAlternateMob, "98201");
        assertEquals("Mobile # should be of 10 digits.", error(s, R.id.text_Layout_alternate_mobile));
        type(s, R.id.editAlternateMob, "9820011223");
        type(s, R.id.EditMob, "9820011223");
        // Giving the mobile the alternate's number checks that the two must differ; the error is
        // shown on the alternate field.
        assertEquals("Alternate mobile # and mobile # should not be same", error(s, R.id.text_Layout_alternate_mobile));
        type(s, R.id.editEmail, "ravi@");
        assertEquals("Enter a valid email id", error(s, R.id.text_Layout_email));
        type(s, R.id.editOutletaddress, "14 S");
        assertEquals("Please enter a valid address.", error(s, R.id.text_Layout_address));
        // Next stops at the first field that fails, in the form's order.
        for (String[] fix : new String[][]{{"" + R.id.editOutletaddress, "14 Station Road, Dadar West, Mumbai"},
                {"" + R.id.EditMob, "9800000001"}, {"" + R.id.editEmail, "ravi.sharma@example.com"}}) {
            // Each pass taps Next while that field is the first one still failing, checks Save
            // stayed hidden, then fixes it, which proves the order address, mobile, email; ids are
            // held as strings in the table and parsed back.
            tap(s, R.id.store_next_btn);
            assertFalse(shown(s, R.id.store_save_btn));
            type(s, Integer.parseInt(fix[0]), fix[1]);
        }
        tap(s, R.id.store_next_btn);
        // With the address changed, Next now shows the image section.
        assertTrue(shown(s, R.id.constraint_store_2) && shown(s, R.id.store_save_btn));
        tap(s, R.id.store_save_btn);
        assertTrue(shows(s, IMAGES_NEEDED));
        File small = image(64, 48, "jpg");
        // A shop licence image alone satisfies the rule that the dealer board image alone did not.
        pick(s, R.id.file_shopLicImg2, small);
        saveAndConfirm(s, R.id.store_save_btn);
        // The size equals the file's length, so a small JPEG goes up as picked.
        assertEquals("SHOP_IMG " + small.length(), documents());
    }

    @Test
    public void newEmailAloneNeedsNoImages() throws Exception {
        // A second login whose stored email fails the check, so Next stops at the email field at
        // once.
        StoreDetails s = open(login("9800000003", "5555"), R.id.btn_mystore, StoreDetails.class);
        tap(s, R.id.btn_update_store);
        tap(s, R.id.store_next_btn);
        assertEquals("Enter a valid email id", error(s, R.id.text_Layout_email));
        type(s, R.id.editEmail, "mahesh@example.com");
        tap(s, R.id.store_next_btn);
        // An email change alone needs no image, so Save appears without the image section and
        // nothing is uploaded.
        assertTrue(!shown(s, R.id.constraint_store_2) && shown(s, R.id.store_save_btn));
        saveAndConfirm(s, R.id.store_save_btn);
        assertEquals("mahesh@example.com", request().get("email_id").getAsString());
        assertEquals("", documents());
    }

    @Test
    public void dealerPickOfALeftVisitAndReplacedBigShopPhoto() throws Exception {
        StoreDetails left = open(login(), R.id.btn_mystore, StoreDetails.class);
        tap(left, R.id.btn_update_store);
        type(left, R.id.editOutletaddress, "15 Station Road, Dadar West, Mumbai");
        tap(left, R.id.store_next_btn);
        pick(left, R.id.file_picker_dealer1, null);
        // Back from the first visit starts Detail_Activity, and the second visit is opened from
        // there; the shared helper is then given the shop licence slot, the save button and the
        // SHOP_IMG type it expects.
        left.onBackPressed();
        StoreDetails s = form(AppTestSupport.next(left, Detail_Activity.class), R.id.btn_mystore, StoreDetails.class);
        tap(s, R.id.btn_update_store);
        type(s, R.id.editOutletaddress, "15 Station Road, Dadar West, Mumbai");
        tap(s, R.id.store_next_btn);
        replacedBigPhotoSentCompressed(s, R.id.file_shopLicImg1, R.id.store_save_btn, "SHOP_IMG");
    }

    @Test
    public void storeWithoutAddressServerErrorsAndUncompressedPhoto() throws Exception {
        LandingActivity l = login();
        // With no stored address, the typed one counts as a change, so Next shows the image
        // section.
        appUtils.gModel_outletDetails.setAddress(null);
        StoreDetails s = open(l, R.id.btn_mystore, StoreDetails.class);
        tap(s, R.id.btn_update_store);
        type(s, R.id.editOutletaddress, "15 Station Road, Dadar West, Mumbai");
        tap(s, R.id.store_next_btn);
        assertTrue(shown(s, R.id.constraint_store_2) && shown(s, R.id.store_save_btn));
        // A file where the compressed copy's folder would be makes the compression fail.
        assertTrue(new File(s.getCacheDir(), "compressed").createNewFile());
        File big = image(900, 800, "png");
        pick(s, R.id.file_shopLicImg1, big);
        refusedThenRetried(s, R.id.store_save_btn, "Something went wrong", () -> { });
        // The uploaded size equals the original file's length, so after compression failed the
        // image went up uncompressed.
        assertEquals("SHOP_IMG " + big.length(), documents());
    }
}
