package app.http;

import okio.AsyncTimeout;

public final class CallTimeoutTask extends AsyncTimeout {
	public final GpsTrackingRequest call;

	public CallTimeoutTask(GpsTrackingRequest call) {
		this.call = call;
	}

	@Override
	public final void timedOut() {
		// When the timeout fires, the whole call is cancelled.
		this.call.cancel();
	}
}
