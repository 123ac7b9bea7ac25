/*
 * Shows the total item count of the cart as a badge on the activity's fl_cart view. The response's
 * 'item' array is parsed into Goods and their quantity fields are summed. The badge is built on
 * the first answer and kept in TM25Fragment's cartBadge. It then shows the sum, or is hidden when
 * the sum is not positive.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.model.Goods;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.widget.NewBadgeView;

import java.util.List;

import org.json.JSONObject;

class TM25CartBadgeHttpCallback extends JsonResponseHandler {
    final TM25Fragment fragment;

    TM25CartBadgeHttpCallback(TM25Fragment tM25Fragment, Context context) {
        super(context);
        this.fragment = tM25Fragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // The screen was left before the answer came: its views are gone.
        if (this.fragment.getView() == null) {
            return;
        }
        // If parsing gives null or an empty list, count stays 0 and the badge is hidden.
        List<Goods> cartGoods = JsonUtils.fromJsonArrayString(jSONObject.optString("item"), Goods.class);
        int count = 0;
        if (cartGoods != null && cartGoods.size() > 0) {
            for (Goods goods : cartGoods) {
                // Quantities are summed, not entries: two goods with quantities 2 and 3 give a
                // badge of 5.
                count += goods.quantity;
            }
        }
        // The badge is created once and reused.
        if (this.fragment.cartBadge == null) {
            this.fragment.cartBadge = new NewBadgeView(this.fragment.getActivity());
            // The target is looked up in the activity's views, not the fragment's.
            this.fragment.cartBadge.setTargetView(this.fragment.getActivity().findViewById(R.id.fl_cart));
            this.fragment.cartBadge.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            this.fragment.cartBadge.setBadgeMargin(0, 5, 5, 0);
            this.fragment.cartBadge.setTextColor(this.fragment.getResources().getColor(R.color.color_white));
            this.fragment.cartBadge.setBackground(9, this.fragment.getResources().getColor(R.color.color_buy));
        }
        // A total of 0 or less hides the badge and leaves its old text in place.
        if (count > 0) {
            this.fragment.cartBadge.setText(count + "");
            this.fragment.cartBadge.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.cartBadge.setVisibility(View.GONE);
    }
}
