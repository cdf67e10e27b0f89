/*
 * Pairs the subject list with the subscription list that the contact screen loads together.
 */
package app.contactus

import app.api.response.SubjectDto
import app.api.response.SubscriptionInfo

data class ContactUsData(val subjects: List<SubjectDto>, val receivers: List<SubscriptionInfo>)
