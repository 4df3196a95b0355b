package com.solnefen.fight2014.pay;

import com.badlogic.gdx.Gdx;
import com.payment.provider.PaymentProvider;

/**
 * The provider's answer to one order, passed on to the listener on the game thread, where the
 * listener may touch the stage.
 */
final class PayResultRunnable implements Runnable, PaymentProvider.Listener {
	final PayCallback listener;
	final int index;
	boolean paid;
	String detail;

	PayResultRunnable(PayCallback listener, int index) {
		this.listener = listener;
		this.index = index;
	}

	@Override
	public final void onResult(boolean paid, String detail) {
		this.paid = paid;
		this.detail = detail;
		Gdx.app.postRunnable(this);
	}

	@Override
	public final void run() {
		if (paid) {
			listener.onPaySuccess(index);
		} else {
			listener.onPayFail(detail);
		}
	}
}
