/*
 * Popup with three wheels for picking a province, city and district from regions.json in the app's
 * files directory. Each show call rebuilds everything. init stores the incoming names, and
 * createView inflates the layout, then loads and parses the JSON into a province array and two
 * lookup maps. bindWheels then places the wheels on the starting selection. Turning a wheel
 * refreshes the wheels below it and reports the current triple to the listener. Dismissal clears
 * the shared instance, so the next getInstance creates a new picker. Set the listener before show
 * if it should also receive the default triple reported for an incomplete starting region.
 */
package com.veldatia.secret.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.veldatia.secret.R;
import com.veldatia.secret.util.FileUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionPicker implements View.OnClickListener, OnWheelChangedListener, PopupWindow.OnDismissListener {
    static final String TAG;

    private static RegionPicker instance;
    /**
     * Maps a province name to its city names, filled by parseRegions; a province without a cities
     * array gets no key.
     */
    private Map<String, String[]> cities = new HashMap();
    private Context context;
    private String[] provinces;
    /**
     * Only selectedDistrict starts as an empty string; the other two stay null until init.
     * bindWheels swaps the incoming names for the list's own entries, and the change handlers keep
     * all three in step with the wheels.
     */
    private String selectedProvince, selectedCity, selectedDistrict = "";
    private View rootView;
    private View mask;
    private LinearLayout popLayout;
    private PopupWindow popupWindow;
    private Animation inAnimation;
    private WheelView provinceWheel, cityWheel, districtWheel;
    /**
     * Keyed by province + "/" + city, so city B of province A is found under "A/B"; a city without
     * a districts array gets no key.
     */
    private Map<String, String[]> districts = new HashMap();
    private OnRegionSelectedListener listener;
    /**
     * Holds the parsed data object only between loadRegions and parseRegions, which sets it back
     * to null after parsing.
     */
    private JSONObject regionData;
    /**
     * True when any of the three incoming names is null or empty. The wheels then open on their
     * first entries, and that default triple is sent to the listener at once.
     */
    private boolean incomplete = false;

    public interface OnRegionSelectedListener {

        void onRegionSelected(String province, String city, String district);
    }

    static {
        TAG = RegionPicker.class.getName();
    }

    public static RegionPicker getInstance() {
        if (instance == null) {
            instance = new RegionPicker();
        }
        return instance;
    }

    private void init(Context context, String province, String city, String district) {
        this.context = context;
        this.selectedProvince = province;
        this.selectedCity = city;
        this.selectedDistrict = district;
        this.incomplete = TextUtils.isEmpty(this.selectedProvince) || TextUtils.isEmpty(this
                .selectedCity) || TextUtils.isEmpty(this.selectedDistrict);
        // The selection and flag are set before this line because createView, called here, binds
        // the wheels from them.
        this.popupWindow = new PopupWindow(createView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(this);
        this.inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.bottom_in);
    }

    private void loadRegions() {
        String regions = FileUtils.readFileToString(FileUtils.filesDir, "regions.json");
        // An empty file result leaves regionData unset, so parseRegions and bindWheels do nothing.
        // A JSON without a "data" object gives null through optJSONObject as well.
        if (!TextUtils.isEmpty(regions)) {
            JSONObject result = null;
            try {
                result = new JSONObject(regions);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.regionData = result.optJSONObject("data");
        }
    }

    private void parseRegions() {
        if (this.regionData != null) {
            try {
                JSONArray pro = this.regionData.getJSONArray("provinces");
                // One slot per JSON entry, so the wheel order follows the file order.
                this.provinces = new String[pro.length()];
                for (int i = 0; i < pro.length(); i++) {
                    JSONObject p = pro.getJSONObject(i);
                    String province = p.getString("name");
                    this.provinces[i] = province;
                    JSONArray ctys;
                    try {
                        // A province without a cities array keeps its name on the wheel but gets
                        // no cities entry; onProvinceChanged then shows a single empty city.
                        ctys = p.getJSONArray("cities");
                    } catch (Exception e) {
                        continue;
                    }
                    String[] cityNames = new String[ctys.length()];
                    for (int j = 0; j < ctys.length(); j++) {
                        JSONObject cty = ctys.getJSONObject(j);
                        String city = cty.getString("name");
                        cityNames[j] = city;
                        JSONArray dis;
                        try {
                            // In the same way, a city without districts is left out of the
                            // districts map and later shows a single empty district.
                            dis = cty.getJSONArray("districts");
                        } catch (Exception e) {
                            continue;
                        }
                        String[] districtNames = new String[dis.length()];
                        for (int k = 0; k < dis.length(); k++) {
                            districtNames[k] = dis.getJSONObject(k).getString("name");
                        }
                        // Districts are keyed by province and city, since two provinces may have a
                        // city of the same name.
                        this.districts.put(province + "/" + city, districtNames);
                    }
                    this.cities.put(province, cityNames);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.regionData = null;
        }
    }

    private View createView() {
        this.rootView = View.inflate(this.context, R.layout.layout_pop_regions, null);
        this.popLayout = (LinearLayout) this.rootView.findViewById(R.id.popLayout);
        this.mask = this.rootView.findViewById(R.id.mask);
        this.provinceWheel = (WheelView) this.rootView.findViewById(R.id.regions_privince);
        this.cityWheel = (WheelView) this.rootView.findViewById(R.id.regions_city);
        this.districtWheel = (WheelView) this.rootView.findViewById(R.id.regions_area);
        this.provinceWheel.setVisibleItems(3);
        this.cityWheel.setVisibleItems(3);
        this.districtWheel.setVisibleItems(3);
        this.mask.setOnClickListener(this);
        // Loading and parsing have to come before bindWheels, which reads the province array and
        // the two maps they fill.
        loadRegions();
        onViewCreated();
        parseRegions();
        bindWheels();
        return this.rootView;
    }

    private void onViewCreated() {
    }

    private void bindWheels() {
        // With no provinces parsed, the wheels get no adapters and no change listeners.
        if (this.provinces != null && this.provinces.length > 0) {
            this.provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this.context, this.provinces));
            // A complete incoming region opens the wheels on it; otherwise, or where a part is not
            // in the list, they open on the first entries.
            int p = this.incomplete ? 0 : Math.max(0, Arrays.asList(this.provinces).indexOf(this.selectedProvince));
            // For example, with provinces [A, B, C], "B" gives p = 1, while an unknown "D" gives
            // indexOf -1, raised to 0 by Math.max.
            this.selectedProvince = this.provinces[p];
            this.provinceWheel.setCurrentItem(p);
            // This assumes the chosen province has cities and the chosen city has districts, with no
            // null check here unlike onProvinceChanged.
            String[] cityNames = this.cities.get(this.selectedProvince);
            int c = this.incomplete ? 0 : Math.max(0, Arrays.asList(cityNames).indexOf(this.selectedCity));
            this.selectedCity = cityNames[c];
            this.cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this.context, cityNames));
            this.cityWheel.setCurrentItem(c);
            String[] districtNames = this.districts.get(this.selectedProvince + "/" + this.selectedCity);
            int d = this.incomplete ? 0 : Math.max(0, Arrays.asList(districtNames).indexOf(this.selectedDistrict));
            this.selectedDistrict = districtNames[d];
            this.districtWheel.setViewAdapter(new ArrayWheelAdapter<>(this.context, districtNames));
            this.districtWheel.setCurrentItem(d);
            // Only an incomplete starting region is reported here, as the first-entry triple; a
            // complete one is reported first when a wheel turns.
            if (this.incomplete && this.listener != null) {
                this.listener.onRegionSelected(this.selectedProvince, this.selectedCity, this.selectedDistrict);
            }
            // Listeners are added after the current items are set, so the setCurrentItem calls
            // above cannot reach onChanged.
            this.provinceWheel.addChangingListener(this);
            this.cityWheel.addChangingListener(this);
            this.districtWheel.addChangingListener(this);
        }
    }

    private void onProvinceChanged() {
        int newValue = this.provinceWheel.getCurrentItem();
        this.selectedProvince = this.provinces[newValue];
        String[] cityNames = this.cities.get(this.selectedProvince);
        // A province with no cities gets one empty entry so the city wheel still has an item at
        // index 0.
        if (cityNames == null) {
            cityNames = new String[]{""};
        }
        this.cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this.context, cityNames));
        // The city wheel goes back to its first item, and onCityChanged then rebuilds the district
        // wheel from that city.
        this.cityWheel.setCurrentItem(0);
        onCityChanged();
    }

    private void onCityChanged() {
        int newValue = this.cityWheel.getCurrentItem();
        String[] cityNames = this.cities.get(this.selectedProvince);
        // The city name comes from the map, not the wheel adapter, so the placeholder city of a
        // province without cities yields an empty selectedCity.
        this.selectedCity = cityNames == null ? "" : cityNames[newValue];
        String[] districtNames = this.districts.get(this.selectedProvince + "/" + this.selectedCity);
        if (districtNames == null) {
            districtNames = new String[]{""};
        }
        this.districtWheel.setViewAdapter(new ArrayWheelAdapter<>(this.context, districtNames));
        this.districtWheel.setCurrentItem(0);
        // districtNames is never null at this point, so the first district is always taken.
        if (districtNames != null && districtNames.length > 0) {
            this.selectedDistrict = districtNames[0];
        }
    }

    private void showPopup(Context context) {
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            this.popupWindow.showAtLocation(new View(context), Gravity.TOP, 0, 0);
            // The animation runs on the inner layout each time the popup opens, not on the window.
            this.popLayout.startAnimation(this.inAnimation);
        }
    }

    public synchronized boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    public synchronized void dismiss() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Each call reruns init, so the popup and the wheels are rebuilt from the regions file around
     * the new starting region.
     */
    public synchronized void show(Context context, String province, String city, String district) {
        init(context, province, city, district);
        showPopup(context);
    }

    public void setOnRegionSelectedListener(OnRegionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        // A closed picker drops the shared instance, and with it the screen it was shown from.
        instance = null;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Province and city changes update the lower wheels and their names first, so the listener
        // below receives names that match every wheel.
        if (wheel == this.provinceWheel) {
            onProvinceChanged();
        } else if (wheel == this.cityWheel) {
            onCityChanged();
        } else if (wheel == this.districtWheel) {
            // The placeholder wheel of a city with no districts has no map entry and picks none.
            String[] districtNames = this.districts.get(this.selectedProvince + "/" + this.selectedCity);
            this.selectedDistrict = districtNames == null ? "" : districtNames[newValue];
        }
        // Every wheel change is reported; the district may be empty when the chosen city has none.
        if (this.listener != null) {
            this.listener.onRegionSelected(this.selectedProvince, this.selectedCity, this.selectedDistrict);
        }
    }
}
