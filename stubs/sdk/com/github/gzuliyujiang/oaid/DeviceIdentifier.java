// Stand-in for the OAID device-id SDK, which no registry serves: the id is a random UUID kept in
// the SharedPreferences file "oaid", so it stays the same for the install.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class DeviceIdentifier {
    public static void register(Application application) {}

    public static String getOAID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String id = prefs.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", id).apply();
        }
        return id;
    }
}
