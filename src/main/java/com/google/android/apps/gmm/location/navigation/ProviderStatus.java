/*
 * Lists start and availability outcomes for location and sensor sources, each tied to a fixed
 * integer code.
 */
package com.google.android.apps.gmm.location.navigation;

public enum ProviderStatus {
   GPS_STARTED(1),
   GPS_NOT_STARTED(2),
   NETWORK_STARTED(3),
   NETWORK_NOT_STARTED(4),
   PASSIVE_STARTED(5),
   PASSIVE_NOT_STARTED(6),
   FLP_STARTED(7),
   FLP_NOT_STARTED(8),
   BLE_BEACON_STARTED(9),
   BLE_BEACON_NOT_STARTED(10),
   ROTATION_VECTOR_STARTED(11),
   ROTATION_VECTOR_NOT_STARTED(12),
   PRESSURE_STARTED(13),
   PRESSURE_NOT_STARTED(14),
   BLUETOOTH_ADAPTER_PRESENT(15),
   BLUETOOTH_ADAPTER_NOT_PRESENT(16),
   BLE_NO_PERMISSION(17),
   BLE_SEC_EXCEPTION(18),
   BLE_NO_SCANNER(19),
   BLE_ILLEGAL_STATE(20),
   BLE_NEVER_STARTED(21),
   GNSS_STATUS_STARTED(22),
   GNSS_STATUS_NOT_STARTED(23);
   /**
    * Codes 1 to 14 cover seven sources, each as a STARTED value then a NOT_STARTED value, odd then
    * even. 15 and 16 cover the Bluetooth adapter, 17 to 21 BLE outcomes, and 22 and 23 GNSS
    * status. Every code equals ordinal() + 1.
    */
   public final int code;

   private ProviderStatus(int code) {
      this.code = code;
   }
}
