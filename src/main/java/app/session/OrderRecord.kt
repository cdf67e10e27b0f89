package app.session

import app.data2.User

/**
 * Accessors for one order. Setters accept null for id, date, amount and status, but the matching
 * getters return non-null strings.
 */
interface OrderRecord {
    fun setId(value: String?)
    fun setUser(user: User)
    fun setName(value: String?)
    fun getNote(): String?
    fun getId(): String
    fun getName(): String?
    fun getDate(): String
    fun isSelected(): Boolean
    fun isPaid(): Boolean
    fun setDate(value: String?)
    fun getAmount(): String
    fun setAmount(value: String?)
    fun setStatus(value: String?)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun clear()
    fun setNote(value: String?)
    fun reset()
    fun getUser(): User
    fun save()
    fun reload()
    fun setLastModified(value: Long)
    fun getStatus(): String
    fun getTimestamp(): String
    fun getLastModified(): Long
    fun commit()
    fun getSubtitle(): String
    fun invalidate()
}
