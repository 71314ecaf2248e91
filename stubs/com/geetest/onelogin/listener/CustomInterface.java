// Stand-in for the one-click sign-in service (not served): click callback of a view added to its page.
package com.geetest.onelogin.listener;

import android.view.View;

public interface CustomInterface {

    void onClick(View view);
}
