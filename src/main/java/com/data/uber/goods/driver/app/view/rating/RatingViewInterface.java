/*
 * Empty interface for the rating view that declares no methods.
 */
package com.data.uber.goods.driver.app.view.rating;

public interface RatingViewInterface {
}
