/*
 * Declares one void callback with no arguments, onScrollLoadMore, which an implementer supplies to
 * react to scroll-driven requests for more items.
 */
package com.data.uber.goods.driver.app.util.onscroll;

public interface ListViewOnScrollLoadMoreListner {
    void onScrollLoadMore();
}
