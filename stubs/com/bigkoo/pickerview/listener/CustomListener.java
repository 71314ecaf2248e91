// Stand-in for the PickerView library (not served): lets the caller wire up the custom layout's views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
