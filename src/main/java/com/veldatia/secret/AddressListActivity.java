package com.veldatia.secret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldatia.secret.adapter.AddressListAdapter;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Address;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shipment addresses: a tap picks one for the checkout (returned as "extra_address"); add and
 * edit open AddressEditActivity, whose result is the new list.
 */
public class AddressListActivity extends ToolbarActivity implements AddressListAdapter.OnAddressSelectListener {
    /**
     * This extra holds the id to preselect. When it is absent, -1 is used, and no address is
     * checked unless one has id -1.
     */
    public static final String EXTRA_ADDRESS_ID = "extra_address_id";
    /**
     * The adapter gets this same list instance, so it is refilled in place and never replaced.
     */
    private final List<Address> addresses = new ArrayList<>();
    private AddressListAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_address_list));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(this, addresses);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id of the currently checked address is passed on, or -1 when none is
                // checked.
                AddressEditActivity.startAdd(activity, getCheckedId());
            }
        });
        loadAddresses();
    }

    private void loadAddresses() {
        showProgress();
        SecretApi.getShipmentAddresses(this, new JsonResponseHandler(this) {
            @Override
            public void onJsonObject(JSONObject json) {
                super.onJsonObject(json);
                List<Address> list = JsonUtils.fromJsonArrayField(json, "addresses", Address.class);
                int checkId = getIntent().getIntExtra(EXTRA_ADDRESS_ID, -1);
                if (list != null) {
                    for (Address address : list) {
                        // Every address is either set or cleared, so at most the address with the
                        // matching id stays checked.
                        address.isChecked = address.id == checkId;
                    }
                }
                showAddresses(list);
            }

            @Override
            public void dispatchResult() {
                super.dispatchResult();
                hideLoading();
            }
        });
    }

    /**
     * A null list clears the screen and shows the empty view.
     */
    final void showAddresses(List<Address> list) {
        addresses.clear();
        if (list != null) {
            addresses.addAll(list);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the first checked address, or -1 when none is checked.
     */
    private int getCheckedId() {
        for (Address address : addresses) {
            if (address.isChecked) {
                return address.id;
            }
        }
        return -1;
    }

    @Override
    public void onAddressSelected(Address address) {
        Intent data = new Intent();
        data.putExtra("extra_address", address);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 100 replaces the list. A cancelled edit keeps the list
        // as it was.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<Address> list = data.getParcelableArrayListExtra(AddressEditActivity.EXTRA_ADDRESS_LIST);
            showAddresses(list);
        }
    }
}
