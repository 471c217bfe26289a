/*
 * Collects the account email as the first step of the reset and passes it to the presenter to
 * start recovery. The email is also saved on the AppEngine constants so the final step can send it
 * with the new password. The presenter reports through this fragment's ForgetPasswordCallback
 * methods: success hides the loading indicator and advances the host to the code step, error shows
 * a toast and hides it.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.authentication.ForgetPassword;
import com.data.uber.goods.driver.app.presenter.authentication.ForgetPasswordPresenter;
import com.data.uber.goods.driver.app.view.authentication.ForgetPasswordCallback;

public class ForgetPasswordRecoveryFragment extends Fragment implements View.OnClickListener, ForgetPasswordCallback {
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);
        // A fragment the system recreates gets no setContext call: its host is both.
        setContext(getActivity(), (ForgetPasswordMainActivity) getActivity());
        init();

        return rootView;
    }

    Context context;
    ForgetPasswordMainActivity activity;
    public void init()
    {
        nextButton = rootView.findViewById(R.id.nextBtn);
        emailField = rootView.findViewById(R.id.forgetEmail);

        nextButton.setOnClickListener(this);
        // The presenter takes this fragment as its callback and is built after onCreateView has
        // set context.
        presenter = new ForgetPasswordPresenter(context, this);
    }

    Button nextButton;
    ForgetPasswordPresenter presenter;
    EditText emailField;
    public ForgetPasswordRecoveryFragment setContext(Context context, ForgetPasswordMainActivity activity)
    {
        this.context = context;
        this.activity = activity;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(nextButton)){
            // No local check is made on the address; it is sent exactly as typed, empty or not.
            activity.showloading();
            ForgetPassword forgetPassword = new ForgetPassword();
            forgetPassword.setEmail(emailField.getText().toString());
            // Stored before the request, so it holds the last address tried even when the request
            // fails.
            AppEngine.getInstance().constants.forgetEmail = emailField.getText().toString();
            presenter.forgetPassword(forgetPassword);
        }
    }

    @Override
    public void success() {
        activity.hideloading();
        // Position 1 is the code step; it is animated and pushed onto the back stack, so Back
        // returns here.
        activity.selectFrag(1);
    }

    @Override
    public void error() {
        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
        activity.hideloading();
    }
}
