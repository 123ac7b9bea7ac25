/*
 * Shows a list of coupons in a RecyclerView, one inflated item_coupon row per coupon.
 * onCreateItemViewHolder builds a MyOwnHolder, whose views ButterKnife binds once.
 * onBindItemViewHolder then fills that holder from the coupon at the same position in the list
 * given to the constructor. It picks the background image and the text colors from the coupon's
 * state.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.model.Coupon;
import com.veldatia.secret.util.ImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import me.loody.multirecyclerview.BaseRecyclerAdapter;

public class CouponListAdapterImpl extends BaseRecyclerAdapter<Coupon> {
    private RecyclerView recyclerView;
    private Activity activity;
    /**
     * Same list as the one handed to the base adapter; positions passed to onBindItemViewHolder
     * index straight into it.
     */
    private List<Coupon> coupons;

    public CouponListAdapterImpl(Activity activity, RecyclerView recyclerView, List<Coupon>
            coupons) {
        super(recyclerView, coupons);
        this.recyclerView = recyclerView;
        this.coupons = coupons;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_coupon, parent, false);
        return new MyOwnHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyOwnHolder myHolder = (MyOwnHolder) holder;
        Coupon coupon = coupons.get(position);

        // The int cast drops any fraction, and concatenating with a string turns the number into
        // text, so 12.9 becomes "12". Passing the bare int to setText would be read as a resource
        // id.
        myHolder.mTvAmount.setText((int) coupon.cut_off_weight+"");

        myHolder.mTvDate.setText(String.format("使用期限:%1$s~%2$s",coupon.validate_period_start_on,coupon.validate_period_end_on));
        // The state string is compared with the enum constant names. A coupon in any other state
        // gets neither a new image nor new text colors.
        if(TextUtils.equals(Coupon.COUPON_STATE.initial.name(),coupon.state)){
            // The drawable is cached on disk with DiskCacheStrategy.ALL, center-cropped, and
            // handed to a CouponInitialImageTarget built from this adapter and the holder.
            ImageLoader.getRequestManager().load(R.drawable.img_discount_default).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().into(new
                            CouponInitialImageTarget(this,myHolder));
            myHolder.mTvAmount.setTextColor(this.activity.getResources().getColor(R.color.colorAccent));
            myHolder.mTvUnit.setTextColor(this.activity.getResources().getColor(R.color.colorAccent));
            myHolder.mTvDate.setTextColor(this.activity.getResources().getColor(R.color.coupon_initial_deadline));
        }else if(TextUtils.equals(Coupon.COUPON_STATE.expired.name(),coupon.state)){
            ImageLoader.getRequestManager().load(R.drawable.img_discount_disable).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().into(new
                            CouponExpiredImageTarget(this,myHolder));
            myHolder.mTvAmount.setTextColor(this.activity.getResources().getColor(R.color.coupon_expired_deadline));
            myHolder.mTvDate.setTextColor(this.activity.getResources().getColor(R.color.coupon_expired_deadline));
            myHolder.mTvUnit.setTextColor(this.activity.getResources().getColor(R.color.coupon_expired_deadline));
        }

    }

    /**
     * Holds the four row views; ButterKnife.bind in the constructor fills the annotated fields
     * from the inflated item view.
     */
    public static class MyOwnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_coupon)
        ImageView iv_coupon;
        @Bind(R.id.tv_amount)
        TextView mTvAmount;
        @Bind(R.id.tv_unit)
        TextView mTvUnit;
        @Bind(R.id.tv_date)
        TextView mTvDate;


        public MyOwnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
