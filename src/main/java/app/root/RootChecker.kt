/*
 * Reads the stored rooted state under IS_ROOTED_KEY, with RootDefaults.DEFAULT as fallback, maps
 * it with StringHelper.MAPPER and lets StateToBoolean turn it into the rooted flag.
 */
package app.root

import ag.PreferenceHelper
import ag.PreferenceStore
import android.content.Context
import app.device.check.StateToBoolean
import app.log.BaseLogger
import io.reactivex.rxjava3.core.Maybe
import java.util.Optional
import of.RootDefaults
import of.StringHelper

object RootChecker {

  val log = BaseLogger.create(RootChecker::class.java)

  fun observeRooted(context: Context, sharedPreferences: PreferenceStore): Maybe<Boolean> {
    // defaultIfEmpty turns a missing value into Optional.empty(), so StateToBoolean still runs.
    return PreferenceHelper.observe(sharedPreferences, "IS_ROOTED_KEY", RootDefaults.DEFAULT)
      .map(StringHelper.MAPPER)
      .defaultIfEmpty(Optional.empty())
      .flatMapMaybe(StateToBoolean(1, context, sharedPreferences))
  }

}
