package com.payment.provider;

import android.content.Context;

/**
 * Stand-in for the payment provider's SDK that pay.PayManager hands an order to. No payment is
 * made: every order is answered unpaid, unless a test has called setPaying(true) itself. Nothing
 * in the game or its start program calls setPaying.
 */
public final class PaymentProvider {

	/** The provider's answer to one order. */
	public interface Listener {
		void onResult(boolean paid, String detail);
	}

	private static boolean paying = false;

	/** For tests only: true answers every later order paid. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static void pay(Context context, int index, Listener listener) {
		if (paying) {
			listener.onResult(true, "order " + index + " paid");
		} else {
			listener.onResult(false, "order " + index + " not paid: no payment provider");
		}
	}
}
