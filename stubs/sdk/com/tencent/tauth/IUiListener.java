/* Stand-in for the Tencent QQ share SDK's listener (a sign-in/share service no registry serves). */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
