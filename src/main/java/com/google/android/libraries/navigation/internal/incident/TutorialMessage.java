/*
 * Message type with no fields of its own that nests the TutorialType enum. A static block creates
 * DEFAULT_INSTANCE and passes it to the ap_2 base, and each Builder starts from that instance.
 * a(op, object) returns new messages, builders, the default instance, or a parser that is made
 * once and then shared. Each TutorialType constant carries a fixed number read through a(). Those
 * numbers do not follow declaration order, so ordinal() and a() disagree for many constants.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class TutorialMessage extends ap_2<TutorialMessage, TutorialMessage.Builder> implements cf_2 {

    public static final TutorialMessage DEFAULT_INSTANCE;
    private static volatile cn_2<TutorialMessage> PARSER;

    private TutorialMessage() {
    }


    /**
     * Starts from DEFAULT_INSTANCE. Reading that field from here triggers TutorialMessage's static
     * block if it has not run yet, so the builder never sees it unset.
     */
    public static final class Builder extends ap_2.b_2<TutorialMessage, TutorialMessage.Builder> implements cf_2 {

        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(int op, Object object) {
        // Same op layout as IncidentReport: op 1 gives the byte 1, op 4 a new message, op 5 a new
        // Builder, op 6 the shared default and op 7 the parser. Anything else throws.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array is empty, matching the lack of fields, whereas IncidentReport passes
                // two entries here.
                Object[] objects = new Object[0];
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TutorialMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created parser, shared by all instances.
                cn_2<TutorialMessage> parser = PARSER;
                if (parser == null) {
                    // The volatile PARSER is checked once without the lock for speed. It is
                    // checked again under the class lock, so only one parser is ever stored.
                    synchronized (TutorialMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Must run before any Builder is made or op 6 is asked for, since both hand out this
        // instance.
        DEFAULT_INSTANCE = new TutorialMessage();
        a(TutorialMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * A constant is identified by its number, not its position. The first 32 constants run 0 to 31
     * in order, so ordinal and number match there; from SIDE_MENU_DELETED_TOOLTIP on they split.
     * Going from a number back to a constant means matching a() over values().
     */
    public enum TutorialType implements aw {
        UNKNOWN_TUTORIAL_TYPE(0),
        BLUE_DOT(1),
        ENROUTE_FAB(2),
        @Deprecated
        LAYERS(3),
        @Deprecated
        LOCATION_SHARING_SIDEMENU(4),
        @Deprecated
        NAVIGATION_FAB(5),
        PERSONAL_SEARCH(6),
        PULL_UP(7),
        @Deprecated
        SMART_DRIVE_SIDEMENU(8),
        TRANSIT_TO_GO_LINK(9),
        @Deprecated
        DEPRECATED_VOICE_FREE_NAV(10),
        @Deprecated
        DEPRECATED_VOICE_GUIDED_NAV(11),
        @Deprecated
        ONEDIRECTION_TAXI_TAB(12),
        UGC_TASKS_SEARCH_BUTTON(13),
        @Deprecated
        DIRECTIONS_MULTI_WAYPOINT(14),
        NAVIGATION_WELCOME(15),
        CONFIDENTIALITY_REMINDER(16),
        AREA_TRAFFIC_WARMUP(17),
        USER_LOCATION_REPORTING(18),
        OFFLINE_ONBOARDING(19),
        @Deprecated
        OFFLINE_MODE(20),
        DIRECTIONS_TAXI_DEEP_INTEGRATION(21),
        SAVE_TO_PLACE_LIST(22),
        TERMS_OF_SERVICE(23),
        TRAFFIC_TO_PLACE(24),
        LOGIN_OOB(25),
        @Deprecated
        IMPROVE_LOCATION_OOB(26),
        TIMELINE_INTRO(27),
        SPEED_LIMIT_REPORT(28),
        JOURNEY_SHARING_GUIDED_NAV(29),
        PARKING_LOCATION(30),
        HOME_WORK_SIDE_MENU_ATTENTION(31),
        /**
         * Ordinal 32 but number 91, so a value saved by ordinal would read back as a different
         * tutorial.
         */
        SIDE_MENU_DELETED_TOOLTIP(91),
        GHOST_HAMBURGER_MENU_TOOLTIP(94),
        @Deprecated
        NEW_TRIP_TOOLTIP(88),
        /**
         * Number 32 lands at ordinal 35, because constants numbered 91, 94 and 88 are declared
         * ahead of it.
         */
        @Deprecated
        LOCATION_SHARING_SIDEMENU_V2(32),
        SMART_DRIVE_SHORTCUT_AFTER_NAV(33),
        @Deprecated
        LABEL_FREQUENTLY_SEARCHED_PLACE(34),
        @Deprecated
        PARKING_PLANNER_SEARCH_OVERFLOW(35),
        SMART_DRIVE_SHORTCUT_REPEATED_USE(36),
        DIRECTIONS_NUDGEBAR_SHORTCUT(37),
        /**
         * Number 99 is declared between 37 and 38, so neighbours in the source are not neighbours
         * in number.
         */
        MORRIS_OOBE(99),
        PARKING_PLANNER_SEARCH_STEP_BY_STEP(38),
        EDIT_PLACE_NOTE(39),
        @Deprecated
        TWO_WHEELER_START_SCREEN_CARD(40),
        @Deprecated
        TWO_WHEELER_ODELAY_CARD(41),
        TWO_WHEELER_TAB_POPUP(42),
        /**
         * Number 113 sits beside TWO_WHEELER_TAB_POPUP(42), grouped by position rather than sorted
         * by value.
         */
        TWO_WHEELER_TAB_POPUP_AND_SWITCH(113),
        PICTURE_IN_PICTURE_DISMISSAL(43),
        ROUTE_PREVIEW(44),
        @Deprecated
        VEHICLE_ROTATION_RESTRICTION_MAP_BUBBLE(45),
        VEHICLE_ROTATION_RESTRICTION_ONE_DIRECTION_BANNER(46),
        TRANSIT_TRIP_START_FOOTER(47),
        TRANSIT_TAB_PROMOTIONS(97),
        TRANSIT_TRIP_ATTRIBUTE_CHIP_TOOLTIP(112),
        HOME_WORK_SHORTCUT_GOLDFINGER(48),
        REPORT_INCIDENT_FAB(49),
        DONUT_PLACESHEET_HEADER(50),
        @Deprecated
        EXPLORE_TAB_TOOLTIP(51),
        LOCAL_FOLLOW_NEW_BUBBLE(52),
        LOCAL_FOLLOW_EDUCATIONAL_TOAST(53),
        LOCAL_FOLLOW_PERSONALIZED_OFFERS_DIALOG(54),
        LOCAL_FOLLOW_PRIVACY_REMINDER_TOAST(55),
        SHORTLIST_SEARCH_RESULT_PROMO(56),
        @Deprecated
        INFERRED_COMMUTE_DESTINATION_LABELING_PROMO(57),
        PERSONAL_SCORE_SEARCH_RESULT_PROMO(58),
        @Deprecated
        COMMUTE_TAB_TOOLTIP(59),
        LOCAL_FOLLOW_WELCOME_OFFER_BUBBLE(60),
        @Deprecated
        COMMUTE_HUB_SHORTCUT_PROMO(61),
        TRANSIT_TRIP_VOICE_GUIDANCE(62),
        HOME_SCREEN_TAB_BUTTON_TOOLTIP(63),
        OFFLINE_FIRST_RESULT_PROMO(64),
        @Deprecated
        LOCAL_STREAM_TRAVEL_TOOLTIP(65),
        LOCAL_STREAM_ENTRYPOINT_PEOPLE_FOLLOW_TOOLTIP(92),
        LOCAL_STREAM_PEOPLE_FOLLOW_RECOMMENDATIONS_CARD_TOOLTIP(93),
        CARNAVAL_HOME_SCREEN_PROMO(66),
        ARWN_ONE_DIRECTION_START_BUTTON_PROMO(67),
        @Deprecated
        OFF_ROUTE_ALERTS_DETAILS(68),
        LOCAL_FOLLOW_WELCOME_OFFER_SCROLL_TOAST(69),
        ARWN_ONE_DIRECTION_OTHER_TRAVEL_MODE_PROMO(70),
        TRANSIT_TAB_POPUP(71),
        @Deprecated
        STAY_SAFER_PROMO(72),
        ARWN_GUIDED_NAV_START_AR_PROMO(73),
        TIMELINE_RECEIPT_UPLOAD_PROMO(74),
        EXTRA_DETAIL_WALKING_NAV_PROMO(75),
        @Deprecated
        COMMUTE_HUB_TRANSIT_TRANSFER_SWIPE_PROMO(76),
        @Deprecated
        SAVED_TRIPS_COMMUTE_MIGRATION_TOOLTIP(98),
        /**
         * Numbers 108 to 111 appear here, before HAPPINESS_TRACKING_SURVEY(77), so scanning for
         * the next free number by reading down the list fails.
         */
        SAVE_TRIP_BUTTON_DIRECTIONS_TOOLTIP(108),
        SAVE_TRIP_BUTTON_SUGGESTION_TOOLTIP(109),
        TRANSPORTATION_TAB_NEW_TRIP_TOOLTIP(110),
        TRANSPORTATION_TAB_COMMUTE_TOOLTIP(111),
        HAPPINESS_TRACKING_SURVEY(77),
        FEED_TAB_TOOLTIP(78),
        TRANSIT_NEW_FEED_PROMO(79),
        @Deprecated
        EXPLORE_TAB_CONTENT(80),
        ELECTRIC_VEHICLE_PROFILE_SEARCH_RESULT_PROMO(81),
        ELECTRIC_VEHICLE_PIVOT_TOOLTIP(82),
        PEOPLE_FOLLOW_FIRST_FOLLOW_ACKNOWLEDGEMENT_POPUP(83),
        INBOX_NOTIFICATION_SYSTEM_BAN_PROMO(84),
        @Deprecated
        INBOX_NOTIFICATION_SWIPE_TOOLTIP(86),
        @Deprecated
        INBOX_TAB_TOOLTIP(87),
        AREA_EXPLORE_TOOLTIP(85),
        DATEPICKER_DEFAULT_DATES_TOOLTIP(89),
        @Deprecated
        SAFETY_LAYER_TOOLTIP(90),
        WHEELCHAIR_ACCESSIBILITY_SEARCH_PROMO(95),
        MESSAGE_ON_LOCAL_POST_TOOLTIP(96),
        AR_LIGHTHOUSE_FAB_TOOLTIP(100),
        AR_LIGHTHOUSE_LOCATION_SHARING_FAB_TOOLTIP(105),
        @Deprecated
        DIRECTIONS_CRITICAL_NOTICE(101),
        MERCHANT_PANEL_PROMO_TOOLTIP(102),
        PROMOTED_PLACES_USER_EDUCATION_TOOLTIP(103),
        TRANSIT_DEPARTURE_BOARD_FEEDBACK_BANNER(104),
        @Deprecated
        DARK_MODE_USER_EDUCATION_TOOLTIP(106),
        /**
         * DARK_MODE_FIRST_RUN_DIALOG(115) and DARK_MODE_USER_EDUCATION_TUTORIAL(119) follow the
         * deprecated 106; each keeps its own number regardless of neighbours.
         */
        DARK_MODE_FIRST_RUN_DIALOG(115),
        DARK_MODE_USER_EDUCATION_TUTORIAL(119),
        @Deprecated
        DEPRECATED_COVID19_LAYER_TOOLTIP(107),
        RAP_CAMERA_PHOTO_GUIDANCE(117),
        RAP_PICKER_PHOTO_GUIDANCE(118),
        SUGGEST_LAYER_TOOLTIP(114),
        ATOMIC_MAPS_TOOLTIP(116),
        NAVIGATION_PRIVACY_DISCLOSURE(120),
        PAY_FOR_PARKING_PROMO(121),
        TWO_DIRECTION_ACKNOWLEDGING_CHANGE(122),
        TWO_DIRECTION_FIRST_TRIP_PROMO(136),
        TWO_DIRECTION_PROMOTING_OPTIONS(123),
        TWO_DIRECTION_ONBOARDING_INTERSTITIAL(131),
        UNREAD_MESSAGES_TOOLTIP(124),
        COARSE_LOCATION_TOOLTIP(125),
        ASSISTIVE_PICKUP_ORDER_ADDED_PLACESHEET_TOOLTIP(126),
        PROMO_TO_CREATE_PCA_SAVED_TAB_TOOLTIP(127),
        PROMO_TO_RETRIEVE_PCA_SAVED_TAB_TOOLTIP(128),
        LIVE_VIEW_DIRECTORY_TOOLTIP(129),
        REVIEW_PRIVATE_REPLY_SETTING_TOOLTIP(130),
        REVIEW_PRIVATE_REPLY_TOOLTIP(132),
        PLACESHEET_SWIPE_CONTEXTUAL_MOMENT(133),
        FIRE_LAYER_TOOLTIP(134),
        MERCHANT_TUTORIAL(135),
        AREA_BUSYNESS_CALLOUT(137),
        LEARNING_HUB_CALLOUT(138),
        TRAFFIC_LAYER_CONTEXTUAL_MOMENT(139),
        STREET_VIEW_TIME_MACHINE_PROMO_TOOLTIP(140),
        PLUS_CODES_LEARN_MORE_TOOLTIP(141),
        AIR_QUALITY_LAYER_TOOLTIP(142),
        TWO_DIRECTION_LIVE_TRIPS_PROMO_TOOLTIP(143),
        TOP_FLING_TO_HIDE_CHROME_PROMO_TOOLTIP(144),
        LOCATION_SHARING_ALERTS_SETTINGS_PROMO_TOOLTIP(145),
        LOCATION_SHARING_ALERTS_ADD_NOTIFICATION_PROMO_TOOLTIP(146),
        ENERGY_CONSUMPTION_ENGINE_TYPE_DIRECTIONS_BANNER(147),
        NOTIFICATION_PERMISSION_DIALOG(148),
        FIX_AN_ADDRESS_UNADDRESSED_BUILDING_CALLOUT(149),
        UGC_NOTIFICATION_PERMISSION_DIALOG(150),
        /**
         * Number 151 is the largest any constant carries in this enum.
         */
        LIVE_VIEW_SEARCHBAR_PROMO_TOOLTIP(151);

        /**
         * Private, unlike the public number field in IncidentFlow and IncidentType, so a() is the
         * only way to read it.
         */
        private final int number;

        private TutorialType(int number) {
            this.number = number;
        }

        @Override
        public final String toString() {
            // Yields for example <...TutorialMessage$TutorialType@hex number=15
            // name=NAVIGATION_WELCOME>. getName uses $ for the nested class, and the hex identity
            // hash varies between runs.
            return "<" + TutorialType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + number + " name=" + name() + ">";
        }

        @Override
        public final int a() {
            // Returns the fixed number rather than the position, e.g. 91 for
            // SIDE_MENU_DELETED_TOOLTIP, whose ordinal is 32.
            return number;
        }
    }
}
