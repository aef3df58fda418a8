/*
 * Posted by LoginManager2 to register the listener with the LoginManager singleton, using the
 * manager's stored context.
 */
package com.android.sdk.login;

final class LoginTask implements Runnable {
	private final LoginListener listener;
	private LoginManager2 manager;

	LoginTask(LoginManager2 manager, LoginListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void run() {
		LoginManager.getInstance(manager.context).setListener(listener);
	}
}
