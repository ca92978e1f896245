/*
 * An asynchronous loader for the address picker. doInBackground parses the bundled JSON into
 * Province, City and County objects on a worker thread. onPostExecute then runs on the main thread
 * and either opens an AddressPicker with them or reports failure. The callback serves both as the
 * picker's pick listener and as the failure hook, so setCallback must be called before execute.
 */
package com.fg.happyda.util.address;

import android.app.Activity;
import android.os.AsyncTask;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Reads the provinces, cities and counties from assets/city.json off the main thread, then shows
 * the address picker; an unreadable file ends in onAddressInitFailed.
 */
public class AddressPickTask extends AsyncTask<Void, Void, ArrayList<Province>> {

    private final Activity activity;
    /**
     * This field is not final because it is set after construction; if it is still null when
     * onPostExecute runs, either branch there throws.
     */
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The file is [{"name":province,"cities":[{"name":city,"counties":[county,...]},...]},...].
     */
    @Override
    protected ArrayList<Province> doInBackground(Void... params) {
        ArrayList<Province> provinces = new ArrayList<>();
        try {
            JSONArray ps = new JSONArray(ResourceUtils.readAssets2String("city.json"));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                Province province = new Province(p.getString("name"));
                JSONArray cs = p.getJSONArray("cities");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    City city = new City(c.getString("name"));
                    JSONArray ns = c.getJSONArray("counties");
                    for (int k = 0; k < ns.length(); k++) {
                        // Counties are plain strings in the file, not objects.
                        city.getCounties().add(new County(ns.getString(k)));
                    }
                    province.getCities().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            // A malformed entry anywhere discards everything parsed so far, so a partial list
            // never reaches the picker.
            provinces.clear();
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // An empty list means either a parse error or a file with no provinces; both cases go to
        // onAddressInitFailed.
        if (provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
