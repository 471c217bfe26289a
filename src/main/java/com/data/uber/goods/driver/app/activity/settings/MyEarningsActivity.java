/*
 * Shows the driver's earnings breakdown and lets a date range narrow it. On create it binds views,
 * shows a loading indicator and asks MyEarningPresenter for overall earnings; the presenter
 * answers through the EarningViewInterface callbacks, which hide the indicator and fill the
 * labels. Two date pickers share one Calendar, and each pick formats the date both for display and
 * as yyyy-MM-dd for the request. Once both dates have been picked, every further pick sends a new
 * range request.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.settings.MyEarnings;
import com.data.uber.goods.driver.app.presenter.settings.MyEarningPresenter;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.settings.EarningViewInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class MyEarningsActivity extends BaseUIController implements EarningViewInterface {
    @BindView(R.id.tvEarningTotal)
    TextView tvEarningTotal;
    @BindView(R.id.tvCashAmount)
    TextView tvCashAmount;
    @BindView(R.id.tvCardAmount)
    TextView tvCardAmount;
    @BindView(R.id.tvTotalEarningAmount)
    TextView tvTotalEarningAmount;
    @BindView(R.id.tvCommissionAmount)
    TextView tvCommissionAmount;
    @BindView(R.id.tvMyEarningAmount)
    TextView tvMyEarningAmount;
    @BindView(R.id.tvCashCollectedAmount)
    TextView tvCashCollectedAmount;
    @BindView(R.id.tvNetReceivableAmount)
    TextView tvNetReceivableAmount;
    @BindView(R.id.etStartDate)
    TextView tvStartDate;
    @BindView(R.id.etEndDate)
    TextView tvEndDate;
    /**
     * Shared by both pickers: each pick overwrites it, so either picker opens on whichever date
     * was chosen last, and the label methods read it right after the set calls.
     */
    Calendar calendar;
    private MyEarningPresenter myEarningPresenter;
    private String startDate;
    private String endDate;
    /**
     * These stay false until the matching picker has returned a date; both must be true before a
     * range request is sent.
     */
    private boolean hasStartDate = false;
    private boolean hasEndDate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType("topBarLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_my_earnings);
        init(savedInstanceState);


    }

    private void init(Bundle bundle) {
        ButterKnife.bind(this);
        setNavBarTitle(getString(R.string.my_earning));
        calendar = Calendar.getInstance();
        myEarningPresenter = new MyEarningPresenter(this, this);
        // The loading indicator stays up until one of the callbacks below hides it.
        showloading();
        myEarningPresenter.getMyEarnings();

        final DatePickerDialog.OnDateSetListener dateStart = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            hasStartDate = true;
            updateStartDateLabel();


        };
        final DatePickerDialog.OnDateSetListener dateEnd = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            hasEndDate = true;
            updateEndDateLabel();


        };

        // Each picker opens on the calendar's current value, which is the present date until a
        // date has been picked.
        tvStartDate.setOnClickListener(v -> new DatePickerDialog(MyEarningsActivity.this, dateStart, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());

        tvEndDate.setOnClickListener(v -> new DatePickerDialog(MyEarningsActivity.this, dateEnd, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    @Override
    public void OnGettingMyEarnings(MyEarnings earnings) {
        hideloading();
        Timber.d("Earnings %s", earnings.toString());
        // Total earning fills two labels and cash fills two labels; the commission is shown with a
        // leading minus sign.
        tvEarningTotal.setText("SAR " + earnings.totalEarning);
        tvCashAmount.setText("SAR " + earnings.cash);
        tvCardAmount.setText("SAR " + earnings.card);
        tvTotalEarningAmount.setText("SAR " + earnings.totalEarning);
        tvCommissionAmount.setText("-SAR " + earnings.commission);
        tvMyEarningAmount.setText("SAR " + earnings.earning);
        tvCashCollectedAmount.setText("SAR " + earnings.cash);
        tvNetReceivableAmount.setText("SAR " + earnings.receivable);

    }

    @Override
    public void OnGettingMyEarningsError() {
        hideloading();
    }

    @Override
    public void OnGettingMyEarningsDateRange(MyEarnings earnings) {
        // Range results fill the same labels in the same way as the overall results, replacing
        // them.
        hideloading();
        Timber.d("Earnings range %s", earnings.toString());
        tvEarningTotal.setText("SAR " + earnings.totalEarning);
        tvCashAmount.setText("SAR " + earnings.cash);
        tvCardAmount.setText("SAR " + earnings.card);
        tvTotalEarningAmount.setText("SAR " + earnings.totalEarning);
        tvCommissionAmount.setText("-SAR " + earnings.commission);
        tvMyEarningAmount.setText("SAR " + earnings.earning);
        tvCashCollectedAmount.setText("SAR " + earnings.cash);
        tvNetReceivableAmount.setText("SAR " + earnings.receivable);
    }

    @Override
    public void OnGettingMyEarningsDateRangeError() {
        hideloading();
    }

    private void updateStartDateLabel() {

        String myFormat = "d MMMM yyyy";
        // The label uses the device locale for its month name, while the request date uses
        // Locale.US so its digits and yyyy-MM-dd form do not depend on the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        SimpleDateFormat sdfApi = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        startDate = sdfApi.format(calendar.getTime());

        tvStartDate.setText(sdf.format(calendar.getTime()));
        // Changing the start date after both are set re-requests with the new start and the end
        // date already stored.
        if (hasStartDate && hasEndDate) {
            showloading();
            myEarningPresenter.getMyEarningsDateRange(startDate, endDate);
        }


    }

    private void updateEndDateLabel() {
        String myFormat = "d MMMM yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        SimpleDateFormat sdfApi = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        endDate = sdfApi.format(calendar.getTime());
        tvEndDate.setText(sdf.format(calendar.getTime()));
        if (hasStartDate && hasEndDate) {
            showloading();
            myEarningPresenter.getMyEarningsDateRange(startDate, endDate);
        }


    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language_pref, defaulting to en, is applied to the base context before the
        // activity is attached, so its resources resolve in the chosen language.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String currentLocale = prefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, currentLocale));

    }


}
