package com.data.uber.goods.driver.app.model.authentication;

/**
 * Answer to a successful reset. The app reads nothing from it.
 */
public class ResetPasswordRespose {
}
