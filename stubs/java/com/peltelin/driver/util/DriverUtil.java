/* Stand-in for the customer-service IM host: opens the phone dialer instead. */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class DriverUtil {

    public static void openCustomerService(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
