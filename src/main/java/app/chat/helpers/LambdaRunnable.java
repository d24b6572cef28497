/*
 * Runs one of three background jobs on its own thread, chosen by type, with value cast to what the
 * job needs. Type 0 and any unknown type poll every 100 ms until interrupted, either asking a chat
 * fragment's view model to schedule a message fetch or telling a base fragment to update its
 * visibility. Type 1 sends one request to a fixed ping URL with query parameters from a map, and
 * logs failures instead of throwing. Polling stops through interrupt().
 */
package app.chat.helpers;

import android.net.Uri;
import android.util.Log;

import app.chat.ChatViewModel;

import com.garnoro.close.ui.chat.ChatFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;


import ui.fragment.CloseBaseFragment;

public final class LambdaRunnable extends Thread {
    public final int type;
    public final Object value;

    public LambdaRunnable(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                try {
                    // An interrupt between checks ends the loop at the next test; one during sleep
                    // throws InterruptedException, which is caught to end the thread quietly.
                    while (!isInterrupted()) {
                        ChatViewModel viewModel = ((ChatFragment) this.value).getViewModel();
                        // A null view model skips only this tick; polling continues.
                        if (viewModel != null) {
                            viewModel.scheduleChatMessagesFetch();
                        }
                        Thread.sleep(100);
                    }
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 1:
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                HashMap params = (HashMap) this.value;
                // Keys and values must be Strings, or the casts throw before any connection is
                // made; parameters are appended in the map's iteration order.
                for (String str : (Set<String>) params.keySet()) {
                    buildUpon.appendQueryParameter(str, (String) params.get(str));
                }
                String builder = buildUpon.build().toString();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(builder).openConnection();
                    try {
                        // Reading the response code sends the request; e.g. 204 passes silently,
                        // while 404 or 500 is only logged.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            String str2 = "HttpUrlPinger";
                            StringBuilder stringBuilder = new StringBuilder(65 + String.valueOf(builder).length());
                            stringBuilder.append("Received non-success response code ");
                            stringBuilder.append(responseCode);
                            stringBuilder.append(" from pinging URL: ");
                            stringBuilder.append(builder);
                            Log.w(str2, stringBuilder.toString());
                        }
                    } finally {
                        // Disconnecting in finally releases the connection even when
                        // getResponseCode throws.
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    // This catch must precede the RuntimeException one because
                    // IndexOutOfBoundsException is its subclass.
                    String message = e.getMessage();
                    // String.valueOf turns a null message into "null", so the capacity estimate
                    // cannot throw.
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(message).length() + 32 + String.valueOf(builder).length());
                    stringBuilder.append("Error while parsing ping URL: ");
                    stringBuilder.append(builder);
                    stringBuilder.append(". ");
                    stringBuilder.append(message);
                    Log.w("HttpUrlPinger", stringBuilder.toString(), e);
                } catch (IOException | RuntimeException e) {
                    String message = e.getMessage();
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(message).length() + 27 + String.valueOf(builder).length());
                    stringBuilder.append("Error while pinging URL: ");
                    stringBuilder.append(builder);
                    stringBuilder.append(". ");
                    stringBuilder.append(message);
                    Log.w("HttpUrlPinger", stringBuilder.toString(), e);
                }
                return;
            default:
                try {
                    while (!isInterrupted()) {
                        ((CloseBaseFragment) this.value).updateFragmentVisibility();
                        Thread.sleep(100);
                    }
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
        }
    }
}
