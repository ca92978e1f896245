// Stand-in for the address picker: a dialog with province, city and county wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a county of a city of a province. Every province needs a city and every city a county.
 */
public class AddressPicker extends BasePicker {
    private final ArrayList<Province> provinces;
    private NumberPicker provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeContent() {
        provinceWheel = wheel();
        cityWheel = wheel();
        countyWheel = wheel();
        fill(provinceWheel, 0, names(provinces), 0);
        updateCities();
        provinceWheel.setOnValueChangedListener((wheel, old, value) -> updateCities());
        cityWheel.setOnValueChangedListener((wheel, old, value) -> updateCounties());
        return row(provinceWheel, cityWheel, countyWheel);
    }

    private Province province() {
        return provinces.get(provinceWheel.getValue());
    }

    private City city() {
        return province().getCities().get(cityWheel.getValue());
    }

    private void updateCities() {
        fill(cityWheel, 0, names(province().getCities()), 0);
        updateCounties();
    }

    private void updateCounties() {
        fill(countyWheel, 0, names(city().getCounties()), 0);
    }

    @Override
    void onConfirm() {
        listener.onAddressPicked(province(), city(), city().getCounties().get(countyWheel.getValue()));
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) names[i] = areas.get(i).getName();
        return names;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
