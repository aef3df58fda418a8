/*
 * Request payload carrying device and game identity. The Context constructor fills the ids from
 * UserInfoStore and stamps the current time in seconds. Callers set the public role fields, and
 * toJson writes everything into one JSONObject. parseJson does nothing and getPath returns null.
 * Static helpers read the external storage directory, the app label, the first line of
 * /proc/cpuinfo and the platform SDK level.
 */
package com.android.yxcz.net.message;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.android.yxcz.payload.JsonPayload;
import com.android.utils.UserInfoStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParameter implements JsonPayload {

    private int sdkVersion;

    public String extendParams;

    private String deviceId;

    private int sessionId;

    private int time;

    private int packageId;

    private int channelId;

    private int gameId;

    public String mcode;

    public String gcid;

    public String gname;

    public int glv;

    public String grid;

    public BaseParameter() {

    }

    public BaseParameter(Context context) {

        // The sent sdk_version is the constant 2, not the device API level.
        this.sdkVersion = 2;
        this.packageId = UserInfoStore.getPackageId(context);
        this.gameId = UserInfoStore.getGameId(context);
        this.channelId = UserInfoStore.getChannelId(context);
        this.time = getCurrentTimeSeconds();
        this.deviceId = UserInfoStore.getDeviceId(context);
        this.sessionId = UserInfoStore.getSessionId(context);
    }

    /**
     * Builds the path external storage root + separator + obbPath and creates any missing
     * directories. Returns null when no storage directory is returned.
     */
    private static File getOrCreateDir(String obbPath) {

        File appObbdir = null;
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null) {
            // For example, a root of /storage/x with an obbPath of "a/b" gives "/storage/x/a/b".
            appObbdir = new File(String.format("%s%s%s", dir.getAbsolutePath(), File.separator, obbPath));
            if (!appObbdir.exists()) {
                appObbdir.mkdirs();
            }
        }

        return appObbdir;
    }

    /**
     * Returns the label from the package's ApplicationInfo. It returns null when the
     * PackageManager or package name is missing, or when the package is not found.
     */
    private static String getAppName(Context context) {

        String applicationName = null;
        try {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            if (pm != null && pkgName != null) {
                PackageInfo pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
                applicationName = pm.getApplicationLabel(pkgInfo.applicationInfo).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return applicationName;

    }

    private static int getCurrentTimeSeconds() {

        // The division happens on the long before the cast, so the result is whole seconds since
        // the epoch as an int.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Reads hardware information from /proc/cpuinfo */
    private static String readCpuInfo() {

        String cpuInfo = null;

        try {

            FileReader fstream = new FileReader("/proc/cpuinfo");
            try {
                BufferedReader in = new BufferedReader(fstream, 1024);
                // Only the first line of the file is read, through a 1 KB buffer.
                cpuInfo = in.readLine();
                in.close();
                fstream.close();
            } catch (IOException e) {
                Log.e("Could not read from file /proc/cpuinfo", e.toString());
            }

        } catch (FileNotFoundException e) {
            Log.e("BaseParameter-" + "Could not open file /proc/cpuinfo", e.toString());
        }

        if (cpuInfo != null) {
            // Keeps the text after the first colon, trimmed; for example, "Processor\t: ARMv7"
            // gives "ARMv7". With no colon, indexOf is -1, so substring(0) keeps the whole trimmed
            // line.
            int start = cpuInfo.indexOf(':');
            cpuInfo = cpuInfo.substring(start + 1).trim();
        }

        // A file that is missing, unreadable or empty yields an empty string rather than null.
        return (cpuInfo != null ? cpuInfo : "");
    }

    private static int readSdkVersion() {

        // first try with Build.VERSION.SDK_INT
        int sdkVersion = 2;
        try {
            // Reads SDK_INT by reflection so the lookup still runs where that field is absent.
            Field sdkIntField = Build.VERSION.class.getField("SDK_INT");
            sdkVersion = sdkIntField.getInt(null);
        } catch (Exception e) {

            // SDK_INT not found try with Build.VERSION.SDK
            Field sdkField;
            try {
                // Falls back to parsing the older string field SDK; if both lookups fail, the
                // default of 2 is returned.
                sdkField = Build.VERSION.class.getField("SDK");
                String sdk = (String) sdkField.get(null);
                sdkVersion = Integer.parseInt(sdk);

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return sdkVersion;
    }

    @Override
    public final Object toJson() {

        // JSONObject.put with a null value removes the key, so unset String fields such as mcode
        // or gcid are left out of the output. Unset int fields are still written, as 0.
        JSONObject json = new JSONObject();
        try {

            json.put("sdk_version", this.sdkVersion);
            json.put("device_id", this.deviceId);
            json.put("time", this.time);
            json.put("packageId", this.packageId);
            json.put("gameId", this.gameId);
            json.put("channelId", this.channelId);
            json.put("mcode", this.mcode);
            json.put("gcid", this.gcid);
            json.put("gname", this.gname);
            json.put("glv", this.glv);
            json.put("grid", this.grid);
            json.put("sessionId", this.sessionId);
            json.put("extend_params", this.extendParams);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public final void parseJson(JSONObject json) {

    }

    @Override
    public final String getPath() {

        return null;
    }

}
