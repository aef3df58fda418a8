/*
 * Checks two parts of the request layer under the host runner: which proxy the HTTP client built
 * by LoginRequest picks for a mobile access point, and which fields PingRequest and GuestAccount
 * write into their JSON bodies.
 */
package com.android.yxcz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.sdk.testhost.HostRunner;
import com.android.yxcz.model.GuestAccount;
import com.android.yxcz.net.message.PingRequest;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The platform requests' transport and bodies. */
@RunWith(HostRunner.class)
public class NetTest {

    /** The proxy a client gets on a mobile network through the given access point; none is sent. */
    private static Object proxyOn(String accessPoint) {
        // The shadow factory takes no type name or extra info, so both are set by reflection; the
        // access point name is carried in mExtraInfo.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(info, "mExtraInfo", accessPoint);
        Application app = RuntimeEnvironment.getApplication();
        // The info becomes the active network before the client is built, and the method returns
        // the client's default proxy parameter, which is null when no proxy is set.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        return LoginRequest.createHttpClient(app).getParams().getParameter(ConnRoutePNames.DEFAULT_PROXY);
    }

    @Test
    public void wapAccessPointsGoThroughTheirOperatorsProxy() {
        // Upper-case CMWAP and lower-case ctwap each get their own host on port 80, while cmnet
        // gets no proxy.
        assertEquals(new HttpHost("10.0.0.172", 80), proxyOn("CMWAP"));
        assertEquals(new HttpHost("10.0.0.200", 80), proxyOn("ctwap"));
        assertNull(proxyOn("cmnet"));
    }

    @Test
    public void pingAndGuestAccountBodiesCarryTheirFields() throws Exception {
        JSONObject ping = (JSONObject) new PingRequest().toJson();
        // A freshly constructed PingRequest writes 0 for both sdk_version and timestamp.
        assertEquals(0, ping.getInt("sdk_version"));
        assertEquals(0, ping.getInt("timestamp"));

        GuestAccount guest = new GuestAccount();
        // parseJson reads login_account and password from a response object, and toJson writes
        // them back under the same keys.
        guest.parseJson(new JSONObject("{\"result\":1,\"login_account\":\"guest1\",\"password\":\"pw\"}"));
        JSONObject body = (JSONObject) guest.toJson();
        assertEquals("guest1", body.getString("login_account"));
        assertEquals("pw", body.getString("password"));
    }
}
