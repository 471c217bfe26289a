/*
 * Collects and confirms a new password as the last step of the reset and submits it with the email
 * and code that earlier steps left on the AppEngine constants. onCreateView binds the host
 * activity, then init wires the button and builds a presenter with this fragment as its
 * ResetPasswordCallback, so the result arrives in success or error. The host's loading indicator
 * is shown before the request and hidden in both callbacks. On success the whole reset activity is
 * finished.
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
import com.data.uber.goods.driver.app.model.authentication.ResetPassword;
import com.data.uber.goods.driver.app.model.authentication.ResetPasswordRespose;
import com.data.uber.goods.driver.app.presenter.authentication.ForgetPasswordPresenter;
import com.data.uber.goods.driver.app.view.authentication.ResetPasswordCallback;

public class ForgetPasswordNewPasswordFragment extends Fragment implements View.OnClickListener, ResetPasswordCallback {
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_new_password, container, false);
        // A fragment the system recreates gets no setContext call: its host is both.
        setContext(getActivity(), (ForgetPasswordMainActivity) getActivity());
        init();

        return rootView;
    }

    Context context;
    ForgetPasswordMainActivity activity;
    public void init()
    {
        doneButton = rootView.findViewById(R.id.nextBtnDone);
        newPasswordField = rootView.findViewById(R.id.newPassword);
        confirmPasswordField = rootView.findViewById(R.id.confirmPassword);
        // Built after onCreateView has set context; created any earlier, the presenter would be
        // handed a null context field.
        presenter = new ForgetPasswordPresenter(context, this);
        doneButton.setOnClickListener(this);
    }

    Button doneButton;
    ForgetPasswordPresenter presenter;
    EditText newPasswordField, confirmPasswordField;
    public ForgetPasswordNewPasswordFragment setContext(Context context, ForgetPasswordMainActivity activity)
    {
        this.context = context;
        this.activity = activity;
        return this;
    }

    @Override
    public void onClick(View view) {

        if (view.equals(doneButton)){

            // Both fields must be non-empty and identical; whitespace counts, so a single space
            // passes the empty check. An empty field or a mismatch shows a toast and sends
            // nothing.
            if (!newPasswordField.getText().toString().equals("")&& !confirmPasswordField.getText().toString().equals("")){
                if (newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString()))
                {
                    activity.showloading();
                    ResetPassword resetPassword = new ResetPassword();
                    // Code and email come from the shared constants filled by the code and email
                    // steps; only the new password is read from this screen.
                    resetPassword.setCode(AppEngine.getInstance().constants.forgetCode);
                    resetPassword.setEmail(AppEngine.getInstance().constants.forgetEmail);
                    resetPassword.setNewPassword(newPasswordField.getText().toString());

                    presenter.resetPassword(resetPassword);
                }
                else
                {
                    Toast.makeText(context, "Passwords Do not Match", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(context, "Empty Fields", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void success(ResetPasswordRespose respose) {
        activity.hideloading();
        Toast.makeText(context, "Password Reset SuccessFull", Toast.LENGTH_SHORT).show();
        // Finishing the host closes every step at once, since all of them are fragments inside it.
        activity.finish();
    }

    @Override
    public void error() {
        // The fields keep their text, so the user can submit again without retyping.
        activity.hideloading();
        Toast.makeText(context, "Error Occured", Toast.LENGTH_SHORT).show();
    }
}
