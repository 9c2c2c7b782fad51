/*
 * Fills PersonalDetailActivity through the DetailFormsTestBase helpers, opened from Landing's
 * update button, and reads what reached the web API: request() gives the sent request's fields and
 * documents() the uploaded images as type and size. The form starts read-only with the stored
 * outlet's values. Update shows Next, and Next shows Save, along with the image section after bank
 * changes but not after a mobile-only change. The tests cover a mobile change, field checks with
 * the cheque rule, a refused save, and a missing stored bank name with a replaced image.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;

import java.io.File;

import org.junit.Test;

/** PersonalDetailActivity (Landing's Update Details): mobile and bank account sent as a KYC request. */
public class PersonalDetailActivityTest extends DetailFormsTestBase {
    @Test
    public void newMobileSentWithoutImages() throws Exception {
        PersonalDetailActivity p = form(login(), R.id.btn_landing_update, PersonalDetailActivity.class);
        // The prefilled mobile and bank fields are joined with | so one assertion checks all four,
        // in order.
        assertEquals("9800000001|HDFC Bank|Dadar|50100012345678", String.join("|", text(p, R.id.EditMob),
                text(p, R.id.EditBankName), text(p, R.id.EditBranchName), text(p, R.id.EditAccountNumber)));
        assertFalse(shown(p, R.id.btn_next_personal));
        tap(p, R.id.btn_update_personal);
        assertTrue(shown(p, R.id.btn_next_personal) && !shown(p, R.id.btn_update_personal));
        type(p, R.id.EditMob, "9811122233");
        tap(p, R.id.btn_next_personal);
        // A new mobile alone needs no cheque image, so Next goes straight to Save without the
        // image section.
        assertTrue(!shown(p, R.id.constraint_personal_2) && shown(p, R.id.btn_save_personal));
        assertEquals(Detail_Activity.class.getName(), saveAndConfirm(p, R.id.btn_save_personal).getComponent().getClassName());
        assertEquals("9811122233", request().get("contact_no_1").getAsString());
        // An empty list means no image was uploaded with the request.
        assertEquals("", documents());
    }

    @Test
    public void fieldChecksAndChequeRule() throws Exception {
        PersonalDetailActivity p = form(login(), R.id.btn_landing_update, PersonalDetailActivity.class);
        tap(p, R.id.btn_update_personal);
        // Each row gives a field id, a value that fails it, the layout that shows the error and
        // the expected error; ids are kept as strings to fit one String array. For example,
        // 12345678 has 8 digits, one short of the 9 the account rule needs.
        String[][] checks = {{"" + R.id.EditMob, "98111", "" + R.id.text_Layout_mobile, "Mobile # should be of 10 digits."},
                {"" + R.id.EditBankName, "HD", "" + R.id.text_Layout_bankname, "Bank name should not be less than three character"},
                {"" + R.id.EditBranchName, "Dad", "" + R.id.text_Layout_branchName, "Branch name should not be less than five character"},
                {"" + R.id.EditAccountNumber, "12345678", "" + R.id.text_Layout_account_number, "Account number should be between 9 to 18 digit"}};
        assertFieldErrors(p, checks);
        tap(p, R.id.btn_next_personal);
        // While any field still fails, Next does not reach Save.
        assertFalse(shown(p, R.id.btn_save_personal));
        type(p, R.id.EditMob, "9800000001");
        type(p, R.id.EditBankName, "Axis Bank");
        type(p, R.id.EditBranchName, "Dadar East");
        type(p, R.id.EditAccountNumber, "912010034567890");
        tap(p, R.id.btn_next_personal);
        assertTrue(shown(p, R.id.constraint_personal_2) && shown(p, R.id.btn_save_personal));
        tap(p, R.id.btn_save_personal);
        // With the bank details changed, Save first demands a cheque or passbook image.
        assertTrue(shows(p, "Atleast add a Cheque/Passbook image."));
        pick(p, R.id.file_picker_chq3, null);
        saveAndConfirm(p, R.id.btn_save_personal);
        // Digits are stripped from documents() because the uploaded size varies; CHQ followed by a
        // space means exactly one cheque image went up.
        assertEquals("Axis Bank|Dadar East|912010034567890|CHQ ", request().get("bank_name").getAsString() + "|" + request().get("branch_name").getAsString()
                + "|" + request().get("bank_account_number").getAsString() + "|" + documents().replaceAll("\\d", ""));
    }

    @Test
    public void refusedRequestOrUploadIsNotSuccess() throws Exception {
        PersonalDetailActivity p = form(login(), R.id.btn_landing_update, PersonalDetailActivity.class);
        tap(p, R.id.btn_update_personal);
        type(p, R.id.EditBranchName, "Dadar East");
        tap(p, R.id.btn_next_personal);
        pick(p, R.id.file_picker_chq2, null);
        // A branch change alone also brings the image section; the helper is given the refusal
        // message, and one cheque image is on record afterwards.
        refusedThenRetried(p, R.id.btn_save_personal, "Something wrong happened while sending the request.", () -> { });
        assertEquals("CHQ ", documents().replaceAll("\\d", ""));
    }

    @Test
    public void storedBankMissingAndReplacedMidSizeImage() throws Exception {
        LandingActivity landing = login();
        // The stored outlet has no bank name.
        appUtils.gModel_outletDetails.setBank_name(null);
        PersonalDetailActivity p = form(landing, R.id.btn_landing_update, PersonalDetailActivity.class);
        tap(p, R.id.btn_update_personal);
        type(p, R.id.EditBankName, "HDFC Bank");
        tap(p, R.id.btn_next_personal);
        assertTrue(shown(p, R.id.constraint_personal_2) && shown(p, R.id.btn_save_personal));
        pick(p, R.id.file_picker_chq1, null);
        File mid = image(600, 600, "png");
        // 1 << 20 is 1048576 and 2 << 20 is 2097152 bytes, so the image lies between 1 and 2 MiB.
        assertTrue(mid.length() > 1 << 20 && mid.length() < 2 << 20);
        // Picking the same slot again replaces the first pick, so documents() yields only two
        // parts, one type and one size.
        pick(p, R.id.file_picker_chq1, mid);
        saveAndConfirm(p, R.id.btn_save_personal);
        String[] docs = documents().split("[ ,]");
        assertEquals(2, docs.length);
        // An uploaded size below the file's length shows that a mid-size image is compressed too.
        assertTrue("compressed: " + docs[1], Long.parseLong(docs[1]) < mid.length());
    }
}
