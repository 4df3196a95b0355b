package com.solnefen.fight2014.pay;

/**
 * The answer to PayManager.pay: the paid pack's index, or why it was not paid.
 */
public interface PayCallback {
	void onPaySuccess(int index);

	void onPayFail(String detail);
}
