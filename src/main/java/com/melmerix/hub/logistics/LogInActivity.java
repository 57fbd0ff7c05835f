/*
 * Shows the login screen, checks that a username and a password were typed, gets a Firebase
 * messaging token and passes the credentials and token to a background login-and-synchronize task.
 * On a successful response it subscribes to a per-company topic, tags Crashlytics with the user
 * and opens the main screen, finishing itself so Back does not return here. Each time the screen
 * starts, a user already flagged in the local database as logged in with a web key skips the form
 * and goes straight to the main screen. The scanner and message callbacks required by the base
 * activity are left empty.
 */
package com.melmerix.hub.logistics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.activities.MainActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.settings.Settings2Activity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityLoginBinding;

import java.util.List;
import java.util.UUID;

import logistics.hub.smartx.com.hublib.async.TaskLoginWithSynchronize;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.User_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonLogin;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class LogInActivity extends BaseLocalActivity {
    /**
     * View binding inflated in onCreate; every click handler and animation callback reads the form
     * views through it, so it must be set before any listener can fire.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());

        // The binding's root becomes the content view, so the listeners attached below belong to
        // the views actually on screen.
        setContentView(binding.getRoot());

        // Cria hooks
        binding.btAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndLogin();
            }
        });

        binding.btConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens on top without finishing this screen, so coming back returns here
                // and onStart checks the stored login again.
                LogInActivity.this.startActivity(new Intent(LogInActivity.this, Settings2Activity.class));
            }
        });

        // Animação de carregamento do aplicativo
        animLogo();

        // define o foco ao usuário
        binding.tvUsername.requestFocus();

    }

    /**
     * Rotates the logo one full turn over 3000 ms while fading it in over 2000 ms, both started
     * together, and shows the username, password and button layouts from the first frame. Any
     * exception while building the animation is printed and ignored, so the screen still opens.
     */
    private void animLogo() {
        try {
            // initialize the ObjectAnimator instances
            ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(binding.imageView, "rotation", 0f, 360f);
            rotateAnimator.setDuration(3000); // set the desired duration for the animations

            ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(binding.imageView, View.ALPHA, 0f, 1f);
            fadeInAnimator.setDuration(2000); // set the desired duration for the fade in animation


            // create an AnimatorSet
            AnimatorSet animatorSet = new AnimatorSet();
            // Making the inputs visible again when the animation ends keeps them shown once it has
            // finished.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // runOnUiThread runs the block at once when already on the UI thread, and
                    // posts it to that thread otherwise.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvUsernameLayout.setVisibility(View.VISIBLE);
                            binding.tvPasswordLayout.setVisibility(View.VISIBLE);
                            binding.layButtons.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvUsernameLayout.setVisibility(View.VISIBLE);
                            binding.tvPasswordLayout.setVisibility(View.VISIBLE);
                            binding.layButtons.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
            // specify the order in which the animations should be executed
            animatorSet.playTogether(rotateAnimator, fadeInAnimator);

            // start the animation
            animatorSet.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one, showing an error whose OK
     * button puts focus back on that field; with both empty, only the username error appears. Only
     * when both are filled is the token requested, and login then goes on from the token callbacks
     * rather than from this method.
     */
    private void validateAndLogin() {
        try {
            if (StringUtils.isEmpty(binding.tvUsername.getText().toString())) {
                AppMessages.messageError(LogInActivity.this, R.string.app_login_error_username_empty, new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        binding.tvUsername.requestFocus();
                    }
                });
                return;
            }

            if (StringUtils.isEmpty(binding.tvPassword.getText().toString())) {
                AppMessages.messageError(LogInActivity.this, R.string.app_login_error_password_empty, new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        binding.tvPassword.requestFocus();
                    }
                });
                return;
            }

            // The token arrives asynchronously, and calLoginWebService is called from exactly one
            // of the two listeners below.
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            calLoginWebService(s);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            LogUtils.e("FirebaseMessaging get token error. Error: " + e.getMessage());
                            CrashUtils.crashSystem(LogInActivity.this, e);
                            // A token failure does not block login: the marker prefix plus a
                            // random UUID gives each attempt its own placeholder token.
                            calLoginWebService("TOKEN_USER_IS_UNDEFINED_" + UUID.randomUUID().toString());
                        }
                    });

        } catch (Throwable e) {
            // Errors raised while validating or requesting the token are reported and shown as a
            // toast, and the user stays on the form.
            CrashUtils.crashSystem(LogInActivity.this, e);
            showToast("Error found in: " + e.getMessage());
        }
    }

    /**
     * Builds a User from the trimmed form text and the given token, then runs the login task off
     * the UI thread; its result comes back through OnLoginResponse. If building or starting the
     * task fails, the error is reported and printed, and the screen stays open.
     */
    private void calLoginWebService(String Token) {
        try {
            final User user = new User();
            user.setLogin(StringUtils.trim(binding.tvUsername.getText().toString()));
            user.setPassword(StringUtils.trim(binding.tvPassword.getText().toString()));
            user.setToken(Token);

            TaskLoginWithSynchronize task = new TaskLoginWithSynchronize(LogInActivity.this, R.string.app_login_message_wait, user, Application.getApplication().getAppVersion(),
                    new TaskLoginWithSynchronize.ITaskLogin() {
                        @Override
                        public void OnLoginResponse(JSonLogin login) {
                            // All three checks must pass; a null response, success set to false or
                            // missing data each show the generic login error and keep the user
                            // here.
                            if (login != null && login.getSuccess() && login.getData() != null) {
                                // The topic is CIA_ followed by the company id, so company 7 gives
                                // CIA_7 and all devices of one company share a topic.
                                FirebaseMessaging.getInstance().subscribeToTopic("CIA_" + login.getData().getCompany().getId());

                                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                                firebaseCrashlytics.setUserId(user.getUserName());
                                firebaseCrashlytics.setCustomKey("userId", user.getId().intValue());

                                Intent intent = new Intent(LogInActivity.this, MainActivity.class);
                                // This extra is set only on a fresh login; the shortcut in onStart
                                // opens MainActivity without it.
                                intent.putExtra("SYNC_ITEMS_APP", true);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack.
                                finish();
                            } else {
                                AppMessages.messageError(LogInActivity.this, R.string.app_login_message_login_error, null);
                            }
                        }
                    });
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable e) {
            CrashUtils.crashSystem(LogInActivity.this, e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Verifica se esta logado ou não, ao mudar de tela.
        try {
            // Takes at most one row with loginApp set to true; a row that has no web key is
            // treated as not logged in.
            User user = SQLite.select().
                    from(User.class).
                    where(User_Table.loginApp.eq(true)).
                    limit(1).
                    querySingle();
            if (user != null && user.getWebKey() != null) {

                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                firebaseCrashlytics.setUserId(user.getUserName());
                firebaseCrashlytics.setCustomKey("userId", user.getId().intValue());

                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Scanner, DataWedge and Firebase message callbacks have no use on this screen and are left
     * empty.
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
