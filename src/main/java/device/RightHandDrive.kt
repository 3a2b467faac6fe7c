package device

/**
 * Countries that drive on the left, where the driver sits on the right of the vehicle: the seating
 * side the planning screen assumes when the driver has not chosen one.
 */
object RightHandDrive {
  /** Upper-case ISO 3166 codes. */
  val countryCodes: Set<String> = setOf(
    "AG", "AI", "AU", "BB", "BD", "BM", "BN", "BS", "BT", "BW", "CY", "DM", "FJ", "FK", "GB", "GD",
    "GG", "GY", "HK", "ID", "IE", "IM", "IN", "JE", "JM", "JP", "KE", "KN", "KY", "LC", "LK", "LS",
    "MO", "MS", "MT", "MU", "MV", "MW", "MY", "MZ", "NA", "NP", "NZ", "PG", "PK", "SB", "SC", "SG",
    "SR", "SZ", "TC", "TH", "TL", "TO", "TT", "TZ", "UG", "VC", "VG", "VI", "WS", "ZA", "ZM", "ZW",
  )
}
