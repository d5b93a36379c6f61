/**
 * Short code the SMS ticket intent addresses, used as the sms: URI target.
 */
const val SMS_TICKET = "7479"
