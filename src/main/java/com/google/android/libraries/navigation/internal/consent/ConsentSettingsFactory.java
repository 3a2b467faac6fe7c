/*
 * Maps each ConsentTrigger to a ConsentSettings message that names the checkbox condition, or
 * nested combination of conditions, tied to that trigger. The public getConsentSettings is the
 * only entry point; it passes the trigger to the private buildConsentSettings, which picks a
 * branch by the trigger's enum ordinal and builds a new message with the generated builders. No
 * state is kept between calls, so calls may come in any order and the same trigger always yields a
 * message with the same content. Because branches are chosen by position rather than by constant,
 * the mapping holds only while ConsentTrigger keeps its current declaration order.
 */
package com.google.android.libraries.navigation.internal.consent;

import com.google.android.libraries.navigation.internal.consentproto.CheckboxCondition;
import com.google.android.libraries.navigation.internal.consentproto.ConsentProto.AndClause;
import com.google.android.libraries.navigation.internal.consentproto.ConsentProto.ConsentList;
import com.google.android.libraries.navigation.internal.consentproto.ConsentProto.ConsentSettings;
import com.google.android.libraries.navigation.internal.consentproto.ConsentTrigger;

/**
 * This is a factory that creates a ConsentSettings object based on an input ConsentTrigger.
 */
public final class ConsentSettingsFactory {

