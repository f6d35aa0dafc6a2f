package ads.nativeformat;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

	/**
	 * The variant argument is accepted but ignored; every constructor only binds the handler to
	 * the given looper.
	 */
	public LooperHandler(Looper l, int variant) {
		super(l);
		// The main looper is looked up but its value is not used.
		Looper.getMainLooper();
	}

	public LooperHandler(Looper l) {
		super(l);
	}

	public LooperHandler(Looper l, Callback callback) {
		super(l, callback);
	}
}
