package app.home;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.util.text.StringDecoder;

import com.nornezo.lorvetix.activity.WifiTransferActivity;

// The GMS measurement face (w_2 over zzfy/zzaic) dropped: w_2 is not in the tree and the others aren't public.
public final class WifiConnectionChecker {
    public static final WifiConnectionChecker INSTANCE = new WifiConnectionChecker();

    // True when the active network uses Wi-Fi and not cellular transport
    public static boolean isWifiConnected(WifiTransferActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return networkCapabilities != null && !networkCapabilities.hasTransport(0) && networkCapabilities.hasTransport(1);
    }

    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 255) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ((ipAddress >> 8) & 255) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ((ipAddress >> 16) & 255) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ((ipAddress >> 24) & 255);
    }
}