    // Constructs the appropriate ConsentSettings proto object according to the given ConsentTrigger, trigger.
    // Cases are keyed by the trigger's ordinal.
    private static ConsentSettings buildConsentSettings(ConsentTrigger trigger) {
        // ordinal() is the zero-based declaration index of the constant, so ConsentTrigger's first
        // constant lands on case 0, its second on case 1, and so on up to case 294. A null trigger
        // throws NullPointerException here, before any branch runs. Inserting, removing or
        // reordering constants in ConsentTrigger moves every later trigger onto a different branch
        // with no compile error, so any change to that enum has to be matched by moving cases
        // here.
        switch (trigger.ordinal()) {
            // Ordinals 0 to 2 each return a message whose only field set is the single checkbox
            // CB_GOOGLE_TOS_AND_PP. The same result is written out again in many later cases, each
            // with its own return statement, so editing it here changes only this ordinal.
            case 0:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 1:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 2:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 3 is the only branch in the switch that returns
            // CB_RESERVED_FOR_TESTING_IN_PRODUCT_CONTROL.
            case 3:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_RESERVED_FOR_TESTING_IN_PRODUCT_CONTROL).build();
            // Ordinal 4 returns CB_NONE explicitly, which is the same content the default branch
            // builds. Ordinals 128, 243 to 247 and 260 do the same, so a caller that gets CB_NONE
            // back cannot tell a mapped trigger from one that fell through to default.
            case 4:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            // Ordinals 5 and 6 return CB_GOOGLE_TOS_AND_PP again, after the two differing results
            // at 3 and 4.
            case 5:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 6:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 7 through 49, 43 consecutive cases, each return the single checkbox
            // CB_CHECKBOX; ordinals 113, 125 and 140 return it too. Every case builds its own
            // message, so giving one of these ordinals a different condition means editing only
            // that case and leaving its neighbours as they are.
            case 7:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 8:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 9:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 10:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 11:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 12:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 13:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 14:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 15:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 16:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 17:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 18:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 19:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 20:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 21:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 22:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 23:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 24:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 25:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 26:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 27:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 28:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 29:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 30:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 31:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 32:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 33:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 34:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 35:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 36:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 37:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 38:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 39:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 40:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 41:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 42:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 43:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 44:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 45:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 46:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 47:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 48:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 49:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            // Ordinals 50 through 73 form a run of 24 cases that return CB_GOOGLE_TOS_AND_PP as a
            // lone checkbox.
            case 50:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 51:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 52:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 53:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 54:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 55:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 56:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 57:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 58:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 59:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 60:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 61:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 62:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 63:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 64:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 65:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 66:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 67:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 68:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 69:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 70:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 71:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 72:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 73:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 74 and 75 return CB_PLAY_TOS, which is returned again for ordinals 112 and
            // 194. CB_PLAY_CONSOLE_TOS, used for ordinals 204 to 207, is a separate constant.
            case 74:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_TOS).build();
            case 75:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_TOS).build();
            // From 76 through 92, 17 cases, the result is once more the single checkbox
            // CB_GOOGLE_TOS_AND_PP.
            case 76:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 77:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 78:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 79:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 80:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 81:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 82:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 83:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 84:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 85:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 86:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 87:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 88:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 89:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 90:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 91:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 92:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 93 to 96 each set the single checkbox CB_FIT_APP_USAGE_AND_DIAGNOSTICS.
            // After this run the constant appears only as the second entry of the ConsentList
            // built for ordinals 97 to 100.
            case 93:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build();
            case 94:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build();
            case 95:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build();
            case 96:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build();
            // From ordinal 97 the result changes shape: instead of setCheckbox, the message
            // carries a ConsentList whose repeated checkbox field is filled in the order of the
            // addCheckbox calls. For ordinal 97 that gives index 0 = CB_CHECKBOX and index 1 =
            // CB_FIT_APP_USAGE_AND_DIAGNOSTICS. The inner list is completed with build() first and
            // then handed to setConsentList, and setCheckbox is never called on this builder.
            case 97:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_CHECKBOX)
                                .addCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build()).build();
            // Same two-entry list as ordinal 97, in the same order, so code that reads the entries
            // by position sees CB_CHECKBOX first here as well; ordinals 99 and 100 repeat it once
            // more.
            case 98:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_CHECKBOX)
                                .addCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build()).build();
            case 99:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_CHECKBOX)
                                .addCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build()).build();
            case 100:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_CHECKBOX)
                                .addCheckbox(CheckboxCondition.CB_FIT_APP_USAGE_AND_DIAGNOSTICS).build()).build();
            // Ordinals 101 to 104 put two checkboxes in an AndClause rather than a ConsentList:
            // CB_GOOGLE_TOS_AND_PP at index 0 and CB_GBOARD_USER_METRICS_SETTINGS at index 1. How
            // each kind of container is interpreted is decided by the code that reads the message;
            // this factory only chooses the container and the order of its entries.
            case 101:
                return ConsentSettings.newBuilder()
                        .setAndClause(AndClause.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP)
                                .addCheckbox(CheckboxCondition.CB_GBOARD_USER_METRICS_SETTINGS).build()).build();
            case 102:
                return ConsentSettings.newBuilder()
                        .setAndClause(AndClause.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP)
                                .addCheckbox(CheckboxCondition.CB_GBOARD_USER_METRICS_SETTINGS).build()).build();
            case 103:
                return ConsentSettings.newBuilder()
                        .setAndClause(AndClause.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP)
                                .addCheckbox(CheckboxCondition.CB_GBOARD_USER_METRICS_SETTINGS).build()).build();
            case 104:
                return ConsentSettings.newBuilder()
                        .setAndClause(AndClause.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP)
                                .addCheckbox(CheckboxCondition.CB_GBOARD_USER_METRICS_SETTINGS).build()).build();
            // Ordinals 105 to 110, six cases, return CB_PAY_TOS as a single checkbox; no other
            // ordinal returns that constant.
            case 105:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_TOS).build();
            case 106:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_TOS).build();
            case 107:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_TOS).build();
            case 108:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_TOS).build();
            case 109:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_TOS).build();
            case 110:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_TOS).build();
            // Ordinals 111, 112 and 113 each return a different single checkbox
            // (CB_GOOGLE_TOS_AND_PP, CB_PLAY_TOS, CB_CHECKBOX). From here on, neighbouring
            // ordinals often differ, so the cases cannot be merged into ranges without checking
            // each one.
            case 111:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 112:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_TOS).build();
            case 113:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            // Ordinals 114 and 115 return CB_WEB_AND_APP_ACTIVITY. Ordinals 116 and 117 return
            // CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL, which is returned again for 170
            // to 172.
            case 114:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WEB_AND_APP_ACTIVITY).build();
            case 115:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WEB_AND_APP_ACTIVITY).build();
            case 116:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL).build();
            case 117:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL).build();
            // Ordinal 118 is the only case that returns CB_DEVICE_APPS.
            case 118:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_DEVICE_APPS).build();
            // Ordinals 119 to 124, six in a row, return CB_FIND_MY_DEVICE; ordinal 224 is the only
            // later case with the same result.
            case 119:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            case 120:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            case 121:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            case 122:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            case 123:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            case 124:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            // Ordinal 125 returns the single checkbox CB_CHECKBOX again, apart from the 7 to 49
            // run.
            case 125:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            // CB_GLOBAL_LOCATION is set alone here and again for ordinals 225 and 251, while
            // ordinal 132 uses it only as the first checkbox inside a nested AndClause.
            case 126:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GLOBAL_LOCATION).build();
            case 127:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Second explicit CB_NONE case, giving the same content as the default branch for
            // ordinal 128.
            case 128:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            // CB_LOCATION_REPORTING_DEVICE_LEVEL is set alone only for ordinal 129; ordinal 134
            // also uses it, as the second checkbox of the AndClause nested in its ConsentList.
            case 129:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_LOCATION_REPORTING_DEVICE_LEVEL).build();
            case 130:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // CB_LOCATION_ACCURACY is set alone for ordinals 131 and 135, and it also appears
            // inside the nested structures built for 132 and 134.
            case 131:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_LOCATION_ACCURACY).build();
            // An AndClause whose checkbox entries are CB_GLOBAL_LOCATION then
            // CB_LOCATION_ACCURACY, plus one consent-list entry holding a ConsentList of
            // CB_WIFI_SCANNING then CB_GLOBAL_WIFI. Each inner builder is completed with build()
            // before it is added to its parent, and the outer ConsentSettings is built last.
            // Checkboxes and nested lists go into separate repeated fields of the AndClause, so
            // only the order within each field is kept, not their order relative to each other.
            case 132:
                return ConsentSettings.newBuilder().setAndClause(AndClause.newBuilder().addCheckbox(CheckboxCondition.CB_GLOBAL_LOCATION).addCheckbox(CheckboxCondition.CB_LOCATION_ACCURACY).addConsentList(ConsentList.newBuilder().addCheckbox(CheckboxCondition.CB_WIFI_SCANNING).addCheckbox(CheckboxCondition.CB_GLOBAL_WIFI).build()).build()).build();
            case 133:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // The reverse of 132: here the top level is a ConsentList holding the checkbox
            // CB_EARTHQUAKE_ALERTS and, in its and-clause field, one AndClause of
            // CB_LOCATION_ACCURACY then CB_LOCATION_REPORTING_DEVICE_LEVEL. ConsentList and
            // AndClause can therefore each contain the other, and code that walks the message has
            // to handle nesting in both directions.
            case 134:
                return ConsentSettings.newBuilder().setConsentList(ConsentList.newBuilder().addCheckbox(CheckboxCondition.CB_EARTHQUAKE_ALERTS).addAndClause(AndClause.newBuilder().addCheckbox(CheckboxCondition.CB_LOCATION_ACCURACY).addCheckbox(CheckboxCondition.CB_LOCATION_REPORTING_DEVICE_LEVEL).build()).build()).build();
            case 135:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_LOCATION_ACCURACY).build();
            // Ordinals 136 to 141 are all single-checkbox cases: 137, 138 and 141 return
            // CB_GOOGLE_TOS_AND_PP, 140 returns CB_CHECKBOX, and 136 and 139 each return a
            // constant used by no other case.
            case 136:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_BACKUP_TO_GOOGLE).build();
            case 137:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 138:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 139:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WEAR_CLOUD_SYNC).build();
            case 140:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHECKBOX).build();
            case 141:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 142 to 144 share a two-entry ConsentList, CB_BLUETOOTH_SCANNING then
            // CB_GLOBAL_BLUETOOTH. It has the same shape as the wifi pair inside 132, but here it
            // sits at the top level rather than inside an AndClause.
            case 142:
                return ConsentSettings.newBuilder().setConsentList(ConsentList.newBuilder().addCheckbox(CheckboxCondition.CB_BLUETOOTH_SCANNING).addCheckbox(CheckboxCondition.CB_GLOBAL_BLUETOOTH).build()).build();
            case 143:
                return ConsentSettings.newBuilder().setConsentList(ConsentList.newBuilder().addCheckbox(CheckboxCondition.CB_BLUETOOTH_SCANNING).addCheckbox(CheckboxCondition.CB_GLOBAL_BLUETOOTH).build()).build();
            case 144:
                return ConsentSettings.newBuilder().setConsentList(ConsentList.newBuilder().addCheckbox(CheckboxCondition.CB_BLUETOOTH_SCANNING).addCheckbox(CheckboxCondition.CB_GLOBAL_BLUETOOTH).build()).build();
            case 145:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 146:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 147 is the only case that returns CB_DEVICE_CONTACTS_INFO; ordinals 145, 146
            // and 148 around it return CB_GOOGLE_TOS_AND_PP.
            case 147:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_DEVICE_CONTACTS_INFO).build();
            case 148:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // CB_WIFI_SCANNING is set alone only for ordinal 149; in 132 it is the first entry of
            // the nested ConsentList.
            case 149:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WIFI_SCANNING).build();
            case 150:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 151:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 152 to 154 and 156 return CB_FI_TOS, with 155 alone returning
            // CB_FI_NETWORK_DIAGNOSTICS between them, so a range-based rewrite of these cases must
            // keep 155 separate.
            case 152:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FI_TOS).build();
            case 153:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FI_TOS).build();
            case 154:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FI_TOS).build();
            case 155:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FI_NETWORK_DIAGNOSTICS).build();
            case 156:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FI_TOS).build();
            // Ordinals 157 through 166, ten cases, return CB_GOOGLE_TOS_AND_PP as a single
            // checkbox.
            case 157:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 158:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 159:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 160:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 161:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 162:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 163:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 164:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 165:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 166:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 167 is the only case that returns CB_UNICORN_SUPERVISION; 168 and 169 return
            // CB_GOOGLE_TOS_AND_PP.
            case 167:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_UNICORN_SUPERVISION).build();
            case 168:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 169:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 170 to 172 return the same checkbox as 116 and 117,
            // CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL.
            case 170:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL).build();
            case 171:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL).build();
            case 172:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_SUPPLEMENTAL_WEB_AND_APP_ACTIVITY_DEVICE_LEVEL).build();
            case 173:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 174:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 175:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 176 is the only case that returns CB_LOCATION_SHARING; 173 to 175 before it
            // return CB_GOOGLE_TOS_AND_PP.
            case 176:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_LOCATION_SHARING).build();
            // Ordinals 177 to 183 interleave the CB_GMM_UGC_ constants: CB_GMM_UGC_PUBLIC_POST for
            // 177 to 179 and 183 (and later for 252), CB_GOOGLE_TOS_AND_PP for 180,
            // CB_GMM_UGC_CROWDSOURCE_DATA for 181 and CB_GMM_UGC_PUBLIC_RESPONSE for 182.
            case 177:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_PUBLIC_POST).build();
            case 178:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_PUBLIC_POST).build();
            case 179:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_PUBLIC_POST).build();
            case 180:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 181:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_CROWDSOURCE_DATA).build();
            case 182:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_PUBLIC_RESPONSE).build();
            case 183:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_PUBLIC_POST).build();
            // Ordinals 184 to 190, seven cases, return CB_GOOGLE_TOS_AND_PP.
            case 184:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 185:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 186:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 187:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 188:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 189:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 190:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 191 to 207 run in blocks of one constant each: CB_PANELS_TOS for 191 to
            // 193, CB_PLAY_TOS for 194, CB_STACK_COPY_TO_DRIVE for 195, then four cases each of
            // CB_OPENSKY_TOS (196 to 199), CB_WINGDELIVERY_TOS (200 to 203) and
            // CB_PLAY_CONSOLE_TOS (204 to 207).
            case 191:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PANELS_TOS).build();
            case 192:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PANELS_TOS).build();
            case 193:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PANELS_TOS).build();
            case 194:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_TOS).build();
            case 195:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_STACK_COPY_TO_DRIVE).build();
            case 196:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_OPENSKY_TOS).build();
            case 197:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_OPENSKY_TOS).build();
            case 198:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_OPENSKY_TOS).build();
            case 199:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_OPENSKY_TOS).build();
            case 200:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WINGDELIVERY_TOS).build();
            case 201:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WINGDELIVERY_TOS).build();
            case 202:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WINGDELIVERY_TOS).build();
            case 203:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_WINGDELIVERY_TOS).build();
            case 204:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_CONSOLE_TOS).build();
            case 205:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_CONSOLE_TOS).build();
            case 206:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_CONSOLE_TOS).build();
            case 207:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PLAY_CONSOLE_TOS).build();
            // Ordinals 208 to 212, five cases, return CB_GOOGLE_TOS_AND_PP.
            case 208:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 209:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 210:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 211:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 212:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 213 returns CB_CHROME_IMAGE_DESCRIPTIONS, and 214 and 215 return
            // CB_CHROME_TOS; CB_CHROME_SYNC at 242 is a different constant.
            case 213:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHROME_IMAGE_DESCRIPTIONS).build();
            case 214:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHROME_TOS).build();
            case 215:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHROME_TOS).build();
            // Ordinals 216 to 218 return CB_GOOGLE_TOS_AND_PP.
            case 216:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 217:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 218:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinals 219 to 221, three cases, return
            // CB_MESSAGES_HADES_ON_DEVICE_ABUSE_DETECTION; no other ordinal uses it.
            case 219:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_HADES_ON_DEVICE_ABUSE_DETECTION).build();
            case 220:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_HADES_ON_DEVICE_ABUSE_DETECTION).build();
            case 221:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_HADES_ON_DEVICE_ABUSE_DETECTION).build();
            // Ordinals 222 and 223 return CB_GOOGLE_TOS_AND_PP, 224 repeats the CB_FIND_MY_DEVICE
            // result of 119 to 124, and 225 repeats the CB_GLOBAL_LOCATION result of 126.
            case 222:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 223:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 224:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_FIND_MY_DEVICE).build();
            case 225:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GLOBAL_LOCATION).build();
            // Ordinals 226 to 231 each return a checkbox that no earlier case uses; 229 and 230
            // share CB_PHONE_NUMBER_REACHABILITY_GAIA.
            case 226:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NAVLOGS_NOTICE).build();
            case 227:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PHONE_NUMBER_ACCOUNT_SECURITY).build();
            case 228:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CONSTELLATION_AUTO_VERIFICATION).build();
            case 229:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PHONE_NUMBER_REACHABILITY_GAIA).build();
            case 230:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PHONE_NUMBER_REACHABILITY_GAIA).build();
            case 231:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PHONE_NUMBER_BETTER_ADS).build();
            // Ordinals 232 to 235, four cases, return CB_CARE_EULA_AND_PP.
            case 232:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CARE_EULA_AND_PP).build();
            case 233:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CARE_EULA_AND_PP).build();
            case 234:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CARE_EULA_AND_PP).build();
            case 235:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CARE_EULA_AND_PP).build();
            // Ordinals 236, 238 and 241 return CB_GOOGLE_TOS_AND_PP; the ordinals between them,
            // 237, 239 and 240, each return a checkbox used by no other case.
            case 236:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 237:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_TACHYON_PHONE_NUMBER_IDENTITY).build();
            case 238:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 239:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NOW_PLAYING_CLOUD_SEARCH).build();
            case 240:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NOW_PLAYING).build();
            case 241:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 242 is the only case that returns CB_CHROME_SYNC.
            case 242:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_CHROME_SYNC).build();
            // Ordinals 243 to 247, five cases, return CB_NONE explicitly. Together with 4, 128 and
            // 260, that makes eight mapped ordinals whose result has the same content as the
            // default fallback.
            case 243:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            case 244:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            case 245:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            case 246:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            case 247:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            // Ordinals 248 to 250 each return a different CB_PAY_ checkbox, and none of the three
            // appears elsewhere.
            case 248:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_PHONE_NUMBER_DISCOVERABILITY).build();
            case 249:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_GROUPS).build();
            case 250:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_PAY_CONTACTS_SYNC).build();
            // Ordinal 251 repeats CB_GLOBAL_LOCATION and 252 repeats CB_GMM_UGC_PUBLIC_POST from
            // earlier cases.
            case 251:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GLOBAL_LOCATION).build();
            case 252:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GMM_UGC_PUBLIC_POST).build();
            // Ordinals 253 to 256, four cases, return CB_STREET_VIEW_VENDOR_CONTRACT.
            case 253:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_STREET_VIEW_VENDOR_CONTRACT).build();
            case 254:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_STREET_VIEW_VENDOR_CONTRACT).build();
            case 255:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_STREET_VIEW_VENDOR_CONTRACT).build();
            case 256:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_STREET_VIEW_VENDOR_CONTRACT).build();
            // Ordinals 257 to 259 return CB_GOOGLE_TOS_AND_PP; 260 is the last explicit CB_NONE
            // case.
            case 257:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 258:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 259:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            case 260:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
            // Ordinals 261 to 269 come in runs of one CB_MESSAGES_ constant: three of
            // CB_MESSAGES_ASSISTANT_SUGGESTIONS, then two each of CB_MESSAGES_SMART_REPLY,
            // CB_MESSAGES_SUGGESTED_ACTIONS and CB_MESSAGES_SUGGESTED_STICKERS.
            case 261:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_ASSISTANT_SUGGESTIONS).build();
            case 262:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_ASSISTANT_SUGGESTIONS).build();
            case 263:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_ASSISTANT_SUGGESTIONS).build();
            case 264:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SMART_REPLY).build();
            case 265:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SMART_REPLY).build();
            case 266:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SUGGESTED_ACTIONS).build();
            case 267:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SUGGESTED_ACTIONS).build();
            case 268:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SUGGESTED_STICKERS).build();
            case 269:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SUGGESTED_STICKERS).build();
            // Ordinals 270 and 271 return CB_MESSAGES_WEB_LINK_PREVIEW and 272 returns
            // CB_MESSAGES_ALL_PREVIEW alone. Ordinals 273 and 274 then combine both into one
            // ConsentList, with CB_MESSAGES_ALL_PREVIEW at index 0.
            case 270:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_WEB_LINK_PREVIEW).build();
            case 271:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_WEB_LINK_PREVIEW).build();
            case 272:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_ALL_PREVIEW).build();
            // The entry order in this list comes from the order of the addCheckbox calls, so
            // swapping those two lines would change which checkbox a positional reader sees first;
            // 274 builds the identical list.
            case 273:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_ALL_PREVIEW)
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_WEB_LINK_PREVIEW).build()).build();
            case 274:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_ALL_PREVIEW)
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_WEB_LINK_PREVIEW).build()).build();
            // Ordinals 275 to 277 return CB_MESSAGES_VERIFIED_SMS, and 278 and 279 return
            // CB_MESSAGES_HELP_MESSAGES.
            case 275:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_VERIFIED_SMS).build();
            case 276:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_VERIFIED_SMS).build();
            case 277:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_VERIFIED_SMS).build();
            case 278:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_HELP_MESSAGES).build();
            case 279:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_HELP_MESSAGES).build();
            // Ordinals 280 to 286 continue in runs: three cases of
            // CB_MESSAGES_SAMSUNG_INTEGRATION, then two each of CB_MESSAGES_DEVICE_PAIRING and
            // CB_MESSAGES_FI_SYNC.
            case 280:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SAMSUNG_INTEGRATION).build();
            case 281:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SAMSUNG_INTEGRATION).build();
            case 282:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SAMSUNG_INTEGRATION).build();
            case 283:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_DEVICE_PAIRING).build();
            case 284:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_DEVICE_PAIRING).build();
            case 285:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_FI_SYNC).build();
            case 286:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_FI_SYNC).build();
            // Ordinals 287 and 289 return the same ConsentList, CB_MESSAGES_RCS_CONTROL then
            // CB_MESSAGES_RCS_TOS, while 288 between them returns CB_MESSAGES_RCS_CONTROL alone.
            // CB_MESSAGES_RCS_TOS appears only inside this list.
            case 287:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_RCS_CONTROL)
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_RCS_TOS).build()).build();
            case 288:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_RCS_CONTROL).build();
            case 289:
                return ConsentSettings.newBuilder()
                        .setConsentList(ConsentList.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_RCS_CONTROL)
                                .addCheckbox(CheckboxCondition.CB_MESSAGES_RCS_TOS).build()).build();
            // Ordinals 290 and 291 return CB_MESSAGES_SUPERSORT, and 292 is the last case
            // returning CB_GOOGLE_TOS_AND_PP.
            case 290:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SUPERSORT).build();
            case 291:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_MESSAGES_SUPERSORT).build();
            case 292:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_GOOGLE_TOS_AND_PP).build();
            // Ordinal 293 builds an AndClause with two checkboxes, CB_ACTIVITY_RECOGNITION_NOTICE
            // then CB_ACTIVITY_RECOGNITION_AUDIO, and one nested ConsentList of
            // CB_ACTIVITY_RECOGNITION_WATCH then CB_ACTIVITY_RECOGNITION_PHONE. This is the same
            // shape as 132, and inner messages are again built before being added to their parent.
            case 293:
                return ConsentSettings.newBuilder()
                        .setAndClause(AndClause.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_NOTICE)
                                .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_AUDIO)
                                .addConsentList(ConsentList.newBuilder()
                                        .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_WATCH)
                                        .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_PHONE).build()).build()).build();
            // Ordinal 294 is 293 without the CB_ACTIVITY_RECOGNITION_AUDIO checkbox: the AndClause
            // holds only CB_ACTIVITY_RECOGNITION_NOTICE plus the same nested list. It is the
            // highest ordinal with its own case.
            case 294:
                return ConsentSettings.newBuilder()
                        .setAndClause(AndClause.newBuilder()
                                .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_NOTICE)
                                .addConsentList(ConsentList.newBuilder()
                                        .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_WATCH)
                                        .addCheckbox(CheckboxCondition.CB_ACTIVITY_RECOGNITION_PHONE).build()).build()).build();
            // Any ordinal above 294 lands here, so a constant appended to ConsentTrigger without a
            // matching case gets CB_NONE rather than an exception. Ordinals are never negative, so
            // nothing below 0 reaches this branch.
            default:
                return ConsentSettings.newBuilder().setCheckbox(CheckboxCondition.CB_NONE).build();
        }
    }

    /**
     * Public entry point that returns whatever buildConsentSettings builds for the trigger. A null
     * trigger therefore fails with NullPointerException inside that call, and any ordinal without
     * its own case gets the CB_NONE default.
     */
    public static ConsentSettings getConsentSettings(ConsentTrigger trigger) {
        ConsentSettingsFactory consentSettingsFactory = new ConsentSettingsFactory();
        // Each call ends in a fresh build(), so every caller gets its own message object even when
        // two triggers map to the same content.
        return consentSettingsFactory.buildConsentSettings(trigger);
    }
}
