/*
 * Fragment base that makes subclasses supply package-private start and stop hooks for an
 * animation.
 */
package com.elvavan.cnmeach.module.account;

import android.support.v4.app.Fragment;

public abstract class AccountAnimFragment extends Fragment {

    abstract void startAnim();

    abstract void stopAnim();
}
