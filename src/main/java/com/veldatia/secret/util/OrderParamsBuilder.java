/*
 * Builds the request parameters for the two checkout calls from the delivery region and the cart.
 * Both share buildItems, which turns the cart into a JSON array of goods id and quantity pairs;
 * the order call adds the buyer, receiver, zipcode and note fields and returns the result of
 * wrap("order"), while the freight call returns its params as built.
 */
package com.veldatia.secret.util;

import com.veldatia.secret.model.CartGoods;
import com.veldatia.secret.network.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Request bodies of the checkout: the preview (freight and coupons for a region) and the order.
 */
public class OrderParamsBuilder {

    public static RequestParams buildFreightParams(String province, String city, String district,
                                                    List<CartGoods> goodsList) {
        RequestParams params = new RequestParams();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("order_items", buildItems(goodsList));
        return params;
    }

    public static RequestParams buildOrderParams(String buyerName, String phone, String province, String city,
                                                  String district, String street, String receiverName,
                                                  String receiverPhone, String type, String zipcode,
                                                  List<CartGoods> goodsList, String message, int couponId) {
        RequestParams params = new RequestParams();
        params.put("real_name", buyerName);
        params.put("cellphone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", street);
        params.put("receiver_name", receiverName);
        params.put("receiver_cellphone", receiverPhone);
        params.put("type", type);
        params.put("zipcode", zipcode);
        params.put("note", message);
        // -1 means no coupon, so coupon_id is left out of the request rather than sent.
        if (couponId != -1) {
            params.put("coupon_id", couponId);
        }
        params.put("order_items", buildItems(goodsList));
        return params.wrap("order");
    }

    private static JSONArray buildItems(List<CartGoods> goodsList) {
        JSONArray items = new JSONArray();
        try {
            // A cart holding goods 5 with quantity 2 gives [{"goods_id":5,"quantity":2}]; an empty
            // cart gives an empty array.
            for (CartGoods goods : goodsList) {
                JSONObject item = new JSONObject();
                item.put("goods_id", goods.goods_id);
                item.put("quantity", goods.quantity);
                items.put(item);
            }
        } catch (JSONException e) {
            // A JSON error stops the loop and returns the items built so far instead of throwing.
            e.printStackTrace();
        }
        return items;
    }
}
