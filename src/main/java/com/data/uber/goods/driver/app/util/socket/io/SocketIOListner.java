/*
 * Package-private callbacks that each receive a JSONObject payload, with ordinary messages kept
 * apart from image messages.
 */
package com.data.uber.goods.driver.app.util.socket.io;

import org.json.JSONObject;

interface SocketIOListner {

    void onMessageReceive(JSONObject data);
    void onImageMessageReceive(JSONObject data);
}
