/*
 * Starts an activity by class with a bare explicit intent, so no extras or flags are passed.
 */
package com.data.uber.goods.driver.app.util;

import android.content.Context;
import android.content.Intent;

public class AndroidIntent {
    public void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
