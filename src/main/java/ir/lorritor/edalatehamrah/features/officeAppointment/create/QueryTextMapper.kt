/*
 * Turns each CharSequence emitted by the search text stream into a String.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create

import io.reactivex.functions.Function

internal object QueryTextMapper: Function<CharSequence, String> {
  override fun apply(input: CharSequence): String {
    return input.toString()
  }
}
