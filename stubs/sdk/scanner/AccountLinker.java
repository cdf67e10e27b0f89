// Stand-in for the barcode scanner the app opens to read a smart card number (a camera device,
// not rebuilt here): it asks for a scan through the scanner app intent and reads the scanned text
// from the result.
package scanner;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class AccountLinker {
    public static final int REQUEST_CODE = 0x0000c0de;
    private static final String SCAN = "com.google.zxing.client.android.SCAN";
    private static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    /** When set, the result comes back to this fragment's onActivityResult. */
    public Fragment fragment;

    public AccountLinker(Activity activity) {
        this.activity = activity;
    }

    /** The scanned text; null when the scan was cancelled. */
    public static final class Result {
        public final String scannedValue;

        Result(String scannedValue) {
            this.scannedValue = scannedValue;
        }
    }

    public void start() {
        Intent intent = new Intent(SCAN);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /** The scan's result, or null when the request is not a scan. */
    public static Result parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        return new Result(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(SCAN_RESULT) : null);
    }
}
