package com.data.uber.goods.driver.app.activity.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.report.IssueCreateRequest;
import com.data.uber.goods.driver.app.model.report.IssueCreateResponse;
import com.data.uber.goods.driver.app.presenter.report.ReportSubmitPresenter;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.report.ReportIssueSubmitInterface;

/**
 * A form for one issue topic. It sends the typed details, closes on success and stays open on
 * error.
 */
public class ReportIssueSubmitActivity extends BaseUIController implements ReportIssueSubmitInterface {

    @BindView(R.id.reportIssueField)
    public EditText reportIssueField;
    @BindView(R.id.cancelButton)
    public Button cancelButton;
    @BindView(R.id.submitReport)
    public Button submitReport;

    private ReportSubmitPresenter reportSubmitPresenter;

    private IssueCreateRequest issueCreateRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * call to set menu type & super class method and add layout to this activity
         */
        setLayoutType("drawerLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_report_problem_form);
        init(savedInstanceState);
         }

    /**
     * Initialize api touch point object and bind view with butter knife and get menu item id from intent
     *
     * @param savedInstanceState
     */

    private void init(Bundle savedInstanceState){
        // bind runs after addLayout in onCreate, so the form views exist by then.
        ButterKnife.bind(this);
        reportSubmitPresenter = new ReportSubmitPresenter(this, this);
        issueCreateRequest = new IssueCreateRequest();

        // Without extras the topic is left unset on the request. The "topic" extra must be decimal
        // text, because parseInt throws NumberFormatException on null or non-numeric text.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            issueCreateRequest.setTopic(Integer.parseInt(extra.getString("topic")));
        }

    }

    /**
     * on click action for submit button - calling api for submitting issue
     */

    @OnClick(R.id.submitReport)
    public void onClickSubmitReport(){
        // The loader stays until one of the API callbacks hides it. The text is sent as typed,
        // even when it is empty.
        showloading();
        issueCreateRequest.setDetails(reportIssueField.getText().toString());
        reportSubmitPresenter.submitIssue(issueCreateRequest);
    }

    /**
     * on cancel click action
     */

    @OnClick(R.id.cancelButton)
    public void onClickCancelButton(){
        // Closes without sending anything.
        finish();
    }

    /**
     * callback method on successful response from api
     * @param issueCreateResponse
     */

    @Override
    public void onSubmitApiSuccess(IssueCreateResponse issueCreateResponse) {
        hideloading();
        finish();
    }

    /**
     * callback method called on error response from api
     */

    @Override
    public void onSubmitApiError() {
        // The form stays open with its text kept, so the same report can be sent again.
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
        // attachBaseContext runs before onCreate, so preferences are read from newBase; "en" is
        // the default.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sharedPrefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, language));
    }
}
