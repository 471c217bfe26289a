/*
 * One-method callback with no arguments, which an implementer provides so it can react when a
 * fragment closes.
 */
package com.data.uber.goods.driver.app.view;

public interface CloseFragment {
    void onCloseFragment();
}
