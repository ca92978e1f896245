/*
 * Dialog that collects booking details for one order: company, contact name, phone, remark,
 * detailed address, date, time and region. Date, time and region come from pickers opened by
 * tapping their text views, and the picks are kept in fields. On confirm, the input is validated
 * and a booking request is built from the order number and price given to the constructor. That
 * request is handed to the callback and the dialog is dismissed. `ButterKnife.bind` in `onCreate`
 * wires the annotated views and click handlers, so the view fields are usable only after the
 * dialog has been created.
 */
package com.fg.happyda.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.TimePicker;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.util.address.AddressPickTask;
import com.fg.happyda.util.address.DatePicker;

import io.reactivex.Flowable;

import java.util.Calendar;

public class RequireDialog extends Dialog {
    Activity mActivity;
    Double mPrice;
    String mOrderNum;
    /**
     * `date` is year-month-day joined by dashes and `time` is hour:minute:00; both stay null until
     * picked, which blocks confirm.
     */
    String date, time;
    /**
     * These three are set together by the region picker and dereferenced in `confirm`.
     */
    Province mProvince;
    City mCity;
    County mCounty;

    @BindView(R.id.et_detail_place)
    EditText et_detail_place;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * May be null, in which case confirm only validates and dismisses.
     */
    CallBack mCallback;

    public RequireDialog(Activity context, final String order, Double price, CallBack callBack) {
        super(context, R.style.CustomDialog);
        mActivity = context;
        mOrderNum = order;
        mPrice = price;
        mCallback = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_require);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String name = et_name.getText().toString();
        String company = et_company.getText().toString();
        String remark =et_remark.getText().toString();
        String detailPlace = et_detail_place.getText().toString();
        String phone = et_phone.getText().toString();
        String place = tv_place.getText().toString();
        // Remark is optional. The region is checked through the text of `tv_place`, which the
        // region picker fills.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(company) || TextUtils.isEmpty(detailPlace) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(date) || TextUtils.isEmpty(time) || TextUtils.isEmpty(place)) {
            ToastUtils.showShort(R.string.tip_input);
            return;
        }
        if (mCallback != null) {
            // The `Flowable` is only built, not subscribed, so the callback decides when the
            // request runs. Date and time are joined by one space.
            Flowable<Object> flow = NetWork.getApi().bookScheme(mOrderNum, company, name, phone, mProvince.getName(), mCity.getName(), mCounty.getName(), detailPlace, date + " " + time, mPrice, remark);
            mCallback.confirm(flow);
        }
        // The dialog closes as soon as the request is handed over, whatever the request's later
        // outcome.
        RequireDialog.this.dismiss();
    }

    @OnClick(R.id.tv_time)
    public void time() {
        TimePicker picker = new TimePicker(mActivity, TimePicker.HOUR_24);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // The range spans the whole day, and the wheels start at the current hour and minute.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(SizeUtils.dp2px(15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tv_time.setText(hour + ":" + minute);
                // Seconds are fixed at 00; for example, hour "09" and minute "05" show "09:05" and
                // store "09:05:00".
                time = hour + ":" + minute + ":" + "00";
            }
        });
        picker.show();
    }


    @OnClick(R.id.tv_date)
    public void date() {
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        // `Calendar.MONTH` counts from 0, so adding 1 gives the 1–12 numbering used for the range
        // start.
        int startMonth = calendar.get(Calendar.MONTH)+1;
        int startDay = calendar.get(Calendar.DATE);

        DatePicker picker = new DatePicker(mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(SizeUtils.dp2px(10));
        picker.setRangeEnd(2111, 1, 11);
        System.out.println("------" + startYear + "/" + startMonth + "/" + startDay);
        // Starting the range at today keeps past dates from being chosen.
        picker.setRangeStart(startYear, startMonth, startDay);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                date = year + "-" + month + "-" + day;
                tv_date.setText(date);
            }
        });
        // While the wheels move, the title mirrors the current combination, using the callback's
        // value for the moved wheel and the picker's selection for the others.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    @OnClick(R.id.tv_place)
    public void place() {
        AddressPickTask task = new AddressPickTask(mActivity);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                RequireDialog.this.mProvince = province;
                RequireDialog.this.mCity = city;
                RequireDialog.this.mCounty = county;
                tv_place.setText(RequireDialog.this.mProvince.getName() + "-" + RequireDialog.this.mCity.getName() + "-" + RequireDialog.this.mCounty.getName());
            }

            @Override
            public void onAddressInitFailed() {
            }
        });
        task.execute();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {


    }

    private void refreshView() {

    }

    /**
     * Receives the unsubscribed booking request built in `confirm`.
     */
    public interface CallBack{
        void confirm(Flowable<Object> flow);
    }
}
