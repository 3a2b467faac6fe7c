/*
 * Shows the app's preference screen and, on leaving, hides the in-app support launcher and reopens
 * the main activity. onCreate sets up the layout and toolbar, places SettingsFragment in the
 * content area and boots Intercom once, using the signed-in Firebase user if there is one. The
 * fragment loads preferences from XML, writes readable summaries for each and refreshes them as
 * values change. It also clears edit fields when they are tapped, so entries start blank. A map
 * type change sets requireNewActivity, which onBackPressed passes into the main activity intent,
 * and a currency change rewrites the money summaries and hints.
 */
package com.eltavo.route_optimiser.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.eltavo.route_optimiser.IntentProvider;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.Utils;

import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.experimental.Intercom;
import io.intercom.android.sdk.experimental.IntercomSettings;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Kept so that onBackPressed can read requireNewActivity; it is null-checked there.
     */
    private SettingsFragment fragment;

    @Override
    public void onBackPressed() {
        // super finishes this activity before the main one is started, so settings does not stay
        // behind it.
        super.onBackPressed();

        // Intercom.client() is touched only once Intercom has booted; the boot happens in the auth
        // listener, which may not have run yet.
        if (Intercom.isBooted()) {
            Intercom.client().setLauncherVisibility(io.intercom.android.sdk.Intercom.Visibility.GONE);
            Intercom.client().setInAppMessageVisibility(io.intercom.android.sdk.Intercom.Visibility.GONE);
        }

        // The second argument is true only when the fragment recorded a map type change.
        startActivity(IntentProvider.mainActivity(this, fragment != null && fragment.requireNewActivity, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings);
        setSupportActionBar(toolbar);

        // The status bar colour can only be set from API 21, hence the check.
        if (Utils.hasAPI21()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_black_1000));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fragment = new SettingsFragment();

        // Uses the platform fragment manager because PreferenceFragment is a platform fragment,
        // not an AndroidX one.
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

        setupIntercom();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow acts as back. Every item, this one included, is reported as not
        // consumed.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setupIntercom() {
        // Firebase calls an auth listener with the current state soon after it is added, so this
        // boots Intercom once. The listener then removes itself, so later sign-in changes do not
        // boot it again.
        FirebaseAuth.getInstance().addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() != null) {
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    // A signed-in user is registered under their email, or under their Firebase
                    // uid when there is no email; in that case the email field is null.
                    Intercom.boot(getApplication(),
                            new IntercomSettings()
                                    .withApiKey("YOUR_INTERCOM_API_KEY")
                                    .withAppId("YOUR_INTERCOM_APP_ID")
                                    .withUserId(
                                            user.getEmail() != null
                                                    ? user.getEmail() : user.getUid())
                                    .withEmail(user.getEmail()));
                } else {
                    // With no user, Intercom is booted without a user id.
                    Intercom.boot(getApplication(), new IntercomSettings
                            ().withApiKey("YOUR_INTERCOM_API_KEY")
                            .withAppId("YOUR_INTERCOM_APP_ID"));
                }
                // The launcher and in-app messages are made visible here and hidden again when
                // back is pressed on this screen.
                Intercom.client().setLauncherVisibility(io
                        .intercom.android.sdk.Intercom.Visibility.VISIBLE);
                Intercom.client().setInAppMessageVisibility(io
                        .intercom.android.sdk.Intercom.Visibility.VISIBLE);
                // Marks the user as having opened settings, in both the signed-in and the
                // anonymous case.
                Intercom.client().updateUser(new UserAttributes.Builder()
                        .withCustomAttribute("visited_settings", true)
                        .build());

                FirebaseAuth.getInstance().removeAuthStateListener(this);
            }
        });
    }

    /**
     * Its change listeners share fields. currency is read at creation and replaced on a currency
     * change, so later fuel cost and wage summaries use the new prefix.
     */
    public static class SettingsFragment extends PreferenceFragment {

        /**
         * currency is the display prefix for money values; volumeUnit appears only in the fuel
         * price hint.
         */
        String currency;
        SharedPreferences preferences;
        /**
         * Set by a map type change and read by the activity when back is pressed.
         */
        public boolean requireNewActivity = false;
        String volumeUnit;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);

            preferences = PreferenceManager
                    .getDefaultSharedPreferences(
                            getActivity());

            currency = Utils.getCurrencyString(getActivity());

            volumeUnit = getActivity().getResources().getString(R.string.volume_unit);

            // List summaries show the chosen entry's label. The change listener runs before the
            // new value is stored, so it can't use getEntry(). Instead it parses the new value as
            // an index into the entries, which requires each stored value to be its position
            // written as a string; for example, "2" selects the third label.
            final ListPreference vehiclePref = (ListPreference) findPreference("vehicle_type");
            vehiclePref.setSummary(vehiclePref.getEntry());
            vehiclePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    vehiclePref.setSummary(vehiclePref.getEntries()[Integer.parseInt(o.toString())]);
                    return true;
                }
            });

            final ListPreference distanceUnitListPreference = (ListPreference) findPreference("distance_unit");
            distanceUnitListPreference.setSummary(distanceUnitListPreference.getEntry());
            distanceUnitListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    distanceUnitListPreference.setSummary(distanceUnitListPreference.getEntries()[Integer.parseInt(o.toString())]);
                    // After the summary is updated, a distance choice held by Utils is cleared.
                    Utils.clearDistancePreferenceChoice();
                    return true;
                }
            });

            final ListPreference mapTypeListPreference = (ListPreference) findPreference("map_type");
            mapTypeListPreference.setSummary(mapTypeListPreference.getEntry());
            mapTypeListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    mapTypeListPreference.setSummary(mapTypeListPreference.getEntries()[Integer.parseInt(o.toString())]);
                    // Recreating the main activity is only requested here; the flag takes effect
                    // when the user leaves through back.
                    requireNewActivity = true;
                    return true;
                }
            });

            final EditTextPreference timePreference = (EditTextPreference) findPreference("time_at_stop");
            // The stored value is a string of minutes, "1" by default. Multiplying by 60 and
            // truncating gives the int passed to getTimeString: "1.5" gives 90 and "0.01" gives 0.
            final double time = Double.parseDouble(preferences.getString("time_at_stop", "1"));
            timePreference.setSummary(Utils.getTimeString((int) (time * 60)));
            timePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // An empty entry is rejected: returning false keeps the old value. An
                    // entry such as "1.5" is read as a decimal number of minutes.
                    if (!o.toString().equals("")) {
                        timePreference.setSummary(Utils.getTimeString((int) (Double.parseDouble(o.toString()) * 60)));
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            timePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Emptying the field on tap opens the dialog blank. If the dialog is closed
                    // with nothing typed, the change listener rejects the empty text and the old
                    // value stays.
                    timePreference.getEditText().setText("");
                    return true;
                }
            });

            final EditTextPreference fuelConsumptionPreference = (EditTextPreference) findPreference("fuel_consumption");
            // Default "30". The cast truncates, so a stored "30.9" shows as "30 MPG".
            final double fuelConsumption = Double.parseDouble(preferences.getString("fuel_consumption", "30"));
            fuelConsumptionPreference.setSummary((int) fuelConsumption + " MPG");
            fuelConsumptionPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    if (!o.toString().equals("")) {
                        fuelConsumptionPreference.setSummary((int) Double.parseDouble(o.toString()) + " MPG");
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            fuelConsumptionPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    fuelConsumptionPreference.getEditText().setText("");
                    return true;
                }
            });

            final EditTextPreference fuelCostPreference = (EditTextPreference) findPreference("fuel_cost");
            final double fuelCost = Double.parseDouble(preferences.getString("fuel_cost", "1.20"));
            // Money summaries show two decimals after the currency prefix, so "£" and 1.2 give
            // "£1.20".
            fuelCostPreference.setSummary(currency + String.format("%.2f", fuelCost));
            fuelCostPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    if (!o.toString().equals("")) {
                        fuelCostPreference.setSummary(currency + String.format("%.2f", Double.parseDouble(o.toString())));
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            fuelCostPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    fuelCostPreference.getEditText().setText("");
                    return true;
                }
            });
            // The hint is what the blank field shows after the click listener empties it.
            fuelCostPreference.getEditText().setHint("Fuel price in " + currency + "/" + volumeUnit);

            final EditTextPreference wagePreference = (EditTextPreference) findPreference("hourly_wage");
            // Default "13.50"; change and click handling match fuel cost.
            final double wage = Double.parseDouble(preferences.getString("hourly_wage", "13.50"));
            wagePreference.setSummary(currency + String.format("%.2f", wage));
            wagePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    if (!o.toString().equals("")) {
                        wagePreference.setSummary(currency + String.format("%.2f", Double.parseDouble(o.toString())));
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            wagePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    wagePreference.getEditText().setText("");
                    return true;
                }
            });
            wagePreference.getEditText().setHint("Hourly wage in " + currency);

            // The summary shows the prefix from Utils, not the raw stored entry.
            final EditTextPreference currencyPreference = (EditTextPreference) findPreference("currency_unit");
            currencyPreference.setSummary(currency);
            currencyPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    if (!o.toString().equals("")) {
                        currency = o.toString();

                        // A one-character symbol such as "€" is kept as it is, while "USD" becomes
                        // "USD ", so amounts read "USD 12.50" rather than "USD12.50".
                        if (currency.length() > 1) {
                            currency += " ";
                        }

                        // commit writes synchronously, so the value under "currency" is stored
                        // before Utils reads the prefix back on the next line. The entry itself is
                        // stored under "currency_unit" only after this listener returns true.
                        preferences
                                .edit()
                                .putString("currency", currency)
                                .commit();

                        // currency is replaced with what Utils returns, so the summaries and hints
                        // below use that prefix.
                        currency = Utils.getCurrencyString(getActivity());

                        currencyPreference.setSummary(currency);
                        // Amounts are read back from preferences rather than from the values
                        // captured in onCreate, which would be stale after any edit.
                        fuelCostPreference.setSummary(currency + String.format("%.2f", Double.parseDouble(preferences.getString("fuel_cost", "1.20"))));
                        wagePreference.setSummary(currency + String.format("%.2f", Double.parseDouble(preferences.getString("hourly_wage", "13.50"))));
                        fuelCostPreference.getEditText().setHint("Fuel price in " + currency + "/" + volumeUnit);
                        wagePreference.getEditText().setHint("Hourly wage in " + currency);

                    } else {
                        return false;
                    }
                    return true;
                }
            });
            currencyPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    currencyPreference.getEditText().setText("");
                    return true;
                }
            });
        }

    }

}
