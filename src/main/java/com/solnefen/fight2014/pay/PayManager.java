package com.solnefen.fight2014.pay;

import android.content.Context;

import com.payment.provider.PaymentProvider;

/**
 * Hands a recharge order to the payment provider; PayResultRunnable passes its answer to the
 * listener on the game thread.
 */
public final class PayManager {

	private static PayManager instance;
	private Context context;
	private PayCallback listener;

	public static synchronized PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	public void setListener(PayCallback listener) {
		this.listener = listener;
	}

	/** Orders the pack at this LevelConfig index. */
	public void pay(int index) {
		PaymentProvider.pay(context, index, new PayResultRunnable(listener, index));
	}
}
