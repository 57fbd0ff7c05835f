/*
 * Lets the logged-in user change their password. The new-password field shows a live strong or
 * weak label. The change button runs local checks, then sends the old and new password with the
 * user's web key to the server in a background task. mRequireStrong is read once in onCreate and
 * decides both whether the rules panel is shown and whether a weak password is refused. On a
 * success reply the stored user record takes the new password and update date and the screen
 * closes; any other reply keeps the screen open with an error.
 */
package com.melmerix.hub.logistics;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityResetPasswordBinding;

import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskUserChangePassword;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_UserChangePassword;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Password change, opened by the main menu when UserPasswordService finds the stored user's
 * password expired. PWD_REQ_STR true asks for a strong new password: at least 8 characters with
 * upper case, lower case and a digit.
 */
public class ResetPasswordActivity extends BaseLocalActivity {
    private ActivityResetPasswordBinding binding;
    /**
     * Set once from the intent and false when the extra is absent, so strength is then only shown,
     * never enforced.
     */
    private boolean mRequireStrong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setupToolbar(this, R.id.toolbar, false, false, true, R.string.app_reset_password_title, 0);

        mRequireStrong = getIntent().getBooleanExtra("PWD_REQ_STR", false);
        // GONE rather than INVISIBLE, so a hidden rules panel takes no space in the layout.
        binding.layoutStrongPwd.setVisibility(mRequireStrong ? View.VISIBLE : View.GONE);

        binding.tvNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit, whether or not strength is required, and on the
                // untrimmed text, so a leading space counts toward the length here but not at
                // submit; e.g. "Abcdefg1" shows strong and "abcdefg1" weak.
                binding.passwordStrength.setText(isStrong(s.toString()) ? R.string.app_reset_password_strong : R.string.app_reset_password_weak);
            }
        });

        binding.btChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndChange();
            }
        });
    }

    private static boolean isStrong(String password) {
        // matches() must cover the whole string; the three lookaheads each only need their
        // character class somewhere in it, and .{8,} sets the length, so "Abc1" fails on length
        // alone.
        return password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}");
    }

    /**
     * Each empty field shows its own error and takes the focus back; the new password must match
     * its confirmation and, when asked for, be strong. Only then the server is called.
     */
    private void validateAndChange() {
        // All three values are trimmed before any check, so the comparison, the strength rule and
        // the value sent to the server all use the text without outer spaces.
        final String currentPassword = StringUtils.trim(binding.tvCurrentPassword.getText().toString());
        final String newPassword = StringUtils.trim(binding.tvNewPassword.getText().toString());
        final String confirmPassword = StringUtils.trim(binding.tvConfirmPassword.getText().toString());

        // Checks stop at the first failure, in screen order, so only one error shows at a time.
        if (StringUtils.isEmpty(currentPassword)) {
            AppMessages.messageError(this, R.string.app_reset_password_error_current_empty, binding.tvCurrentPassword, null);
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            AppMessages.messageError(this, R.string.app_reset_password_error_new_empty, binding.tvNewPassword, null);
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            AppMessages.messageError(this, R.string.app_reset_password_error_confirm_empty, binding.tvConfirmPassword, null);
            return;
        }
        // Case-sensitive comparison of the trimmed values.
        if (!newPassword.equals(confirmPassword)) {
            AppMessages.messageError(this, R.string.app_reset_password_error_mismatch, binding.tvConfirmPassword, null);
            return;
        }
        if (mRequireStrong && !isStrong(newPassword)) {
            AppMessages.messageError(this, R.string.app_reset_password_strong_rule, binding.tvNewPassword, null);
            return;
        }

        // The request is built for the user held by Application, and that user's web key goes with
        // it.
        final User user = Application.getApplication().getAppUser();
        Vo_UserChangePassword userChangePassword = new Vo_UserChangePassword();
        userChangePassword.setWebKey(user.getWebKey().getKey());
        userChangePassword.setOldPassword(currentPassword);
        userChangePassword.setNewPassword(newPassword);

        // Shown before the task starts and hidden first thing in its callback, on success and
        // failure alike.
        binding.progressBar.setVisibility(View.VISIBLE);
        new TaskUserChangePassword(this, 0, userChangePassword, new TaskUserChangePassword.ITaskUserChangePassword() {
            @Override
            public void OnTaskUserChangePassword(Boolean isSuccess) {
                binding.progressBar.setVisibility(View.GONE);
                // A null success from the server counts as a refusal.
                if (Boolean.TRUE.equals(isSuccess)) {
                    // The local record changes only after the server accepted, taking the trimmed
                    // new password and the current time as last update; finish() then closes the
                    // screen.
                    user.setPassword(newPassword);
                    user.setLastPasswordUpdate(new Date());
                    user.save();
                    finish();
                } else {
                    AppMessages.messageError(ResetPasswordActivity.this, R.string.app_reset_password_error, null);
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Scanner and push callbacks required by the base activity are ignored on this screen.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String BarcodeData) {

    }
}
