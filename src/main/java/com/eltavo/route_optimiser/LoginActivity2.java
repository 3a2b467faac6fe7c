/*
 * Runs the sign-in screen, which offers Google sign-in and an email flow. Once a Firebase user
 * exists, it records the user with the analytics and support SDKs and opens MainActivity in a
 * fresh task. Google sign-in goes through attemptLogin, then onActivityResult, then
 * firebaseAuthWithGoogle, then processLogin. The email flow moves through three sub-states in
 * transitionToEmailLoginScreen, and each call rebinds the edit text's action listener so that the
 * keyboard action runs the step for that state. currentState records which of the two panels is
 * showing, and onBackPressed uses it to step back. The GoogleApiClient is connected in onCreate
 * and onStart and disconnected in onStop, and the Google button polls it with delayed re-clicks
 * until it is connected.
 */
package com.eltavo.route_optimiser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import android.text.InputType;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amplitude.api.Amplitude;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import durdinapps.rxfirebase2.RxFirebaseAuth;

import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.experimental.Intercom;
import io.intercom.android.sdk.experimental.IntercomSettings;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements the GoogleApiClient callbacks so the client built in onCreate reports connection
 * events to this activity; only the suspension and failure callbacks do anything, and they only
 * log.
 */
public class LoginActivity2 extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Built and connected in onCreate; attemptLogin needs it to build the sign-in intent, and the
     * Google button checks its connection state before calling attemptLogin.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the Google sign-in activity; attemptLogin and onActivityResult use the
     * literal 1, which equals this value.
     */
    final int RC_SIGN_IN = 1;
    /**
     * Shared 250 ms transition used for every panel swap and error-label reveal; it is built in
     * onCreate, so it must exist before any transition method runs.
     */
    TransitionSet defaultTransition;
    Group defaultGroup;
    Group reasonGroup;
    TextView title;
    TextView description;
    QuestionsChat questions;
    FrameLayout container;
    private CardView card;
    /**
     * Sent once to the Mixpanel profile in processLogin; nothing shown here changes it from false.
     */
    boolean delayTest = false;
    /**
     * Read from the launching intent's "expired" extra; when true, onCreate signs out of Firebase
     * and shows the expired-session text, and processLogin does not set hasLoggedIn.
     */
    boolean expired = false;
    CardView loginGoogleCard;
    private ConstraintLayout chooseLoginScreen;
    private ConstraintLayout emailLoginScreen;
    ImageView loginHero;
    ImageView loginBackground;
    ContentLoadingProgressBar progress;
    SharedPreferences preferences;
    TextView loginReasonTitle;
    TextView loginReasonInfo1;
    TextView getLoginReasonInfo2;
    EditText emailLoginEditText;
    TextView emailLoginEditTextLabel;
    private ImageView emailLoginIcon;
    private TextView emailLoginTitle;
    private TextView emailLoginSubTitle;
    private TextView emailLoginExtra;
    /**
     * Values for currentState, naming which of the two panels is visible.
     */
    private static final int STATE_CHOOSE_LOGIN = 0;
    private static final int STATE_EMAIL_LOGIN = 1;
    /**
     * Sub-states passed to transitionToEmailLoginScreen; each picks the title, input type and what
     * the keyboard action does.
     */
    private static final int EMAIL_STATE_ENTER_EMAIL = 0;
    private static final int EMAIL_STATE_SET_PASSWORD = 1;
    private static final int EMAIL_STATE_ENTER_PASSWORD = 2;
    /**
     * Starts at 0, which is STATE_CHOOSE_LOGIN, because Java zero-initialises int fields.
     */
    private int currentState;
    /**
     * Captured in the email step once the address passes validation; the password steps use it for
     * the Firebase calls, the subtitle and the forgotten-password message.
     */
    String email;
    ImageView viewPassword;
    TextView getStartedGoogle;
    TextView getStartedEmail;
    TextView viewPlans;
    private MixpanelAPI mixpanel;
    /**
     * Bucket returned by Utils.createTest in onCreate, which selects the description text variant.
     */
    private int type;

    /**
     * Runs once when the class is loaded, before any instance exists, so AppCompat can inflate
     * vector drawables from resources.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Exchanges the Google account's ID token for a Firebase credential and signs in with it, then
     * hands off to processLogin on success.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount acct)
    {
        // Only the ID token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

        // If FirebaseAuth is not available yet, the whole method is retried on the main thread
        // after 500 ms and the condition is reported; this repeats every 500 ms until an instance
        // is returned.
        if (FirebaseAuth.getInstance() == null)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    firebaseAuthWithGoogle(acct);
                    Crashlytics.logException(new IllegalStateException("FirebaseAuth is null"));
                }
            }, 500);
        }
        else
        {
            MixpanelProvider.trackEventUntilLimit(this, "Login credential ok", 3);

            // Passing this activity ties the success listener to the activity's lifecycle; the
            // failure listener is registered without an activity.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnSuccessListener(this, new OnSuccessListener<AuthResult>()
            {
                @Override
                public void onSuccess(AuthResult authResult)
                {
                    // Returning users get the new_user preference set to false, while new users
                    // leave it unchanged. In both cases the analytics user id is set to the email
                    // and the Mixpanel distinct id is aliased to it, but only when Firebase
                    // reports an email.
                    if (!authResult.getAdditionalUserInfo().isNewUser())
                    {
                        if (authResult.getUser().getEmail() != null)
                        {
                            MixpanelProvider.trackEventUntilLimit(LoginActivity2.this, "Returning user", 3);
                            Amplitude.getInstance().setUserId(authResult.getUser().getEmail());
                            mixpanel.alias(authResult.getUser().getEmail(), mixpanel.getDistinctId());
                        }

                        SharedPreferences.Editor editor = preferences.edit();
                        // commit writes synchronously, so the flag is stored before processLogin
                        // goes on to start the next activity.
                        editor.putBoolean("new_user", false).commit();
                    }
                    else
                    {
                        if (authResult.getUser().getEmail() != null)
                        {
                            MixpanelProvider.trackEventUntilLimit(LoginActivity2.this, "Signed up", 3);
                            Amplitude.getInstance().setUserId(authResult.getUser().getEmail());
                            mixpanel.alias(authResult.getUser().getEmail(), mixpanel.getDistinctId());
                        }
                    }

                    // Runs for both new and returning users, after the analytics calls above.
                    processLogin("Google");
                }
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception exception)
                {
                    MixpanelProvider.trackEventUntilLimit(LoginActivity2.this, "Login failed", 3);

                    // Both the original exception and a wrapper carrying its message are reported.
                    Crashlytics.logException(exception);
                    Crashlytics.logException(new IllegalStateException("Login error: " + exception.getMessage()));
                    // A failed credential sign-in is reported to the user, who can start the
                    // Google sign-in again from the button.
                    Toast.makeText(LoginActivity2.this, "Sign in failed, try again", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Set once a non-expired login has launched MainActivity, so repeated success callbacks do not
     * start it again.
     */
    private boolean hasLoggedIn = false;

    /**
     * Finishes any successful sign-in. It checks that Firebase has a current user, identifies the
     * user with Mixpanel and Intercom, has RouteProvider create the user's document, then stores
     * the login flags and opens MainActivity. The type argument is used only as the analytics
     * login type.
     */
    final void processLogin(String type)
    {
        if (hasLoggedIn)
        {
            return;
        }

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // With no signed-in user the login cannot proceed, so the Google sign-in picker is shown
        // again.
        if (firebaseUser == null)
        {
            attemptLogin();
            return;
        }

        // JSONObject.put declares JSONException; the empty catch keeps an analytics failure from
        // blocking login.
        try
        {
            MixpanelProvider.trackEventUntilLimit(this, "Logged In", new JSONObject().put("Type", type), 3);
        }
        catch (Exception exception)
        {
        }

        // Everything in this block is profile syncing; any exception is reported and login
        // continues to the document creation below.
        try
        {
            // Mixpanel setOnce stores values only if the profile lacks them, so $created keeps the
            // first login time, while props are overwritten on every login.
            final JSONObject peopleSetOnce = new JSONObject();
            final JSONObject props = new JSONObject();

            if (firebaseUser.getEmail() != null)
            {
                props.put("$email", firebaseUser.getEmail());
            }

            props.put("$last_login", System.currentTimeMillis());
            props.put("$first_name", firebaseUser.getDisplayName());
            peopleSetOnce.put("$created", System.currentTimeMillis());
            peopleSetOnce.put("delay_test", delayTest);
            peopleSetOnce.put("install_version", "0.56.1");
            peopleSetOnce.put("install_version_code", 269);

            // Mixpanel identification is skipped when the account has no email, so such users stay
            // under the current distinct id.
            if (firebaseUser.getEmail() != null)
            {
                mixpanel.identify(firebaseUser.getEmail());
                mixpanel.getPeople().identify(firebaseUser.getEmail());
                mixpanel.getPeople().setOnce(peopleSetOnce);
                mixpanel.getPeople().set(props);
            }

            // Intercom is booted with the Firebase uid as the user id; the email passed here may
            // be null.
            Intercom.boot(getApplication(), new IntercomSettings()
                    .withApiKey("YOUR_INTERCOM_API_KEY")
                    .withAppId("YOUR_INTERCOM_APP_ID")
                    .withUserId(firebaseUser.getUid())
                    .withEmail(firebaseUser.getEmail()));

            Intercom.client().updateUser(new UserAttributes.Builder()
                    .withName(firebaseUser.getDisplayName())
                    .withCustomAttribute("user_id", firebaseUser.getUid())
                    .build());
        }
        catch (Exception ex)
        {
            MixpanelProvider.trackEventUntilLimit(this, "Caught login error", 3);
            Crashlytics.logException(ex);
        }

        // MainActivity opens only after the document is created; if creation fails, the error is
        // reported and the user stays on this screen with no message.
        RouteProvider.createDocument(this).subscribe(() ->
        {
            // Two separate edits, each committed synchronously before the activity starts.
            preferences.edit().putBoolean("logged_in", true).commit();
            preferences.edit().putBoolean("just_logged_in", true).commit();

            // Both branches start MainActivity with NEW_TASK and CLEAR_TASK, which clears this
            // activity and everything under it from the back stack; only the non-expired branch
            // sets hasLoggedIn.
            if (expired)
            {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                hasLoggedIn = true;
            }
        }, error -> Crashlytics.logException(error));
    }

    /**
     * Returns to the panel with the Google and email buttons and hides the keyboard; when that
     * panel is already showing, the call does nothing.
     */
    final void transitionToChooseLoginScreen()
    {
        if (currentState != STATE_CHOOSE_LOGIN)
        {
            TransitionManager.beginDelayedTransition(container, defaultTransition);
            chooseLoginScreen.setVisibility(View.VISIBLE);
            emailLoginScreen.setVisibility(View.GONE);
            currentState = STATE_CHOOSE_LOGIN;

            Utils.hideKeyboard(this);
        }
    }

    /**
     * Shows the email panel and sets it up for one of the three email sub-states. Each call
     * rebinds the password toggle and the editor action listener, so the state those listeners
     * capture is the one last passed in. The field and its label are cleared at the end, so a
     * caller that wants text in the field must set it after this returns.
     */
    final void transitionToEmailLoginScreen(int state)
    {
        try
        {
            MixpanelProvider.trackEventUntilLimit(this, "Attempting login", new JSONObject().put("Type", "Email"), 1);
        }
        catch (Exception ex)
        {
        }

        // beginDelayedTransition has to come before the visibility changes so that they animate
        // together.
        TransitionManager.beginDelayedTransition(container, defaultTransition);
        chooseLoginScreen.setVisibility(View.GONE);
        emailLoginScreen.setVisibility(View.VISIBLE);
        // The email icon's visibility comes from a boolean resource, so it can differ by device
        // configuration.
        emailLoginIcon.setVisibility(getResources().getBoolean(R.bool.show_icon_email_login) ? View.VISIBLE : View.GONE);
        currentState = STATE_EMAIL_LOGIN;

        viewPassword.getDrawable().setColorFilter(getResources().getColor(R.color.md_grey_500), PorterDuff.Mode.MULTIPLY);

        // Toggles the password field between hidden and visible text
        viewPassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 129 equals TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, the masked type that
                // both password states set. A masked field switches to the other type with a blue
                // icon; anything else goes back to masked with a grey icon. Each switch puts the
                // cursor back at the end and reapplies the typeface, because a password input type
                // changes the font.
                if (emailLoginEditText.getInputType() == 129)
                {
                    emailLoginEditText.setInputType(524289);
                    emailLoginEditText.setSelection(emailLoginEditText.getText().length());
                    emailLoginEditText.setTypeface(TypefaceProvider.getTypeFace(LoginActivity2.this, "Roboto-Regular"));
                    viewPassword.getDrawable().setColorFilter(getResources().getColor(R.color.circuit_blue), PorterDuff.Mode.MULTIPLY);
                }
                else
                {
                    emailLoginEditText.setInputType(129);
                    emailLoginEditText.setSelection(emailLoginEditText.getText().length());
                    viewPassword.getDrawable().setColorFilter(getResources().getColor(R.color.md_grey_500), PorterDuff.Mode.MULTIPLY);
                    emailLoginEditText.setTypeface(TypefaceProvider.getTypeFace(LoginActivity2.this, "Roboto-Regular"));
                }
            }
        });

        // The branch taken follows the state captured from this call. Each branch starts on the
        // main thread to show progress and log analytics, then moves to the single background
        // scheduler for the Firebase call.
        emailLoginEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            @SuppressLint("CheckResult")
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
            {
                // Email step: validates the address, asks Firebase which providers it has, then
                // routes to Google sign-in, to the enter-password state or to the set-password
                // state.
                if (state == EMAIL_STATE_ENTER_EMAIL)
                {
                    Observable.just(view.getText().toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(text ->
                            {
                                progress.setVisibility(View.VISIBLE);
                                MixpanelProvider.track(LoginActivity2.this, "Email provided");
                                return text;
                            })
                            .observeOn(Schedulers.single())
                            .flatMap(text ->
                            {
                                // An invalid address shows the red label and yields an empty
                                // Observable. No provider lookup happens and the stream just
                                // completes, which hides the progress bar.
                                if (Utils.emailIsValid(text))
                                {
                                    return Observable.just(text);
                                }
                                else
                                {
                                    return Observable.just(text)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .flatMap(value ->
                                            {
                                                emailLoginEditTextLabel.setText("Invalid email");
                                                emailLoginEditTextLabel.setTextColor(getResources().getColor(R.color.md_red_500));
                                                TransitionManager.beginDelayedTransition(container, defaultTransition);
                                                emailLoginEditTextLabel.setVisibility(View.VISIBLE);

                                                MixpanelProvider.track(LoginActivity2.this, "Invalid email");
                                                return Observable.empty();
                                            });
                                }
                            })
                            .flatMap(text ->
                            {
                                // Stores the address for the password steps, which read this field
                                // rather than the edit text.
                                email = emailLoginEditText.getText().toString();
                                return RxFirebaseAuth.fetchProvidersForEmail(FirebaseAuth.getInstance(), emailLoginEditText.getText().toString()).toObservable();
                            })
                            .subscribe(result ->
                            {
                                Log.e("LOG", result.toString());

                                // An address registered through Google goes back to the Google
                                // picker, and one with a password provider is asked for its
                                // password. Any other result, including an empty provider list, is
                                // treated as a new account that needs a password set.
                                if (result.getProviders().contains("google.com"))
                                {
                                    transitionToChooseLoginScreen();
                                    attemptLogin();
                                    Toast.makeText(LoginActivity2.this, "Account already exists, try signing in with Google", Toast.LENGTH_SHORT).show();
                                }
                                else if (result.getProviders().contains("password"))
                                {
                                    transitionToEmailLoginScreen(EMAIL_STATE_ENTER_PASSWORD);
                                }
                                else
                                {
                                    transitionToEmailLoginScreen(EMAIL_STATE_SET_PASSWORD);
                                }
                            }, error -> Crashlytics.logException(error), () ->
                            {
                                progress.setVisibility(View.GONE);
                            });
                }
                else if (state == EMAIL_STATE_SET_PASSWORD)
                {
                    // Read when the action fires, before the stream starts, so the collision
                    // branch can put it back into the cleared field.
                    String pass = emailLoginEditText.getText().toString();

                    // The empty string only starts the chain; its value is ignored.
                    Observable.just("")
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(text ->
                            {
                                viewPassword.setVisibility(View.GONE);
                                progress.setVisibility(View.VISIBLE);

                                try
                                {
                                    MixpanelProvider.track(LoginActivity2.this, "Password provided", new JSONObject().put("Type", "New user"));
                                }
                                catch (Exception ex)
                                {
                                }

                                return text;
                            })
                            .observeOn(Schedulers.single())
                            .flatMapMaybe(text -> RxFirebaseAuth.createUserWithEmailAndPassword(FirebaseAuth.getInstance(), email, pass))
                            .subscribe(result ->
                            {
                                processLogin("Email");
                            }, e ->
                            {
                                // A weak password keeps the user here with a hint. A collision
                                // means the account already exists, so the screen switches to
                                // enter-password and replays the same password. Any other error is
                                // reported and shown as a generic message.
                                if (e instanceof FirebaseAuthWeakPasswordException)
                                {
                                    emailLoginEditTextLabel.setText("6+ characters, letters and numbers");
                                    emailLoginEditTextLabel.setTextColor(getResources().getColor(R.color.md_red_500));
                                    TransitionManager.beginDelayedTransition(container, defaultTransition);
                                    emailLoginEditTextLabel.setVisibility(View.VISIBLE);

                                    MixpanelProvider.track(LoginActivity2.this, "Password error", new JSONObject().put("Type", "Weak password"));
                                }
                                else if (e instanceof FirebaseAuthUserCollisionException)
                                {
                                    // Order matters: the transition clears the field and installs
                                    // the enter-password listener. The password is set only
                                    // afterwards, and the action is fired again through the new
                                    // listener, which signs in with it.
                                    transitionToEmailLoginScreen(EMAIL_STATE_ENTER_PASSWORD);
                                    emailLoginEditText.setText(pass);
                                    emailLoginEditText.onEditorAction(actionId);

                                    MixpanelProvider.track(LoginActivity2.this, "Password error", new JSONObject().put("Type", "User already exists"));
                                }
                                else
                                {
                                    Crashlytics.logException(e);
                                    emailLoginEditTextLabel.setText("Something went wrong, try again later.");
                                    emailLoginEditTextLabel.setTextColor(getResources().getColor(R.color.md_red_500));
                                    TransitionManager.beginDelayedTransition(container, defaultTransition);
                                    emailLoginEditTextLabel.setVisibility(View.VISIBLE);

                                    MixpanelProvider.track(LoginActivity2.this, "Password error", new JSONObject().put("Type", "Other"));
                                }

                                // Runs for every error branch; on success the progress bar stays
                                // visible while processLogin runs.
                                progress.setVisibility(View.GONE);
                            }, () ->
                            {
                            });
                }
                else if (state == EMAIL_STATE_ENTER_PASSWORD)
                {
                    // Enter-password step: signs in with the stored email and the text now in the
                    // field.
                    Observable.just("")
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(text ->
                            {
                                viewPassword.setVisibility(View.GONE);
                                progress.setVisibility(View.VISIBLE);

                                try
                                {
                                    MixpanelProvider.track(LoginActivity2.this, "Password provided", new JSONObject().put("Type", "Existing user"));
                                }
                                catch (Exception ex)
                                {
                                }

                                return text;
                            })
                            .observeOn(Schedulers.single())
                            .flatMapMaybe(text -> RxFirebaseAuth.signInWithEmailAndPassword(FirebaseAuth.getInstance(), email, emailLoginEditText.getText().toString()))
                            .subscribe(result ->
                            {
                                processLogin("Email");
                            }, e ->
                            {
                                // A wrong password tints the field red and shows an inline
                                // message; unlike other errors, it is not reported to Crashlytics.
                                if (e instanceof FirebaseAuthInvalidCredentialsException)
                                {
                                    emailLoginEditText.getBackground().setColorFilter(getResources().getColor(R.color.md_red_500), PorterDuff.Mode.ADD);
                                    emailLoginEditTextLabel.setText("Password is incorrect");
                                    emailLoginEditTextLabel.setTextColor(getResources().getColor(R.color.md_red_500));
                                    TransitionManager.beginDelayedTransition(container, defaultTransition);
                                    emailLoginEditTextLabel.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    Crashlytics.logException(e);
                                    emailLoginEditTextLabel.setText("Something went wrong, try again later");
                                    emailLoginEditTextLabel.setTextColor(getResources().getColor(R.color.md_red_500));
                                    TransitionManager.beginDelayedTransition(container, defaultTransition);
                                    emailLoginEditTextLabel.setVisibility(View.VISIBLE);
                                }

                                progress.setVisibility(View.GONE);
                            }, () ->
                            {
                            });
                }

                // Returning true marks every editor action as handled, whatever the action id or
                // state.
                return true;
            }
        });

        // Per-state setup of title, input type, hint and extra link; it runs after the listener is
        // installed and before the field is cleared.
        if (state == EMAIL_STATE_ENTER_EMAIL)
        {
            emailLoginSubTitle.setVisibility(View.GONE);
            emailLoginTitle.setText("Enter your email address to continue");
            emailLoginEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            emailLoginEditText.setHint("email address");
            emailLoginEditText.getBackground().setColorFilter(getResources().getColor(R.color.circuit_blue), PorterDuff.Mode.ADD);

            // In the email state the extra link leads back to the Google picker.
            emailLoginExtra.setText("One-tap login with Google");
            emailLoginExtra.setVisibility(View.VISIBLE);
            emailLoginExtra.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    transitionToChooseLoginScreen();
                    attemptLogin();
                }
            });

            // The keyboard is shown after 500 ms, once the 250 ms panel transition has finished.
            emailLoginEditText.requestFocus();
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Utils.showKeyboard(LoginActivity2.this);
                }
            }, 500);

            viewPassword.setVisibility(View.GONE);
        }
        else if (state == EMAIL_STATE_SET_PASSWORD)
        {
            emailLoginTitle.setText("Set a password");
            emailLoginSubTitle.setVisibility(View.VISIBLE);
            emailLoginSubTitle.setText(email);
            // Both password states use the masked type that the show-password toggle tests for.
            emailLoginEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            emailLoginEditText.setHint("password");

            emailLoginExtra.setText("");
            emailLoginExtra.setVisibility(View.GONE);

            viewPassword.setVisibility(View.VISIBLE);
        }
        else if (state == EMAIL_STATE_ENTER_PASSWORD)
        {
            emailLoginTitle.setText("Enter your password");
            emailLoginSubTitle.setVisibility(View.VISIBLE);
            emailLoginSubTitle.setText(email);
            emailLoginEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            emailLoginEditText.setHint("password");

            // Forgotten passwords are not reset in the app. The link boots Intercom without a user
            // and opens a message composer prefilled with the stored email.
            emailLoginExtra.setText("Forgot password?");
            emailLoginExtra.setVisibility(View.VISIBLE);
            emailLoginExtra.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intercom.boot(getApplication(), new IntercomSettings()
                            .withApiKey("YOUR_INTERCOM_API_KEY")
                            .withAppId("YOUR_INTERCOM_APP_ID"));

                    Intercom.client().displayMessageComposer("Hi, I've forgotten the password for my account, " + email);
                }
            });

            viewPassword.setVisibility(View.VISIBLE);
        }

        // Clearing runs last for every state, so text or an error label from the previous step
        // does not carry over.
        emailLoginEditText.setText("");
        emailLoginEditTextLabel.setText("");
        emailLoginEditTextLabel.setVisibility(View.GONE);
    }


    /**
     * Back does not leave the activity here: from the email panel it returns to the choose panel,
     * and otherwise it shows the reason group.
     */
    @Override
    public void onBackPressed()
    {
        if (currentState == STATE_EMAIL_LOGIN)
        {
            transitionToChooseLoginScreen();
        }
        else
        {
            transitionToWhy();
        }
    }

    /**
     * Binds the views and applies the fonts, then picks the description variant and handles the
     * expired-session extra. It also builds and connects the Google client, wires the two login
     * buttons and starts the remote config fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_2);
        getWindow().getAttributes().width = Utils.getScreenWidth(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mixpanel = MixpanelProvider.getMixpanel(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        title = (TextView) findViewById(R.id.intro_title);
        description = (TextView) findViewById(R.id.intro_description);
        viewPlans = (TextView) findViewById(R.id.login_view_plans);
        loginHero = (ImageView) findViewById(R.id.login_hero);
        loginGoogleCard = (CardView) findViewById(R.id.login_google_button);
        loginBackground = (ImageView) findViewById(R.id.login_background);
        loginReasonTitle = (TextView) findViewById(R.id.login_reason_title);
        loginReasonInfo1 = (TextView) findViewById(R.id.login_reason_info_1);
        getLoginReasonInfo2 = (TextView) findViewById(R.id.login_reason_info_2);
        emailLoginEditText = (EditText) findViewById(R.id.login_email_edit_text);
        emailLoginIcon = (ImageView) findViewById(R.id.email_login_logo);
        emailLoginTitle = (TextView) findViewById(R.id.email_login_title);
        emailLoginSubTitle = (TextView) findViewById(R.id.email_login_subtitle);
        emailLoginExtra = (TextView) findViewById(R.id.login_email_extra);
        emailLoginEditTextLabel = (TextView) findViewById(R.id.login_email_edit_text_label);
        questions = (QuestionsChat) findViewById(R.id.questions);
        chooseLoginScreen = (ConstraintLayout) findViewById(R.id.choose_login_screen);
        emailLoginScreen = (ConstraintLayout) findViewById(R.id.email_login_screen);
        container = (FrameLayout) findViewById(R.id.login_container);
        card = (CardView) findViewById(R.id.login_card);
        defaultGroup = (Group) findViewById(R.id.login_default_group);
        reasonGroup = (Group) findViewById(R.id.login_reason_group);
        getStartedGoogle = (TextView) findViewById(R.id.login_google);
        getStartedEmail = (TextView) findViewById(R.id.login_email);
        viewPassword = (ImageView) findViewById(R.id.email_login_view_password);

        title.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-Bold"));
        description.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-Bold"));
        loginReasonTitle.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-Bold"));
        loginReasonInfo1.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-SemiBold"));
        getLoginReasonInfo2.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-SemiBold"));
        emailLoginTitle.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-SemiBold"));
        emailLoginSubTitle.setTypeface(TypefaceProvider.getTypeFace(this, "Poppins-SemiBold"));
        emailLoginEditTextLabel.setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Medium"));
        emailLoginExtra.setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Medium"));

        // Calling show() and then setting GONE leaves the bar hidden until an email step makes it
        // visible.
        progress = (ContentLoadingProgressBar) findViewById(R.id.email_login_progress);
        progress.show();
        progress.setVisibility(View.GONE);

        // The returned bucket picks the description. Bucket 0 keeps the layout text at 16 sp, and
        // buckets 1 and 2 replace it; any other value leaves the layout text unchanged.
        type = Utils.createTest(this, "login_subtitle_text_test_v1", 3, 0);

        switch (type)
        {
            case 0:
                description.setTextSize(16.0F);
                break;
            case 1:
                description.setText("Reorder your stops.\nGet home earlier.");
                break;
            case 2:
                description.setText("Plan your stops.\nFinish 30% sooner.");
                break;
        }

        questions.setColor(Color.parseColor("#ffffff"));
        questions.setTypeFace(TypefaceProvider.getTypeFace(this, "Poppins-SemiBold"));
        defaultTransition = new AutoTransition().setDuration(250).setInterpolator(new FastOutSlowInInterpolator()).setOrdering(TransitionSet.ORDERING_TOGETHER);

        MixpanelProvider.track(this, "Reached login");
        viewPlans.setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Medium"));
        getStartedGoogle.setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Medium"));
        getStartedEmail.setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Medium"));
        emailLoginEditText.setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Regular"));

        // getExtras is null when the intent carries no extras; a missing "expired" key defaults to
        // false.
        if (getIntent().getExtras() != null)
        {
            expired = getIntent().getExtras().getBoolean("expired", false);
        }

        // Signing out drops the old session's user, so processLogin only proceeds after a fresh
        // sign-in.
        if (expired)
        {
            title.setText("Session Expired");
            description.setText("Please relogin to regain access to your Circuit account.");
            FirebaseAuth.getInstance().signOut();
        }

        // Requesting the ID token is what lets firebaseAuthWithGoogle build a Firebase credential;
        // the web client id comes from resources.
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        // Connected right away; onStart also connects it, but skips the call when it is already
        // connected or connecting.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();

        // setStatusBarColor exists only from API 21.
        if (Utils.hasAPI21())
        {
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_700));
        }

        ((TextView) findViewById(R.id.login_google)).setTypeface(TypefaceProvider.getTypeFace(this, "Roboto-Medium"));
        findViewById(R.id.login_email_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                transitionToEmailLoginScreen(EMAIL_STATE_ENTER_EMAIL);
            }
        });

        // The Google button polls the client. When connected it opens the picker; while connecting
        // it clicks the button again after 250 ms; otherwise it starts a connection and clicks
        // again after 500 ms. This repeats until the client reports connected.
        final View.OnClickListener googleListener =
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        try
                        {
                            // A JSONException here only drops the analytics event.
                            MixpanelProvider.trackEventUntilLimit(LoginActivity2.this, "Attempting login", new JSONObject().put("Type", "Google"), 1);
                        }
                        catch (Exception ex)
                        {
                        }

                        if (mGoogleApiClient.isConnected())
                        {
                            attemptLogin();
                        }
                        else if (mGoogleApiClient.isConnecting())
                        {
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ((CardView) findViewById(R.id.login_google_button)).callOnClick();
                                }
                            }, 250);
                        }
                        else
                        {
                            mGoogleApiClient.connect();
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    v.callOnClick();
                                }
                            }, 500);
                        }
                    }
                };

        ((CardView) findViewById(R.id.login_google_button)).setOnClickListener(googleListener);
        setupRemoteConfig();
    }

    /**
     * Hides the default group, shows the reason group and removes the Google button's top
     * constraint in their shared parent. It runs on back press from the choose panel and after a
     * cancelled Google sign-in.
     */
    private void transitionToWhy()
    {
        TransitionManager.beginDelayedTransition(container, defaultTransition);
        defaultGroup.setVisibility(View.GONE);
        reasonGroup.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the parent's current constraints, so applying the set changes only the
        // Google button's top constraint.
        constraintSet.clone((ConstraintLayout) defaultGroup.getParent());
        constraintSet.clear(R.id.login_google_button, ConstraintSet.TOP);
        ((ConstraintLayout) defaultGroup.getParent()).setConstraintSet(constraintSet);
    }

    /**
     * Opens the Google account picker; its result comes back to onActivityResult with request code
     * 1. Several failure paths call this again, which reopens the picker.
     */
    public void attemptLogin()
    {
        Intent authIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(authIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled, and the method returns once it has been handled.
        if (requestCode == 1)
        {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            // A null result reopens the picker.
            if (result == null)
            {
                Crashlytics.logException(new IllegalStateException("Sign in result: null"));
                attemptLogin();
            }
            else
            {
                if (result.isSuccess())
                {
                    MixpanelProvider.trackEventUntilLimit(this, "Sign in result successful", 3);

                    final GoogleSignInAccount acct = result.getSignInAccount();

                    // A success with no account runs the Google button's handler again, which
                    // checks the client and reopens the picker.
                    if (acct != null)
                    {
                        firebaseAuthWithGoogle(acct);
                    }
                    else
                    {
                        ((CardView) findViewById(R.id.login_google_button)).callOnClick();
                    }
                }
                else
                {
                    Log.e("LOG", "CODE: " + result.getStatus().getStatusCode());

                    // These two status codes are treated as the user backing out, so the reason
                    // group is shown instead of the picker. Every other failure reopens the picker
                    // and is tracked, and all except code 8 are also reported.
                    if (result.getStatus().getStatusCode() == 12501 || result.getStatus().getStatusCode() == 13)
                    {
                        MixpanelProvider.trackEventUntilLimit(this, "Canceled sign in", 3);
                        transitionToWhy();
                    }
                    else
                    {
                        attemptLogin();

                        if (result.getStatus().getStatusCode() != 8)
                        {
                            Crashlytics.logException(new IllegalStateException("Auth error: " + result.getStatus().getStatusCode()));
                        }

                        try
                        {
                            MixpanelProvider.trackEventUntilLimit(this, "Sign in error", new JSONObject().put("Error code", result.getStatus().getStatusCode()), 3);
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }

                }
            }

            return;
        }
    }

    /**
     * Nothing happens on connect; the button handler checks isConnected itself.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
    }

    /**
     * Only logged; the Google button's handler starts a new connection on its next click when the
     * client is idle.
     */
    @Override
    public void onConnectionSuspended(int i)
    {
        Log.e("LOG", "SHIT");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        Log.e("LOG", "SHIT");
    }

    /**
     * Reconnects on return to the foreground, because onStop disconnects.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting())
        {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Disconnects the client and flushes queued Mixpanel events when the activity leaves the
     * foreground.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
        {
            mGoogleApiClient.disconnect();
        }

        mixpanel.flush();
    }

    /**
     * Registers local defaults and fetches remote values, then activates them if the fetch
     * succeeds. Reads use the defaults until an activation happens.
     */
    public void setupRemoteConfig()
    {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();

        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("show_hints", true);
        defaults.put("show_done_stops", true);
        defaults.put("updated_edit_screen", false);
        defaults.put("monthly_annual_choice", false);
        defaults.put("delay_test", false);

        firebaseRemoteConfig.setConfigSettings(config);
        firebaseRemoteConfig.setDefaults(defaults);

        // The cache expiry is 0 seconds in developer mode and 3600 otherwise; with developer mode
        // turned off above, a fetched result younger than an hour is reused.
        firebaseRemoteConfig.fetch(firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()
                ? 0
                : 3600).addOnSuccessListener(new OnSuccessListener<Void>()
        {
            @Override
            public void onSuccess(Void v)
            {
                // Fetched values take effect for later reads only once they are activated.
                firebaseRemoteConfig.activateFetched();
            }
        });
    }
}
