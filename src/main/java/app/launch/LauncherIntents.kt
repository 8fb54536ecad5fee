/*
 * Shared holder of the intent actions and categories treated as launch intents, a subject created
 * by b_2.G(), and a mutable launch Intent slot that starts out null.
 */
package app.launch

import android.content.Intent
import io.reactivex.rxjava3.subjects.b_2

object LauncherIntents {
    val launchActions = setOf("android.intent.action.MAIN", "android.intent.action.VIEW")
    val launchCategories = setOf("android.intent.category.LAUNCHER", "android.intent.category.BROWSABLE", "android.intent.category.DEFAULT")
    val intentSubject = b_2.G()
    var launchIntent: Intent? = null
}
