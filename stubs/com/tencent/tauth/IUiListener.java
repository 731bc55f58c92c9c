// Stand-in for the QQ open SDK (sign-in service, not rebuilt): receives the answer of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
