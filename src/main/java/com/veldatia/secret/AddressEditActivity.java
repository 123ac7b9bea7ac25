/*
 * Form screen for adding or editing a shipping address. startAdd and startEdit launch it for a
 * result with the mode, an optional address and a check id. onCreate reads these and sets up the
 * views for the mode. A single menu item, labelled add or update, runs save(). save() copies the
 * inputs into the address, validates them and calls the create or update API. The region comes
 * from RegionPicker through a listener, and deletion goes through a confirmation dialog. The two
 * check helpers mark one address in a list as checked for callers.
 */
package com.veldatia.secret;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Address;
import com.veldatia.secret.util.KeyboardUtils;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;
import com.veldatia.secret.widget.RegionPicker;

import java.util.List;

public class AddressEditActivity extends ToolbarActivity {

    @Bind(R.id.real_name)
    EditText mRealName;
    @Bind(R.id.phone_num_value)
    EditText mPhoneNumValue;
    @Bind(R.id.post_code_value)
    EditText mPostCodeValue;
    @Bind(R.id.tv_address_regions)
    TextView tv_address_regions;
    @Bind(R.id.address_details_value)
    EditText mAddressDetailsValue;
    @Bind(R.id.toggle_default)
    ToggleButton mToggleDefault;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.ll_delete)
    LinearLayout ll_delete;

    /**
     * Taken from EXTRA_ADDRESS. It stays null in add mode until collectInput creates it. The
     * default row that toggles it is hidden in add mode.
     */
    Address address;

    static final String TAG = AddressEditActivity.class.getName();
    public static final String EXTRA_ADDRESS_LIST = "extra_address_list";
    public static final String EXTRA_ADDRESS = "extra_address";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_CHECK_ID = "extra_check_id";
    /**
     * Any other value, including the missing-extra default of -1, leaves the menu without a save
     * item.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_EDIT = 2;
    private int type = -1;
    /**
     * The caller's currently checked address id, matched against Address.id in checkSelectedById.
     * It is -1 when not passed.
     */
    private int checkId = -1;

    @OnClick({R.id.ll_default, R.id.ll_delete, R.id.ll_address_regions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_default:
                // Flips the model's flag right away; it reaches the server only with the next
                // save.
                this.address.isDefault = !this.address.isDefault;
                mToggleDefault.setChecked(address.isDefault);
                break;
            case R.id.ll_delete:
                // The dialog is not cancelable; each button gets its own listener holding this
                // activity.
                new AlertDialog.Builder(activity)
                        .setMessage("确定要删除这个收货地址吗？")
                        .setCancelable(false)
                        .setPositiveButton("删除", new AddressEditDeleteConfirmListener(this))
                        .setNegativeButton("取消", new AddressEditCancelListener(this)).show();
                break;
            case R.id.ll_address_regions:
                KeyboardUtils.hideSoftInput(activity);
                RegionPicker regionPicker = RegionPicker.getInstance();
                regionPicker.setOnRegionSelectedListener(new AddressRegionPickListener(this));
                // The picker is seeded with the current region fields, which are null in add mode
                // until a region is picked.
                regionPicker.show(activity, province, city, district);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    public static void startAdd(Activity activity, int checkId) {
        Intent i = new Intent(activity, AddressEditActivity.class);
        i.putExtra(EXTRA_TYPE, MODE_ADD);
        i.putExtra(EXTRA_CHECK_ID, checkId);
        // Both start methods use request code 100, so the caller cannot tell add from edit by
        // request code.
        activity.startActivityForResult(i, 100);
    }

    public static void startEdit(Activity activity, Address address, int checkId) {
        Intent i = new Intent(activity, AddressEditActivity.class);
        i.putExtra(EXTRA_TYPE, MODE_EDIT);
        i.putExtra(EXTRA_ADDRESS, address);
        i.putExtra(EXTRA_CHECK_ID, checkId);
        activity.startActivityForResult(i, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_address_edit));
        ButterKnife.bind(this);
        readIntent();
        initViews();
    }

    private void readIntent() {
        address = getIntent().getParcelableExtra(EXTRA_ADDRESS);
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        checkId = getIntent().getIntExtra(EXTRA_CHECK_ID, -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menu != null && menu.size() > 0) {
            // Clears whatever super added so that exactly one item, id 1, remains.
            menu.clear();
        }

        if (type == MODE_ADD) {
            menu.add(Menu.NONE, 1, 1, R.string.add)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (type == MODE_EDIT) {
            menu.add(Menu.NONE, 1, 1, R.string.update)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            // Id 1 is the add or update item from onCreateOptionsMenu. Every other id goes to
            // super.
            case 1:
                save();
                break;

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    private void initViews() {
        // Delete button & set default layout
        if (type == MODE_ADD) {
            ll_default.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
            setTitleText(getString(R.string.title_activity_address_add));
        } else if (type == MODE_EDIT && address != null) {
            tv_address_regions.setText(address.province + " " + address.city + " " + address.district);
            mAddressDetailsValue.setText(address.street);
            mRealName.setText(address.real_name);
            mPostCodeValue.setText(address.zipcode);
            mPhoneNumValue.setText(address.cellphone);
            // Puts the cursor after the existing name.
            mRealName.setSelection(address.real_name.length());
            mToggleDefault.setChecked(address.isDefault);

            // Stored so the picker opens on the saved region and collectInput writes it back.
            // Without this, saving an unchanged edit would send null regions.
            this.province = address.province;
            this.city = address.city;
            this.district = address.district;
        }
    }

    /**
     * Overwrites the contact and region fields with trimmed input, keeping isDefault and any other
     * model fields as they were.
     */
    private void collectInput() {
        if (address == null) {
            address = new Address();
        }

        this.address.real_name = mRealName.getText().toString().trim();
        this.address.zipcode = mPostCodeValue.getText().toString().trim();
        this.address.street = mAddressDetailsValue.getText().toString().trim();
        // Region values come from the fields, not from the text shown in tv_address_regions.
        this.address.province = province;
        this.address.city = city;
        this.address.district = district;
        this.address.cellphone = mPhoneNumValue.getText().toString().trim();

    }

    private void save() {
        // Name, street, province, city and cellphone are required, while zipcode and district may
        // be empty. For example, an empty street shows ensure_the_nessary and returns before the
        // phone check runs.
        collectInput();
        // every required field must be filled in
        if (TextUtils.isEmpty(this.address.real_name)
                || TextUtils.isEmpty(this.address.street)
                || TextUtils.isEmpty(this.address.province)
                || TextUtils.isEmpty(this.address.city)
                || TextUtils.isEmpty(this.address.cellphone)) {
            ToastUtils.showShortToastById(R.string.ensure_the_nessary);
            return;
        } else if (!PhoneUtils.isValidMobile(this.address.cellphone)) {
            ToastUtils.showShortToastById(R.string.wrong_phonenum);
            return;
        }

        // An unknown mode passes validation but sends nothing.
        if (type == MODE_ADD) {
            addAddress(this.address);
        } else if (type == MODE_EDIT) {
            updateAddress(this.address);
        }
    }

    private void addAddress(Address address) {
        SecretApi.createShipmentAddress(address, this, new AddressCreateCallback(this, this));
    }

    private void updateAddress(Address address) {
        SecretApi.updateShipmentAddress(address, this, new AddressUpdateCallback(this, this));
    }

    void deleteAddress(int id) {
        SecretApi.deleteShipmentAddress(id, activity, new AddressDeleteCallback(this, activity));
    }

    /**
     * Marks only the first address whose id equals checkId and clears no other flags. With checkId
     * -1 and no address of id -1, nothing is marked.
     */
    void checkSelectedById(List<Address> addressList) {
        for (int i = 0; i < addressList.size(); i++) {
            Address current = addressList.get(i);
            if (checkId == current.id) {
                current.isChecked = true;
                break;
            }
        }
    }

    /**
     * Marks the first address flagged as default and stops there. A list with no default is left
     * unchanged.
     */
    void checkDefaultAddress(List<Address> addressList) {
        for (int i = 0; i < addressList.size(); i++) {
            Address current = addressList.get(i);
            if (current.isDefault) {
                current.isChecked = true;
                break;
            }
        }
    }

    /**
     * Package-visible region state, set in this class only by initViews from the edited address.
     */
    String province;
    String city;
    String district;
}
