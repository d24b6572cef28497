/*
 * Okio timeout bound to one OkHttp call; expiry cancels that call.
 */
package app.http;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class CallTimeoutTask extends AsyncTimeout {
	public final Call call;

	public CallTimeoutTask(Call call) {
		this.call = call;
	}

	@Override
	public final void timedOut() {
		this.call.cancel();
	}
}
