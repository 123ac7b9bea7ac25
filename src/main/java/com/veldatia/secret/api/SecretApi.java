/*
 * Wraps each backend endpoint in one static method. The method picks a path constant, fills any id
 * into it with String.format, collects values in RequestParams, and hands path, params, handler
 * and context to the ApiClient returned by getInstance("one"). Every method returns void, so a
 * reply reaches the caller only through the JsonResponseHandler. The class keeps no mutable state,
 * and its calls need no set order. The only outside values it reads are two timestamps from
 * AppPrefs, used for the home tabs and notifications requests.
 */
package com.veldatia.secret.api;

import android.content.Context;
import android.text.TextUtils;

import com.veldatia.secret.model.Address;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.util.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecretApi {

    /**
     * Paths with %d or %1$d must be formatted with an int, while %1$s takes any value through its
     * string form; for example recommenderUnlikePath with 42 becomes
     * /secret/v1/recommender_pages/42/unlike.
     */
    public static final String recommenderUnlikePath =
            "/secret/v1/recommender_pages/%d/unlike";
    public static final String recommenderCountsPath =
            "/secret/v1/recommender_pages/%d/counts";
    public static final String recommenderCommentPath =
            "/secret/v1/recommender_pages/%d/comment";
    public static final String recommenderCommentListPath =
            "/secret/v1/recommender_pages/%d/comment_list";
    public static final String recommenderFavPath =
            "/secret/v1/recommender_pages/%d/fav";
    public static final String recommenderUnfavPath =
            "/secret/v1/recommender_pages/%d/unfav";
    /**
     * Fixed list path with no placeholder, sent with page and per by getRecommenderFavList.
     */
    public static final String recommenderFavListPath =
            "/secret/v1/recommender_pages/fav_list";

    public static final String homeFavPath       = "/secret/v1/homes/%d/fav";
    public static final String homeUnfavPath     = "/secret/v1/homes/%d/unfav";
    /**
     * Holds the same string as homesFavListPath, so getFavoriteHomes and getHomeFavList reach the
     * same endpoint.
     */
    public static final String homeFavListPath   = "/secret/v1/homes/fav_list";
    public static final String shipmentAddressesPath =
            "/api/v1/shipment_addresses.json";
    /**
     * %1$s takes the address id in whatever type it has, e.g. id 12 gives
     * /api/v1/shipment_addresses/12.json; used for both update and delete.
     */
    public static final String shipmentAddressPath   =
            "/api/v1/shipment_addresses/%1$s.json";
    public static final String regionsMorePath       = "/api/v1/regions/more.json";
    /**
     * Shared by getOrders as a GET and by createOrder as a POST.
     */
    public static final String ordersPath            = "/api/v1/orders.json";
    public static final String orderPath             = "/api/v1/orders/%1$d";
    public static final String orderCancelPath       =
            "/api/v1/orders/%1$d/cancel.json";
    public static final String orderPreviewPath      =
            "/api/v1/orders/preview";
    public static final String couponsPath           = "/secret/v1/coupons";
    public static final String changeProfilePath     = "/api/v1/users/change_profile";
    public static final String profilePath           = "/api/v1/users/profile";
    public static final String recommenderPagesPath  = "/secret/v1/recommender_pages";
    public static final String videoPath             = "/secret/v1/videos/%d";
    public static final String model25Path           = "/secret/v2/model25";
    /**
     * Formatted with an int product id through %1$s, so 5 yields /api/v1/carts/5.
     */
    public static final String cartItemPath          = "/api/v1/carts/%1$s";
    public static final String cartsPath             = "/api/v1/carts";
    public static final String cartsBatchDeletePath  = "/api/v1/carts/batch_delete";
    public static final String cartsClearPath        = "/api/v1/carts/clear";
    public static final String goodPath              = "/api/v1/goods/%1$d";

    public static final String homeTabsPath = "/secret/v1/homes/tabs";
    /**
     * Filled with a channel string by getHomes when the channel is not empty.
     */
    public static final String homeDetailPath   = "/secret/v1/homes/%1$s";
    public static final String homesPath        = "/secret/v1/homes";
    public static final String homesFavListPath = "/secret/v1/homes/fav_list";
    public static final String vipPath          = "/secret/v1/users/vip";
    public static final String homesKeepPath    = "/secret/v1/homes/keep";

    public static final  String notificationsPath   = "/secret/v1/notifications";
    public static final String homeLikePath        = "/secret/v1/homes/%d/like";
    public static final String homeUnlikePath      =
            "/secret/v1/homes/%d/unlike";
    public static final String homeCountsPath      =
            "/secret/v1/homes/%d/counts";
    public static final String homeCommentPath     =
            "/secret/v1/homes/%d/comment";
    public static final String homeCommentListPath =
            "/secret/v1/homes/%d/comment_list";
    public static final String commentLikePath     =
            "/secret/v1/comments/%d/like";
    public static final String commentUnlikePath   =
            "/secret/v1/comments/%d/unlike";
    public static final String recommenderLikePath =
            "/secret/v1/recommender_pages/%d/like";

    /**
     * Plain GET with no parameters; the list arrives in the handler.
     */
    public static void getShipmentAddresses(Context context,
                                            JsonResponseHandler handler) {
        ApiClient.getInstance("one")
                .get(shipmentAddressesPath, handler, context);
    }

    /**
     * Copies nine Address fields into params, with isDefault under the key default, then passes
     * them through wrap with the name shipment_address before the POST; updateShipmentAddress
     * sends the same field set, so a new field must be added in both.
     */
    public static void createShipmentAddress(Address address,
                                             Context context,
                                             JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("real_name", address.real_name);
        params.put("email", address.email);
        params.put("province", address.province);
        params.put("cellphone", address.cellphone);
        params.put("city", address.city);
        params.put("district", address.district);
        params.put("street", address.street);
        params.put("zipcode", address.zipcode);
        params.put("default", address.isDefault);
        ApiClient.getInstance("one")
                .post(shipmentAddressesPath, params.wrap("shipment_address"), handler, context);
    }

    /**
     * Differs from create only in the verb, PUT, and in using address.id to build the target path.
     */
    public static void updateShipmentAddress(Address address,
                                             Context context,
                                             JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("real_name", address.real_name);
        params.put("email", address.email);
        params.put("province", address.province);
        params.put("cellphone", address.cellphone);
        params.put("city", address.city);
        params.put("district", address.district);
        params.put("street", address.street);
        params.put("zipcode", address.zipcode);
        params.put("default", address.isDefault);
        ApiClient.getInstance("one")
                .put(String.format(shipmentAddressPath, address.id), params.wrap("shipment_address"), handler, context);
    }

    /**
     * DELETE with null params; the id travels only inside the path.
     */
    public static void deleteShipmentAddress(int addressId,
                                             Context context,
                                             JsonResponseHandler handler) {
        ApiClient.getInstance("one")
                .delete(String.format(shipmentAddressPath, addressId), null, handler, context);
    }

    /**
     * The caller's timestamp string goes out unchanged as the timestamp query value.
     */
    public static void getRegions(String ts,
                                  Context context,
                                  JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("timestamp", ts);
        ApiClient.getInstance("one")
                .get(regionsMorePath, params, handler, context);
    }

    /**
     * Pages are fixed at 20 items, and the constant type GoodsOrder is always sent alongside the
     * requested page.
     */
    public static void getOrders(int page,
                                 Context context,
                                 JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("type", "GoodsOrder");
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one")
                .get(ordersPath, params, handler, context);
    }

    /**
     * Unlike the other paged calls, only page is sent, with no per value.
     */
    public static void getCoupons(int page,
                                  Context context,
                                  JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        ApiClient.getInstance("one")
                .get(couponsPath, params, handler, context);
    }

    /**
     * orderPath has no .json suffix, unlike the cancel path; order 7 gives /api/v1/orders/7.
     */
    public static void getOrder(int orderId,
                                Context context,
                                JsonResponseHandler handler) {
        ApiClient.getInstance("one")
                .get(String.format(orderPath, orderId), handler, context);
    }

    /**
     * POST with null params to the order's cancel path, e.g. order 7 gives
     * /api/v1/orders/7/cancel.json.
     */
    public static void cancelOrder(int orderId,
                                   Context context,
                                   JsonResponseHandler handler) {
        ApiClient.getInstance("one")
                .post(String.format(orderCancelPath, orderId), null, handler, context);
    }

    /**
     * The caller builds the params; this posts them to the preview path, while createOrder posts
     * its params to ordersPath.
     */
    public static void previewOrder(RequestParams params,
                                    Context context,
                                    JsonResponseHandler handler) {
        ApiClient.getInstance("one")
                .post(orderPreviewPath, params, handler, context);
    }

    /**
     * POST to ordersPath with params built by the caller, the same path getOrders reads with GET.
     */
    public static void createOrder(RequestParams params,
                                   Context context,
                                   JsonResponseHandler handler) {
        ApiClient.getInstance("one")
                .post(ordersPath, params, handler, context);
    }

    /**
     * GET and POST share serviceChannelsPath, which is declared below; a static final String
     * constant may be used in a method body before its declaration.
     */
    public static void getServiceChannels(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(serviceChannelsPath, handler, context);
    }

    /**
     * Sends the chosen id as service_channel_id in a POST to the same path the list is read from.
     */
    public static void setServiceChannel(Context context, int channelId, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("service_channel_id", channelId);
        ApiClient.getInstance("one").post(serviceChannelsPath, params, handler, context);
    }

    public static final String serviceChannelsPath = "/secret/v1/service_channels";

    public static void getVip(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(vipPath, handler, context);
    }

    /**
     * Adds previous_request_at from AppPrefs.getPreviousRequestAt() as a query value; it is read
     * on every call, not cached here.
     */
    public static void getHomeTabs(Context context, JsonResponseHandler
            handler) {
        RequestParams params = new RequestParams();
        params.put("previous_request_at", AppPrefs.getPreviousRequestAt());
        ApiClient.getInstance("one").get(homeTabsPath, params, handler, context);
    }

    /**
     * An empty or null channel, as judged by TextUtils.isEmpty, selects the general homesPath;
     * otherwise the channel goes into homeDetailPath, so channel abc gives /secret/v1/homes/abc.
     * Both cases send page with a fixed per of 20.
     */
    public static void getHomes(Context context, String channel, int page, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(TextUtils.isEmpty(channel) ? homesPath : String.format(homeDetailPath, channel), params, handler, context);
    }

    /**
     * Uses homesFavListPath with page and per 20, the same request getFavoriteHomes builds from
     * homeFavListPath.
     */
    public static void getHomeFavList(Context context, int page, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(homesFavListPath, params, handler, context);
    }

    /**
     * Same paging as the other home lists, against homesKeepPath.
     */
    public static void getHomeKeep(Context context, int page, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(homesKeepPath, params, handler, context);
    }

    /**
     * Paged list of recommender pages, 20 per page.
     */
    public static void getRecommenderPages(Context context, int page, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(recommenderPagesPath, params, handler, context);
    }

    public static void getModel25(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(model25Path, handler, context);
    }

    /**
     * The caller names the field: key and value become the only parameter, so each call sends
     * exactly one profile field to changeProfilePath.
     */
    public static void updateProfile(Context context, String key, String value, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        ApiClient.getInstance("one").post(changeProfilePath, params, handler, context);
    }

    /**
     * Reads from profilePath, while updates go through changeProfilePath.
     */
    public static void getProfile(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(profilePath, handler, context);
    }

    /**
     * videoPath uses %d, so the id must be an int, which the signature guarantees.
     */
    public static void getVideo(Context context, int videoId, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(String.format(videoPath,
                videoId), handler, context);
    }

    /**
     * The argument order is quantity before productId; the id fills cartItemPath and quantity is
     * the only PUT parameter.
     */
    public static void updateCartItemQuantity(int quantity,
                                              int productId,
                                              Context context,
                                              JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("quantity", quantity);
        ApiClient.getInstance("one").put(String.format(cartItemPath, productId), params, handler, context);
    }

    /**
     * Same cartsPath as addToCart, read here with a GET and no params.
     */
    public static void getCarts(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(cartsPath, handler, context);
    }

    /**
     * The list is sent as one string from ArrayList.toString, so ids 3 and 7 go out as "[3, 7]"
     * under ids; an empty list sends "[]".
     */
    public static void batchDeleteCarts(ArrayList<String> ids, Context context, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("ids", ids.toString());
        ApiClient.getInstance("one").post(cartsBatchDeletePath, params, handler, context);
    }

    /**
     * POST with null params to the clear path.
     */
    public static void clearCart(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(cartsClearPath, null, handler, context);
    }

    /**
     * goodPath uses %1$d, so product 5 gives /api/v1/goods/5.
     */
    public static void getGoods(int productId, Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(String.format(goodPath, productId), handler, context);
    }

    /**
     * Builds a one-element JSON array holding an object with id as a string (5 becomes "5") and
     * quantity as a number, and sends it as cart_item.
     */
    public static void addToCart(int productId, int quantity, Context context, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        try {
            JSONArray array = new JSONArray();
            JSONObject o = new JSONObject();
            o.put("id", productId + "");
            o.put("quantity", quantity);
            array.put(o);
            params.put("cart_item", array);
        } catch (JSONException e) {
            // If building the JSON throws, the trace is printed and the POST below still runs,
            // with cart_item left unset.
            e.printStackTrace();
        }
        ApiClient.getInstance("one").post(cartsPath, params, handler, context);
    }

    /**
     * Same pattern as getHomeTabs, but the timestamp comes from a separate getter,
     * AppPrefs.getNotificationsAt().
     */
    public static void getNotifications(Context context,
                                        JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("previous_request_at", AppPrefs.getNotificationsAt());
        ApiClient.getInstance("one").get(notificationsPath,
                params, handler, context);
    }

    /**
     * Like is a POST and unlike a DELETE, each with an empty RequestParams and the home id in the
     * path; the comment and recommender pairs below follow the same pattern.
     */
    public static void likeHome(Context context,
                                int id,
                                JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(String.format(homeLikePath,
                id), new RequestParams(), handler, context);
    }

    public static void unlikeHome(Context context,
                                  int id,
                                  JsonResponseHandler handler) {
        ApiClient.getInstance("one").delete(String.format(homeUnlikePath,
                id), new RequestParams(), handler, context);
    }

    public static void likeComment(Context context,
                                   int id,
                                   JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(String.format(commentLikePath,
                id), new RequestParams(), handler, context);
    }

    public static void unlikeComment(Context context,
                                     int id,
                                     JsonResponseHandler handler) {
        ApiClient.getInstance("one").delete(String.format(commentUnlikePath,
                id), new RequestParams(), handler, context);
    }

    public static void likeRecommenderPage(Context context,
                                           int id,
                                           JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(String.format(recommenderLikePath,
                id), new RequestParams(), handler, context);
    }

    public static void unlikeRecommenderPage(Context context,
                                             int id,
                                             JsonResponseHandler handler) {
        ApiClient.getInstance("one").delete(String.format(recommenderUnlikePath,
                id), new RequestParams(), handler, context);
    }

    // type 1: home, type 2: recommender page
    public static void postComment(Context context,
                                   int id,
                                   int type,
                                   String body,
                                   JsonResponseHandler handler) {
        // The body is nested: a RequestParams holding body is stored under comment in the outer
        // params.
        RequestParams params = new RequestParams();
        RequestParams comment = new RequestParams();
        comment.put("body", body);
        params.put("comment", comment);
        // The path stays empty for any type other than 1 or 2; then no request is made and the
        // handler is never called, so the caller gets no reply at all.
        String path = "";
        if (type == 1) {
            path = homeCommentPath;
        } else if (type == 2) {
            path = recommenderCommentPath;
        }
        if (!TextUtils.isEmpty(path)) {
            ApiClient.getInstance("one").post(String.format(path,
                    id), params, handler, context);
        }
    }

    // type 1: home, type 2: recommender page
    public static void getComments(Context context,
                                   int id,
                                   int type,
                                   int page,
                                   JsonResponseHandler handler) {
        // Requests page with a fixed per of 20; as in postComment, an unknown type sends nothing
        // and leaves the handler uncalled.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        String path = "";
        if (type == 1) {
            path = homeCommentListPath;
        } else if (type == 2) {
            path = recommenderCommentListPath;
        }
        if (!TextUtils.isEmpty(path)) {
            ApiClient.getInstance("one").get(String.format(path,
                    id), params, handler, context);
        }
    }

    /**
     * GET with no params; the id fills the %d in homeCountsPath.
     */
    public static void getHomeCounts(Context context,
                                     int id,
                                     JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(String.format(homeCountsPath, id), handler,
                context);
    }

    /**
     * Same as getHomeCounts but on the recommender counts path.
     */
    public static void getRecommenderCounts(Context context,
                                            int id,
                                            JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(String.format(recommenderCountsPath, id),
                handler, context);
    }

    /**
     * Same POST/DELETE pairing as likeHome and unlikeHome, on the fav and unfav paths.
     */
    public static void favHome(Context context,
                               int id,
                               JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(String.format(homeFavPath,
                id), new RequestParams(), handler, context);
    }

    public static void unfavHome(Context context,
                                 int id,
                                 JsonResponseHandler handler) {
        ApiClient.getInstance("one").delete(String.format(homeUnfavPath,
                id), new RequestParams(), handler, context);
    }

    /**
     * Paged with a fixed per of 20 on homeFavListPath.
     */
    public static void getFavoriteHomes(Context context,
                                        int page,
                                        JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(homeFavListPath,
                params, handler, context);
    }

    /**
     * Fav as POST and unfav as DELETE with empty params, matching the home favourite pair.
     */
    public static void favRecommenderPage(Context context,
                                          int id,
                                          JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(String.format(recommenderFavPath,
                id), new RequestParams(), handler, context);
    }

    public static void unfavRecommenderPage(Context context,
                                            int id,
                                            JsonResponseHandler handler) {
        ApiClient.getInstance("one").delete(String.format(recommenderUnfavPath,
                id), new RequestParams(), handler, context);
    }

    /**
     * Pages through recommenderFavListPath, 20 items per page.
     */
    public static void getRecommenderFavList(Context context,
                                             int page,
                                             JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(recommenderFavListPath,
                params, handler, context);
    }
}
