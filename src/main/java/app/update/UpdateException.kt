/*
 * Carries the message of a refused update reply to the user's toast.
 */
package app.update

class UpdateException(msg: String) : Exception(msg)
