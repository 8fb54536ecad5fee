package app.locale

/**
 * The texts of the languages app.dispatch4.MapUtils numbers here (0 Persian, 1 Polish, 2 and 3
 * Portuguese, 4 Romanian, 5 Russian, 6 Serbian, 7 Sinhala, 8 Slovak, 9 Somali, 10 Spanish,
 * 11 Swedish, 12 Thai, 13 Turkish, 14 Ukrainian, 15 Urdu, 16 Vietnamese). None of them is in the
 * tree, so each is the built-in texts (FallbackStrings 9), as a missing translation is.
 */
class LocaleStringsPtoV(@JvmField val language: Int) : LocalizedStrings by FallbackStrings(9)
