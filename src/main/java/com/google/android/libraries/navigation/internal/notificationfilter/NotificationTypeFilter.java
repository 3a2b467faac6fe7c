/*
 * Decides whether a notification type may be shown by checking its integer id against one fixed
 * list of disabled ids. The list is built from AppTypography typeId values when the class is
 * initialized, and no code here changes it afterward. isEnabled is the only entry point: callers
 * pass a raw type id and get true unless that id appears in the list. There is no allow list, so
 * every id not named in the list is treated as enabled.
 */
package com.google.android.libraries.navigation.internal.notificationfilter;

import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.incident.AppTypography;

/**
 * Holds no instance state, since both members are static, so callers use isEnabled directly on the
 * class and all share the one list.
 */
public final class NotificationTypeFilter {
  /**
   * Disabled type ids, taken from AppTypography constants. The first six ids are separate
   * arguments, and the rest sit in a trailing Integer array in the same call. Each typeId is read
   * once, during class initialization, so the list holds the values those fields had at that
   * moment. The ids span business, pickup, local discovery, location sharing, navigation, offline,
   * social, transit and contribution types, so isEnabled reports false across many features rather
   * than one.
   */
  private static final em_2<Integer> disabledTypes = em_2.a(
      AppTypography.ANNOUNCEMENTS.typeId,
      AppTypography.AREA_TRAFFIC_WARM_UP.typeId,
      AppTypography.ADD_YOUR_PICKUP_ORDER.typeId,
      AppTypography.LAST_CHANCE_FOR_PICKUP.typeId,
      AppTypography.PICKUP_ORDER_ADDED.typeId,
      AppTypography.PICKUP_ORDER_CANCELED.typeId,
      new Integer[] {
          AppTypography.PICKUP_ORDER_CHECK_IN.typeId,
          AppTypography.PICKUP_ORDER_REMINDER.typeId,
          AppTypography.PICKUP_ORDER_WAITING_TO_BE_ADDED.typeId,
          AppTypography.READY_FOR_PICKUP.typeId,
          AppTypography.INSIGHTS_BUSINESS_NOTIFICATION.typeId,
          AppTypography.BUSINESS_LISTINGS.typeId,
          AppTypography.BUSINESS_MESSAGE_FROM_CUSTOMER.typeId,
          AppTypography.BUSINESS_MESSAGE_FROM_MERCHANT.typeId,
          AppTypography.BUSINESS_MESSAGING_MERCHANT_UNRESPONSIVE_SUMMARY.typeId,
          AppTypography.CITY_QA.typeId,
          AppTypography.COMMUTE_SETUP.typeId,
          AppTypography.CONTRIBUTION_IMPACT_MILESTONE.typeId,
          AppTypography.EDIT_PUBLISHED.typeId,
          AppTypography.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.typeId,
          AppTypography.LIVE_TRIPS_STATUS.typeId,
          AppTypography.LOCAL_DISCOVERY_FOODIE_FAVORITE.typeId,
          AppTypography.LOCAL_DISCOVERY_FOODIE_FAVORITE_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES.typeId,
          AppTypography.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_NEW_POST.typeId,
          AppTypography.LOCAL_DISCOVERY_NEW_POST_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_PERSONALIZED_RECOMMENDATION.typeId,
          AppTypography.LOCAL_DISCOVERY_PERSONALIZED_RECOMMENDATION_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_PLACES_IN_THE_NEWS.typeId,
          AppTypography.LOCAL_DISCOVERY_PUBLIC_LIST.typeId,
          AppTypography.LOCAL_DISCOVERY_PUBLIC_LIST_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_TRAVEL.typeId,
          AppTypography.LOCAL_DISCOVERY_TRAVEL_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_TRENDING_PLACES.typeId,
          AppTypography.LOCAL_DISCOVERY_TRENDING_PLACES_ONBOARD_BY_NOTIF.typeId,
          AppTypography.LOCAL_DISCOVERY_UPCOMING_EVENTS.typeId,
          AppTypography.LOCAL_EVENT.typeId,
          AppTypography.LOCAL_GUIDES_PERKS.typeId,
          AppTypography.SHARED_LOCATION_RECEIVED.typeId,
          AppTypography.LOCATION_SHARING_ONGOING_BURSTING.typeId,
          AppTypography.LOCATION_SHARING_DEBUG.typeId,
          AppTypography.LOCATION_SHARING_USER_SALVAGE_AND_RESCUE.typeId,
          AppTypography.SHARED_LOCATION_REQUEST.typeId,
          AppTypography.MAPS_BADGES.typeId,
          AppTypography.MERCHANT_MISSED_CALLS.typeId,
          AppTypography.NAVIGATION_STATUS.typeId,
          AppTypography.NAVIGATION_PROMPTS.typeId,
          AppTypography.NAVIGATION_DONATE_SESSION.typeId,
          AppTypography.NEW_BUSINESS_REVIEW.typeId,
          AppTypography.OFFLINE_APP_UPGRADE.typeId,
          AppTypography.OFFLINE_BACKEND_CLEARED_ERROR.typeId,
          AppTypography.OFFLINE_COVERAGE_LOST.typeId,
          AppTypography.OFFLINE_CURRENT_TRIP.typeId,
          AppTypography.OFFLINE_DOWNLOAD.typeId,
          AppTypography.OFFLINE_DOWNLOAD_FAILED.typeId,
          AppTypography.OFFLINE_DOWNLOAD_SUCCESS.typeId,
          AppTypography.OFFLINE_DYNAMIC_PADDING.typeId,
          AppTypography.OFFLINE_MAP_EXPIRED.typeId,
          AppTypography.OFFLINE_MUTLI_UPCOMING_TRIPS.typeId,
          AppTypography.OFFLINE_REGION_EXPIRING_SOON.typeId,
          AppTypography.OFFLINE_TRIP_REGION_EXPIRED.typeId,
          AppTypography.OFFLINE_TRIP_REGION_EXPIRING_SOON.typeId,
          AppTypography.OFFLINE_UNUSED_REGION_EXPIRED.typeId,
          AppTypography.OFFLINE_UNUSED_REGION_EXPIRING_SOON.typeId,
          AppTypography.OFFLINE_ONBOARDING_PROMPT.typeId,
          AppTypography.OFFLINE_RECOMMENDED_REGIONS_CHANGED.typeId,
          AppTypography.OFFLINE_RECOMMENDATION_FROM_GEOMETRY_CHANGE.typeId,
          AppTypography.OFFLINE_REGION_PARTLY_REPLACED_FROM_GEOMETRY_CHANGE.typeId,
          AppTypography.OFFLINE_REGION_REPLACED_FROM_GEOMETRY_CHANGE.typeId,
          AppTypography.OFFLINE_REGION_SOURCES_GONE.typeId,
          AppTypography.OFFLINE_TRIPS.typeId,
          AppTypography.OFFLINE_UPCOMING_TRIP.typeId,
          AppTypography.PEOPLE_FOLLOW_NEW_FOLLOWER.typeId,
          AppTypography.PEOPLE_FOLLOW_NEW_REQUEST.typeId,
          AppTypography.PLACE_LIST_JOINED.typeId,
          AppTypography.PLACE_QA.typeId,
          AppTypography.PLACE_QA_MERCHANT.typeId,
          AppTypography.POST_CONTRIBUTION_IMPACT.typeId,
          AppTypography.POST_PHOTO_VIEWS.typeId,
          AppTypography.POST_PLACE_QA_LIKE.typeId,
          AppTypography.REENGAGEMENT_CATEGORICAL_SEARCH_REOPENED_BUSINESS.typeId,
          AppTypography.REENGAGEMENT_CATEGORICAL_SEARCH_TAKEOUT.typeId,
          AppTypography.REENGAGEMENT_PLACESHEET_REOPENED_BUSINESS.typeId,
          AppTypography.REENGAGEMENT_PLACESHEET_TAKEOUT.typeId,
          AppTypography.SEND_TO_PHONE.typeId,
          AppTypography.SERVICE_RECOMMENDATION.typeId,
          AppTypography.SET_ALIAS.typeId,
          AppTypography.SOCIAL_PLANNING_GROUP_SUMMARY.typeId,
          AppTypography.SOCIAL_PLANNING_PLACE_ADDED.typeId,
          AppTypography.SOCIAL_PLANNING_PLACE_REACTION.typeId,
          AppTypography.TIMELINE_WARM_WELCOME.typeId,
          AppTypography.TODO_LIST.typeId,
          AppTypography.TODO_PHOTO.typeId,
          AppTypography.TODO_REVIEW.typeId,
          AppTypography.TRANSIT_GUIDANCE.typeId,
          AppTypography.TRANSIT_GUIDANCE_QUESTIONS.typeId,
          AppTypography.TRANSIT_SEND_TRACK.typeId,
          AppTypography.UGC_FACTUAL_IMPACT_ADD_A_PLACE.typeId,
          AppTypography.UGC_FACTUAL_IMPACT_LOCATION_EDIT.typeId,
          AppTypography.UGC_HOME_STREET.typeId,
          AppTypography.UGC_POST_TRIP_QUESTIONS.typeId,
          AppTypography.UPDATE_COMMUTE_TRAVEL_MODE.typeId});

  /**
   * Return whether notifications of a specific type should be shown.
   */
  public static boolean isEnabled(int type) {
    // Negates membership: a type found in disabledTypes yields false and any other int yields
    // true. There is no range or validity check, so an unknown or unassigned id counts as enabled.
    // The int is boxed to an Integer for the lookup. For example,
    // isEnabled(AppTypography.NAVIGATION_PROMPTS.typeId) returns false because that id is listed,
    // while an id equal to none of the listed typeId values returns true.
    return !disabledTypes.contains(type);
  }
}
