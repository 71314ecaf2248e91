// Billing stand-in for the maker's Alipay pay activity (the Alipay SDK is not served): it always answers unpaid.
package com.solrivex.sharepay.alipay;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started with the server-signed order string in the "data" extra; finishes with RESULT_CANCELED,
 * which the caller treats as not paid.
 */
public class AliPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set before finish, so the caller always gets RESULT_CANCELED, with or
        // without the data extra.
        setResult(RESULT_CANCELED);
        finish();
    }
}
