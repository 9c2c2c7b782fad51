package com.fenlerix.reverse.reverseinvoice.App_Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fenlerix.reverse.reverseinvoice.Model.CustomerModel;
import com.fenlerix.reverse.reverseinvoice.Model.model_Store;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;
import com.fenlerix.reverse.reverseinvoice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state (stores, customers and outlet details of the current login) and small helpers
 * shared by the screens.
 */
public class appUtils {

    // Filled by GlobalFunctionsController; screens call isEmpty() on them, so they start empty.
    public static List<model_Store> mStoreList = new ArrayList<>();
    public static List<CustomerModel> mCustomerList = new ArrayList<>();
    // Outlet details of the selected store, set by LandingActivity.getOutletDetails.
    public static model_outletDetails gModel_outletDetails;

    // Account types of the bank form: banklist for the spinner (position 0 is the prompt),
    // banklist_raw the same entries upper-cased without spaces, to look a stored type up.
    public static String[] banklist;
    public static ArrayList<String> banklist_raw;

    private static final String IFSC_PATTERN = "^[A-Z]{4}[0][A-Z0-9]{6}$";

    public interface AlertDialogCallback<T> {
        void alertDialogCallback(T callback);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isValidEmailAddress(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A one-button dialog: the title in the given colour, the icon beside it. The button closes it
     * and calls the callback with the button text.
     */
    public static void alert_Box1(Context context, String title, String message, final String buttonText, int color, int icon, final AlertDialogCallback<String> callback) {
        SpannableString coloredTitle = new SpannableString(title);
        coloredTitle.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(coloredTitle);
        builder.setIcon(icon);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.alertDialogCallback(buttonText);
            }
        });
        builder.create().show();
    }

    /**
     * A Snackbar on view; kind "error" makes it red, "info" the app colour, anything else keeps
     * the default. duration is a Snackbar duration, except Toast.LENGTH_LONG (1), which callers pass
     * for a long one (as a Snackbar duration it would be 1 ms).
     */
    public static void showSnack(View view, String message, int duration, Context context, String kind) {
        Snackbar snackbar = Snackbar.make(view, message, duration == Toast.LENGTH_LONG ? Snackbar.LENGTH_LONG : duration);
        if ("error".equalsIgnoreCase(kind)) {
            snackbar.getView().setBackgroundColor(Color.rgb(211, 47, 47));
        } else if ("info".equalsIgnoreCase(kind)) {
            snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        snackbar.show();
    }

    /**
     * An id of this device. ANDROID_ID needs no telephony permission.
     */
    public static String getImei_number(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Token endpoint's error body made readable for Gson: a body sent as a JSON-encoded string
     * ("{\"error\":...}") is unwrapped; a plain JSON object is returned as it is.
     */
    public static String convertToJSON(String body) {
        if (body != null && body.length() >= 2 && body.startsWith("\"") && body.endsWith("\"")) {
            return new Gson().fromJson(body, String.class);
        }
        return body;
    }

    /**
     * Element 0 is "true" when the value is present and of the right length for its type,
     * otherwise "false" followed by the message to show.
     */
    public static List<String> check_len_empty(String value, String type) {
        List<String> result = new ArrayList<>();
        if (isNullOrEmpty(value)) {
            result.add("false");
            result.add("Please enter " + type + " code.");
        } else if (type.equals("IFSC") && value.trim().length() != 11) {
            result.add("false");
            result.add("IFSC code should be of 11 characters.");
        } else {
            result.add("true");
        }
        return result;
    }

    public static boolean check_pattern(String value, String type) {
        switch (type) {
            case "IFSC":
                return value.matches(IFSC_PATTERN);
            default:
                return false;
        }
    }

    /**
     * Puts an image slot's file into the list of its type, in place of the file picked earlier for
     * that slot (kept as the slot's tag), so a second pick replaces the first.
     */
    public static void replaceSlotFile(List<File> files, View slot, File file) {
        files.remove(slot.getTag());
        slot.setTag(file);
        files.add(file);
    }

    public static void change_statusBar_color(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void bankData() {
        banklist = new String[]{"Select Account Type", "Saving Account", "Current Account"};
        banklist_raw = new ArrayList<>();
        for (String type : banklist) {
            banklist_raw.add(type.toUpperCase().replaceAll("\\s+", ""));
        }
    }
}
