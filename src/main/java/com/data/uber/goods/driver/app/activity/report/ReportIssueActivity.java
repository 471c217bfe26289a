package com.data.uber.goods.driver.app.activity.report;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.report.IssueCategory;
import com.data.uber.goods.driver.app.presenter.report.ReportIssuePresenter;
import com.data.uber.goods.driver.app.util.GmapView;
import com.data.uber.goods.driver.app.util.GoogleMapView;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.report.ReportIssueActivityInterface;

import java.util.List;

/**
 * Lists issue categories, each with an expandable list of topics, on a screen that also shows a
 * map.
 */
public class ReportIssueActivity extends BaseUIController implements ReportIssueActivityInterface {

    private ReportIssuePresenter reportIssuePresenter;

    private ReportIssueMainItemView reportIssueMainItemView;

    private GmapView gmapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * call to set menu type & super class method and add layout to this activity
         */
        setLayoutType("topBarLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_report_problem_main);

        init(savedInstanceState);
    }

    /**
     * Initialize all variables and calling api for getting issue list
     */

    private void init(Bundle savedInstanceState){
        setNavBarTitle("");
        reportIssueMainItemView = new ReportIssueMainItemView();

        ButterKnife.bind(this);

        gmapView = new GmapView();
        gmapView.setMapCameraOffset(false);
        gmapView.setLoadCustomMarker(false);
        // The map is initialised with the saved state. MapView needs its lifecycle calls forwarded
        // by the host, so onStart is called here.
        gmapView.initView(this, findViewById(R.id.mapView), savedInstanceState, true);
        gmapView.getMapView().onStart();
        AppEngine.getInstance().googleMapView.setGoogleMapLocationListner(gmapView);
        // The result comes back through onRequestPermissionsResult to googleMapView.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, GoogleMapView.LOCATION_PERMISSION_REQUEST);

        /**
         * calling api for getting issue list
         */
        reportIssuePresenter = new ReportIssuePresenter(this, this);
        reportIssuePresenter.getIssueListAndCategory();
        // Both the success and the error callback hide this loader.
        showloading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults ) {
        // Every request code is forwarded, including the one used above.
        AppEngine.getInstance().googleMapView.requestPermissionCallback(requestCode, grantResults, this);

    }


    /**
     * callback function called from api for issue list
     * @param issueCategories
     */

    @Override
    public void onIssueListAndCategoryFetched(List<IssueCategory> issueCategories) {

        // Category rows are appended to reportListWrapper.
        reportIssueMainItemView.setView(this, this, findViewById(R.id.reportListWrapper), issueCategories);
        hideloading();
    }

    /**
     * Callback method in case of error in issue list api
     */

    @Override
    public void onIssueListAndCategoryFetchError() {
        // On error the list stays empty and only the loader is hidden.
        hideloading();
    }

    /**
     * Call when system creating activity, pass up current activity context to
     * super class
     *
     * Getting selected language from preferences and pass it to localeHelper method
     * @param newBase
     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // This is the same language preference the other screens read, with "en" as the default.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sharedPrefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, language));
    }

}
