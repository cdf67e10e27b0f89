/*
 * Declares the order-record contract on top of Session: nullable-taking setters and mostly
 * non-null getters for the order's text fields, user and timestamps, plus persistence and reset
 * calls. Implementations decide what a getter returns after a null was set.
 */
package app.session

import app.data2.User

interface OrderRecord : Session {
    fun setId(value: String?)
    override fun setUser(user: User)
    fun setName(value: String?)
    fun getNote(): String
    fun getId(): String
    fun getName(): String?
    override fun getDate(): String
    fun isSelected(): Boolean
    override fun isPaid(): Boolean
    override fun setDate(value: String?)
    override fun getAmount(): String
    override fun setAmount(value: String?)
    fun setStatus(value: String?)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    override fun clear()
    fun setNote(value: String?)
    fun reset()
    override fun getUser(): User?
    fun save()
    fun reload()
    fun setLastModified(value: Long)
    override fun getStatus(): String
    override fun getTimestamp(): Long
    fun getLastModified(): Long
    fun commit()
    override fun getSubtitle(): String
    fun invalidate()
}
