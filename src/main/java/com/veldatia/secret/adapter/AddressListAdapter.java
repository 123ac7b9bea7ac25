/*
 * Shows a list of Address entries in a RecyclerView, one row each with name, phone, the joined
 * address and a read-only check toggle. Binding attaches two listeners to each row. Tapping the
 * content area runs the check handler, which sets isChecked across the shared list and calls
 * OnAddressSelectListener. Tapping the edit text opens the editor. While binding, the adapter
 * records the id of a checked address in selectedId, and the edit handler passes that id on.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatia.secret.R;
import com.veldatia.secret.model.Address;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Holds the id of the checked address bound most recently. It stays 0 until a checked row is
     * bound, and binding an unchecked row never clears it.
     */
    int selectedId;
    List<Address> addresses;
    /**
     * Public because the check handler reads it directly; it may be null, and the handler allows
     * for that.
     */
    public OnAddressSelectListener listener;

    public void setListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateAddressViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindAddressViewHolder((AddressViewHolder) holder, position);
    }

    public AddressListAdapter(Activity activity, List<Address> addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public AddressViewHolder onCreateAddressViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent,
                false);
        return new AddressViewHolder(view);
    }

    public void onBindAddressViewHolder(AddressViewHolder holder, final int position) {
        Address address = addresses.get(position);
        holder.nameText.setText(address.real_name);
        holder.phoneText.setText(address.cellphone);
        // The four parts are joined with no separator. The default marker below is appended after
        // this setText, so it has to come after this line.
        holder.addressText.setText(address.province + address.city + address.district + address.street);
        holder.defaultToggle.setChecked(address.isChecked);
        holder.contentLayout.setOnClickListener(new AddressCheckClickListener(this, address, position));
        if (address.isDefault) {
            // The marker is a coloured span over its whole text. Because setText above replaces
            // the text on every bind, a reused row does not pile up repeated markers.
            SpannableString ss = new SpannableString(" [默认]");
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_progress)), 0,
                    ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.addressText.append(ss);
        }
        holder.editText.setOnClickListener(new AddressEditClickListener(this, address));
        if (address.isChecked) {
            selectedId = address.id;
        }
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public TextView addressText;
        public TextView editText;
        public ToggleButton defaultToggle;
        public LinearLayout contentLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txt_real_name);
            phoneText = (TextView) itemView.findViewById(R.id.txt_cellphone);
            addressText = (TextView) itemView.findViewById(R.id.txt_address);
            editText = (TextView) itemView.findViewById(R.id.txt_edit);
            defaultToggle = (ToggleButton) itemView.findViewById(R.id.toggle_address);
            // The toggle is made unclickable so it only reflects isChecked; the selection changes
            // through the content layout's click handler instead.
            defaultToggle.setClickable(false);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }

    public interface OnAddressSelectListener {
        public void onAddressSelected(Address address);
    }
}
