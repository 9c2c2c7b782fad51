package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;


import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** BankDetailActivity: the bank account and a cheque or passbook image sent as a KYC request. */
public class BankDetailActivityTest extends DetailFormsTestBase {
    /**
     * Opens My Bank from a new login and taps update, which enables the prefilled fields, as the
     * first test checks.
     */
    static BankDetailActivity openBank() {
        BankDetailActivity b = open(login(), R.id.btn_mybank, BankDetailActivity.class);
        tap(b, R.id.btn_update_bank);
        return b;
    }

    @Test
    public void chosenAccountTypeSentWithCheque() throws Exception {
        BankDetailActivity b = open(login(), R.id.btn_mybank, BankDetailActivity.class);
        Spinner type = b.findViewById(R.id.spinner_bank);
        assertEquals("HDFC Bank|Dadar|HDFC0000123|50100012345678|Ravi Sharma|Saving Account", String.join("|", text(b, R.id.EditBankName),
                text(b, R.id.EditBranchName), text(b, R.id.Editifsc), text(b, R.id.EditAccountNumber), text(b, R.id.EditAccountHolderName), type.getSelectedItem().toString()));
        assertFalse(b.findViewById(R.id.EditBankName).isEnabled());
        tap(b, R.id.btn_update_bank);
        assertTrue(b.findViewById(R.id.EditBankName).isEnabled());
        // Selecting position 2 is what makes the request carry Current Account, as checked below.
        // Saving without an image first shows the cheque message.
        type.setSelection(2);
        tap(b, R.id.bank_next_btn);
        tap(b, R.id.bank_save_btn);
        assertTrue(shows(b, "Atleast add a Cheque/Passbook image."));
        pick(b, R.id.file_picker_chq2, image(80, 60, "jpg"));
        assertEquals(Detail_Activity.class.getName(), saveAndConfirm(b, R.id.bank_save_btn).getComponent().getClassName());
        assertEquals("Current Account", request().get("account_type").getAsString());
        assertTrue(documents(), documents().matches("CHQ \\d+"));
    }

    @Test
    public void fieldChecks() throws Exception {
        BankDetailActivity b = openBank();
        // Each row is too short or malformed. Dad has three letters against the five-letter rule.
        // A lowercase IFSC of 11 characters is still invalid. 12345678 has eight digits, one below
        // the 9 to 18 range.
        String[][] checks = {{"" + R.id.EditBankName, "HD", "" + R.id.text_Layout_bankname, "Bank name should not be less than three character"},
                {"" + R.id.EditBranchName, "Dad", "" + R.id.text_Layout_branchName, "Branch name should not be less than five character"},
                {"" + R.id.Editifsc, "hdfc0000123", "" + R.id.text_Layout_ifsc, "Please enter valid ifsc code"},
                {"" + R.id.EditAccountNumber, "12345678", "" + R.id.text_Layout_account_number, "Account number should be between 9 to 18 digit"},
                {"" + R.id.EditAccountHolderName, "R", "" + R.id.text_Layout_account_holdername, "Account holder name should not be less than 2"}};
        assertFieldErrors(b, checks);
        type(b, R.id.EditBankName, "HDFC Bank");
        type(b, R.id.EditBranchName, "Dadar");
        type(b, R.id.Editifsc, "HDFC0000123");
        type(b, R.id.EditAccountNumber, "1234567890");
        ((Spinner) b.findViewById(R.id.spinner_bank)).setSelection(0);
        tap(b, R.id.bank_next_btn);
        // Position 0 leaves no account type, so Next puts this message, leading spaces included,
        // on the spinner and the save step stays hidden.
        assertEquals("    Select Account type", ((MaterialSpinner) b.findViewById(R.id.spinner_bank)).getError());
        assertFalse(shown(b, R.id.bank_save_btn));
        ((Spinner) b.findViewById(R.id.spinner_bank)).setSelection(1);
        tap(b, R.id.bank_next_btn);
        assertTrue(shown(b, R.id.constraint_bank_2) && shown(b, R.id.bank_save_btn));
        // An IFSC of ten characters typed after Next is reported at save by the Invalid IFSC
        // alert. The empty array shows that no request was kept.
        type(b, R.id.Editifsc, "HDFC000012");
        tap(b, R.id.bank_save_btn);
        assertEquals("IFSC code should be of 11 characters.", alert("Invalid IFSC"));
        assertEquals("[]", WebApiStub.read("kyc_requests.json").trim());
    }

    @Test
    public void failedUploadOffersRetryAndCancel() throws Exception {
        BankDetailActivity b = openBank();
        tap(b, R.id.bank_next_btn);
        pick(b, R.id.file_picker_chq1, null);
        b.findViewById(R.id.bank_save_btn).performClick();
        // The network goes away once the request is inserted, before the image is sent.
        for (long end = System.currentTimeMillis() + 10000; !WebApiStub.read("server.log").contains("InsertKYCRequest"); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        Thread.sleep(500);
        WebApiStub.stop();
        for (int attempt = 0; attempt < 2; attempt++) {
            Dialog before = ShadowDialog.getLatestDialog();
            AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Retry Cancel", retry.getButton(Dialog.BUTTON_POSITIVE).getText() + " " + retry.getButton(Dialog.BUTTON_NEGATIVE).getText());
            retry.getButton(attempt == 0 ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
        }
        AppTestSupport.idleFor(50);
        // Cancel finishes the form. The one kept request has no document part, so documents() is
        // empty.
        assertTrue(b.isFinishing());
        assertEquals("", documents());
    }

    @Test
    public void refusedRequestOrUploadIsNotSuccessAndReplacedChequeNotSent() throws Exception {
        BankDetailActivity b = openBank();
        tap(b, R.id.bank_next_btn);
        pick(b, R.id.file_picker_chq1, null);
        File cheque = image(80, 60, "jpg");
        pick(b, R.id.file_picker_chq1, cheque);
        refusedThenRetried(b, R.id.bank_save_btn, "Something wrong happened while sending the request.", () -> { });
        // Only the replacement is sent, its size equal to the picked file's, so the first camera
        // photo is dropped.
        assertEquals("CHQ " + cheque.length(), documents());
    }
}
