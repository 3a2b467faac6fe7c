/*
 * Fixed list of upper-case two-letter country codes, the same form that CountryCodeProvider
 * returns.
 */
package app.country

object CountryCodes {
    /**
     * A List, so membership checks scan it in order. JE appears twice, which doesn't change
     * contains results.
     */
    val COUNTRY_CODES = listOf(
        "AI", "AG", "AU", "BS", "BD", "BB", "BM", "BT", "BW", "BN", "KY", "JE",
        "CX", "CC", "CK", "CY", "DM", "TL", "FK", "FJ", "GB", "GD", "GG", "GY",
        "HK", "IN", "ID", "IE", "IM", "JM", "JP", "JE", "KE", "KI", "LS", "MO",
        "MW", "MY", "MV", "MT", "MU", "MS", "MZ", "NA", "NR", "NP", "NZ", "NU",
        "NF", "PK", "PG", "PN", "SH", "KN", "LC", "VC", "WS", "SC", "SG", "SB",
        "ZA", "LK", "SR", "SZ", "TZ", "TH", "TK", "TO", "TT", "TC", "TV", "UG",
        "VG", "VI", "ZM", "ZW"
    )
}
