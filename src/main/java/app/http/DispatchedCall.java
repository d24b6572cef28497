/*
 * Runs one queued request on a worker thread. It renames the thread after the redacted URL, enters
 * the request's timeout, fetches the response and hands it to the callback, then tells the
 * client's dispatcher it is finished and restores the thread name. An IOException before a
 * response goes to onFailure, while one thrown by the callback afterwards is only logged.
 */
package app.http;

import app.race.ui.RaceListViewModel;
import app.util.Throwables;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchedCall implements Runnable {
	public volatile AtomicInteger callsPerHost;

	public final Callback callback;

	public final GpsTrackingRequest call;

	public DispatchedCall(GpsTrackingRequest call, Callback callback) {
		this.call = call;
		this.callback = callback;
		this.callsPerHost = new AtomicInteger(0);
	}

	@Override
	public final void run() {
		String string = "OkHttp ".concat(((HttpUrl) this.call.request.url).redact());
		GpsTrackingRequest call = this.call;
		Thread currentThread = Thread.currentThread();
		String name = currentThread.getName();
		currentThread.setName(string);
		try {
			call.timeout.enter();
			boolean responded = false;
			try {
				Response response = call.getResponse();
				responded = true;
				this.callback.onResponse(call, response);
			}
			catch (IOException ioe) {
				// Once the callback has run, a failure inside it is only logged.
				if (responded) {
					RaceListViewModel.log("Callback failure for " + GpsTrackingRequest.toLoggableString(call), 4, ioe);
				}
				else {
					this.callback.onFailure(call, ioe);
				}
			}
			catch (Throwable t) {
				// Any other throwable cancels the request, reports a wrapping IOException only if
				// no response had reached the callback, and is then rethrown.
				call.cancel();
				if (!responded) {
					IOException canceled = new IOException("canceled due to " + t);
					Throwables.addSuppressed(canceled, t);
					this.callback.onFailure(call, canceled);
				}
				throw t;
			}
			finally {
				// This runs on success, on failure and when a throwable is rethrown, so the
				// dispatcher always learns this call ended once the timeout was entered.
				call.client.dispatcher.finished(this);
			}
		}
		finally {
			currentThread.setName(name);
		}
	}
}
